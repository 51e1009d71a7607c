/* Replacement for the push SDK's body codec (the push SDK is not served). */
package com.xiaomi.push;

public final class a7_2 {
    private a7_2() {
    }

    /** Fills body from bytes. */
    public static void b(b7_2 body, byte[] bytes) {
        body.encoded = bytes.clone();
    }

    /** The encoded bytes of body, null for no body. */
    public static byte[] d(b7_2 body) {
        return body == null ? null : body.encoded.clone();
    }
}
