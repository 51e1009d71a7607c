package app.common.util;

import java.util.UUID;

/**
 * Source of the session ids that CommonUtils hands out.
 */
public final class GoodsInfoListener {
    private static String sessionId;

    private GoodsInfoListener() {
    }

    /** The current session id; renew starts a new session first. */
    public static synchronized String fetchSessionId(boolean renew) {
        if (renew || sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}
