package acc;

import com.syvilio.tabscanap.bean.diag.AccUnitBean;
import com.syvilio.tabscanap.bean.enumeration.UnitType;
import com.syvilio.tabscanap.util.UnitManager;

import java.util.HashMap;

/** Scales of the live meters, in the unit system of the setting. */
public final class MeterUnits {
    private MeterUnits() {
    }

    public static HashMap<Character, AccUnitBean> getMeterUnitMap() {
        AccUnits.ensureLoaded();
        return UnitType.TYPE_EN == UnitManager.getUnitType() ? AccUnits.enMap : AccUnits.metricMap;
    }
}
