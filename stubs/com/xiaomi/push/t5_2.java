/* Replacement for the push SDK's action kinds (the push SDK is not served). */
package com.xiaomi.push;

public enum t5_2 {
    A, B, C, D, E, F, G, H, I, J
}
