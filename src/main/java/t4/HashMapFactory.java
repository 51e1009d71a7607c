package t4;

import java.util.HashMap;

/**
 * Makes the maps that hold parsed values.
 */
public interface HashMapFactory {
    HashMap<Object, Object> create();
}
