/*
 * Replacement for an internal of the measurement SDK's script interpreter: an object whose named
 * properties hold values.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class l_2 {
    private final Map<String, p_2> properties;

    public l_2(Map<String, p_2> properties) {
        this.properties = new HashMap<>(properties);
    }

    public boolean b(String name) {
        return properties.containsKey(name);
    }

    public p_2 r(String name) {
        return properties.get(name);
    }
}
