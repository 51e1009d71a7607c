package acc;

import com.syvilio.tabscanap.bean.diag.AccUnitBean;

import java.util.HashMap;

/**
 * Scales of the acceleration screens' values, metric and imperial, keyed by value: 1 acceleration,
 * 2 distance, 3 time, 4 speed.
 */
public final class AccUnits {
    public static final HashMap<Character, AccUnitBean> metricMap = new HashMap<>();
    public static final HashMap<Character, AccUnitBean> enMap = new HashMap<>();

    private AccUnits() {
    }

    public static synchronized void ensureLoaded() {
        if (!metricMap.isEmpty()) {
            return;
        }
        metricMap.put('\u0001', new AccUnitBean("g", 0f, 1.5f));
        metricMap.put('\u0002', new AccUnitBean("m", 0f, 1000f));
        metricMap.put('\u0003', new AccUnitBean("s", 0f, 60f));
        metricMap.put('\u0004', new AccUnitBean("km/h", 0f, 240f));
        enMap.put('\u0001', new AccUnitBean("g", 0f, 1.5f));
        enMap.put('\u0002', new AccUnitBean("ft", 0f, 3300f));
        enMap.put('\u0003', new AccUnitBean("s", 0f, 60f));
        enMap.put('\u0004', new AccUnitBean("mph", 0f, 150f));
    }
}
