/* Replacement for the push SDK's key helper (the push SDK is not served). */
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;

public final class c0_2 {
    private c0_2() {
    }

    /** The key bytes of a stored secret, null for none. */
    public static byte[] a(String secret) {
        return secret == null ? null : secret.getBytes(StandardCharsets.UTF_8);
    }
}
