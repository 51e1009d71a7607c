package security;

import com.blankj.utilcode.util.EncryptUtils;

/** Signs request texts for the partner's API. */
public final class SignUtils {
    private SignUtils() {
    }

    /** The lower-case MD5 hex digest of the text. */
    public static String sign(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
