/* Replacement for the push SDK's message container (the push SDK is not served). */
package com.xiaomi.push;

import java.nio.ByteBuffer;

public class n6_2 {
    public i6_2 a;
    public String b;
    public t5_2 a_7;
    public String a_8;
    public ByteBuffer a_9;
    /** Whether the body is encrypted. */
    public boolean a_11;
    /** Whether this is a request. */
    public boolean b_4;

    /** The body's bytes. */
    public byte[] e() {
        byte[] bytes = new byte[a_9.remaining()];
        a_9.duplicate().get(bytes);
        return bytes;
    }

    public void g(boolean encrypted) {
        a_11 = encrypted;
    }

    public void i(boolean request) {
        b_4 = request;
    }
}
