/*
 * Replacement for an internal of the measurement SDK's script interpreter: a call of a named
 * function.
 */
package com.google.android.gms.internal.measurement;

public class t_2 {
    public final String a;

    public t_2(String name) {
        this.a = name;
    }
}
