package selection;

import java.util.HashMap;
import java.util.Map;

/** What the vehicle selection picked on its pages, kept until the selection closes. */
public final class SelectionCache {
    public static final Map<String, Object> SELECTIONS = new HashMap<>();

    private SelectionCache() {
    }

    public static void clear() {
        SELECTIONS.clear();
    }
}
