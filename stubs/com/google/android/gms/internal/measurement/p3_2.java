/*
 * Replacement for an internal of the measurement SDK's script interpreter: the context that
 * evaluates arguments. Arguments reach it already evaluated, so each one is its own value.
 */
package com.google.android.gms.internal.measurement;

public class p3_2 {
    public p_2 b(p_2 argument) {
        return argument;
    }
}
