/*
 * Converts fuel volumes and hourly rates between liters and gallons according to the unit system,
 * with labels in English, simplified Chinese or traditional Chinese.
 */
package app.units;

import com.syvilio.tabscanap.util.UserUtils;

public final class FuelRateUnit extends UnitFormatter {
    /**
     * Gallons per liter; metric mode divides by it and imperial mode multiplies by it. So 1 gallon
     * becomes about 4.546 liters, and 10 liters become about 2.2 gallons.
     */
    public static final Double LITER_TO_GALLON = Double.valueOf(0.2199692d);

    public FuelRateUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        Double ratio = LITER_TO_GALLON;
        String unit = this.unitName;
        if (isMetricSystem) {
            if (!unit.equalsIgnoreCase("liter") && !unit.equalsIgnoreCase("liters") && !unit.equalsIgnoreCase("升") && !unit.equalsIgnoreCase("L") && !unit.equalsIgnoreCase("升/时") && !unit.equalsIgnoreCase("L/h")) {
                d *= 1.0d / ratio.doubleValue();
            }
        } else if (UnitFormatter.isImperialSystem() && !unit.equalsIgnoreCase("gallons") && !unit.equalsIgnoreCase("Gal") && !unit.equalsIgnoreCase("加仑") && !unit.equalsIgnoreCase("加侖") && !unit.equalsIgnoreCase("gal/h") && !unit.equalsIgnoreCase("加仑/时") && !unit.equalsIgnoreCase("加侖/时")) {
            d *= ratio.doubleValue();
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        String unit = this.unitName;
        if (UnitFormatter.isMetricSystem()) {
            // The per-hour names of either system select the rate label, so a gal/h source shows
            // as L/h in metric mode; every other name shows as a plain volume.
            return (unit.equalsIgnoreCase("升/时") || unit.equalsIgnoreCase("L/h") || unit.equalsIgnoreCase("gal/h") || unit.equalsIgnoreCase("加仑/时") || unit.equalsIgnoreCase("加侖/时")) ? UserUtils.isChinese() ? "升/时" : "L/h" : UserUtils.isChinese() ? "升" : "liter";
        }
        if (UnitFormatter.isImperialSystem()) {
            if (unit.equalsIgnoreCase("升/时") || unit.equalsIgnoreCase("L/h") || unit.equalsIgnoreCase("gal/h") || unit.equalsIgnoreCase("加仑/时") || unit.equalsIgnoreCase("加侖/时")) {
                // Simplified Chinese is tested before traditional Chinese, with English otherwise.
                return UserUtils.isSimplifiedChinese() ? "加仑/时" : UserUtils.isTraditionalChinese() ? "加侖/时" : "gal/h";
            }
            return UserUtils.isSimplifiedChinese() ? "加仑" : UserUtils.isTraditionalChinese() ? "加侖" : "gallons";
        }
        return unit;
    }
}
