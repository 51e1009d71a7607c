/*
 * Converts masses between kilograms and pounds based on the unit system and gives a localised
 * label.
 */
package app.units;

import com.syvilio.tabscanap.util.UserUtils;

public final class MassUnit extends UnitFormatter {
    public MassUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        String unit = this.unitName;
        if (isMetricSystem) {
            // The Chinese names are compared case-sensitively; the others ignore case.
            if (!unit.equalsIgnoreCase("kg") && !unit.equals("千克") && !unit.equals("公斤")) {
                // 10 lb gives about 4.54 kg, and in imperial mode 10 kg gives about 22.05 lb.
                // Other cases are returned unchanged.
                return d * 0.4535923744952991d;
            }
        } else if (UnitFormatter.isImperialSystem()) {
            if (!unit.equalsIgnoreCase("lb") && !unit.equals("磅")) {
                return d * 2.2046226d;
            }
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        return UnitFormatter.isMetricSystem() ? UserUtils.isChinese() ? "千克" : "kg" : UnitFormatter.isImperialSystem() ? UserUtils.isChinese() ? "磅" : "lb" : this.unitName;
    }
}
