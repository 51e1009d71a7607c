package z7;

import m3.Param;

/**
 * Keeps parameters by key.
 */
public interface ParamStore {
    void put(String key, Param value);

    Param get(String key);
}
