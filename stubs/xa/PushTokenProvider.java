/*
 * Stand-in for the push SDK's token store (the push SDK is not served). No push platform registers
 * here, so no platform has a token.
 */
package xa;

import android.content.Context;

public final class PushTokenProvider {
    private PushTokenProvider() {
    }

    public static String getToken(Context context, PushPlatform platform, boolean refresh) {
        return null;
    }
}
