/*
 * Replacement for an internal of the measurement SDK's small script interpreter (not served under
 * this name): a value of that interpreter. Only what the app's code calls.
 */
package com.google.android.gms.internal.measurement;

public interface p_2 {
    p_2 f0 = () -> "true";
    p_2 g0 = () -> "false";

    /** The value as a string. */
    String g();
}
