package crypto;

import java.security.GeneralSecurityException;

/**
 * Opens a car's licence file. Licence files are sealed with the maker's key, which this build does
 * not have, so every file is refused and a licensed car opens only through the server's
 * authorization.
 */
public final class DecryptUtil {
    private DecryptUtil() {
    }

    public static String decrypt(String sealed) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key to open the licence file");
    }
}
