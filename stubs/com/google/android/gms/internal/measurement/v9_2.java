/*
 * Stand-in for a feature flag of the measurement SDK (not served under this name). No measurement
 * service runs here, so the flag reads off.
 */
package com.google.android.gms.internal.measurement;

public final class v9_2 {
    public static final v9_2 b = new v9_2();

    private v9_2() {
    }

    /** The flag set. */
    public v9_2 b() {
        return this;
    }

    public Boolean g() {
        return Boolean.FALSE;
    }
}
