/* Replacement for one of the push SDK's message bodies (the push SDK is not served). */
package com.xiaomi.push;

public class k6_2 extends b7_2 {
    /** Clears the body. */
    public void a() {
        encoded = new byte[0];
    }
}
