/*
 * Replacement for an internal of the measurement SDK's script interpreter: a value that can be
 * called as a function.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface j_2 extends p_2 {
    p_2 c(p3_2 context, List<p_2> arguments);
}
