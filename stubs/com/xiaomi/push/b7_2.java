/*
 * Replacement for the push SDK's message body base (the push SDK is not served). A body keeps its
 * encoded bytes; a7_2 reads and fills them.
 */
package com.xiaomi.push;

public abstract class b7_2 {
    byte[] encoded = new byte[0];
}
