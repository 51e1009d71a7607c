/*
 * Replacement for an internal of the measurement SDK's script interpreter: argument checks.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class k4_2 {
    private k4_2() {
    }

    /** Throws unless the call of name got exactly count arguments. */
    public static void h(String name, int count, List<p_2> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s takes %d argument(s), got %d", name, count, arguments.size()));
        }
    }
}
