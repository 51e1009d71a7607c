/*
 * Converts speeds between km/h and mph based on the global unit system. Labels depend on language,
 * using simplified or traditional Chinese characters for the per-hour sign.
 */
package app.units;

import com.syvilio.tabscanap.util.UserUtils;

public final class SpeedUnit extends UnitFormatter {
    /**
     * mph per km/h; metric mode divides by it and imperial mode multiplies by it.
     */
    public static final Double KMH_TO_MPH = Double.valueOf(0.6213711d);

    public SpeedUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        Double ratio = KMH_TO_MPH;
        String unit = this.unitName;
        // 60 mph becomes about 96.56 km/h, and 100 km/h becomes about 62.14 mph. Units already in
        // the target system, or values with no active system, pass through.
        if (isMetricSystem) {
            if (!unit.equalsIgnoreCase("km/h") && !unit.equalsIgnoreCase("千米/时") && !unit.equalsIgnoreCase("公里/时") && !unit.equalsIgnoreCase("公里每小时") && !unit.equalsIgnoreCase("千米每小时") && !unit.equalsIgnoreCase("千米/時")) {
                d *= 1.0d / ratio.doubleValue();
            }
        } else if (UnitFormatter.isImperialSystem() && !unit.equalsIgnoreCase("mph") && !unit.equalsIgnoreCase("英里/时") && !unit.equalsIgnoreCase("英里每小时") && !unit.equalsIgnoreCase("英里/時")) {
            d *= ratio.doubleValue();
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        return UnitFormatter.isMetricSystem() ? UserUtils.isSimplifiedChinese() ? "千米/时" : UserUtils.isTraditionalChinese() ? "千米/時" : "km/h" : UnitFormatter.isImperialSystem() ? UserUtils.isSimplifiedChinese() ? "英里/时" : UserUtils.isTraditionalChinese() ? "英里/時" : "mph" : this.unitName;
    }
}
