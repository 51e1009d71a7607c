/*
 * Base class for the unit converters. Each subclass supplies convertValue and getUnitLabel, and
 * this class turns converted values into chart axis text. The metric and imperial checks query
 * UnitManager on every call.
 */
package app.units;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.syvilio.tabscanap.bean.enumeration.UnitType;
import com.syvilio.tabscanap.util.UnitManager;

import java.math.BigDecimal;

public abstract class UnitFormatter implements IAxisValueFormatter {
    public final String unitName;

    public UnitFormatter(String unitName) {
        this.unitName = unitName;
    }

    public static boolean isImperialSystem() {
        return UnitType.TYPE_EN.equals(UnitManager.getUnitType());
    }

    public static boolean isMetricSystem() {
        return UnitType.TYPE_ME.equals(UnitManager.getUnitType());
    }

    @Override
    public final String getFormattedValue(float f, AxisBase axis) {
        return formatValue(f);
    }

    public final String formatValue(float f) {
        double convertValue = convertValue(f);
        // Rounds half-up (mode 4) to two places from the exact binary value of the double, then
        // drops a ".00" tail. So 3.0 gives "3", but 2.5 gives "2.50".
        return new BigDecimal(convertValue).setScale(2, 4).toPlainString().replace(".00", "");
    }

    public abstract double convertValue(float f);

    public abstract String getUnitLabel();
}
