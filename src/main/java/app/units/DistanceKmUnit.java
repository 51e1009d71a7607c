/*
 * Converts distances between kilometres and miles according to the global unit system and gives a
 * localised unit label.
 */
package app.units;

import com.syvilio.tabscanap.util.UserUtils;

public final class DistanceKmUnit extends UnitFormatter {
    /**
     * Miles per kilometre; metric mode divides by it and imperial mode multiplies by it.
     */
    public static final Double KM_TO_MILES = Double.valueOf(0.6213712d);

    public DistanceKmUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        Double ratio = KM_TO_MILES;
        String unit = this.unitName;
        // In metric mode 10 in a non-km unit becomes about 16.09. In imperial mode 10 in a
        // non-mile unit becomes about 6.21. With neither system active the value is unchanged.
        if (isMetricSystem) {
            if (!unit.equalsIgnoreCase("km") && !unit.equalsIgnoreCase("公里") && !unit.equalsIgnoreCase("千米")) {
                d *= 1.0d / ratio.doubleValue();
            }
        } else if (UnitFormatter.isImperialSystem() && !unit.equalsIgnoreCase("miles") && !unit.equalsIgnoreCase("英里")) {
            d *= ratio.doubleValue();
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        return UnitFormatter.isMetricSystem() ? UserUtils.isChinese() ? "公里" : "km" : UnitFormatter.isImperialSystem() ? UserUtils.isChinese() ? "英里" : "miles" : this.unitName;
    }
}
