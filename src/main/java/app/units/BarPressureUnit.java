/*
 * Converts pressure readings between bar and kPa for the active unit system and reports the
 * matching axis label.
 */
package app.units;

public final class BarPressureUnit extends UnitFormatter {
    public BarPressureUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        String unit = this.unitName;
        // In metric mode a value not already in kPa is multiplied by 100, so 2.5 becomes 250. In
        // imperial mode a value not already in bar is multiplied by 0.01, so 250 becomes 2.5.
        // Otherwise the value passes through.
        if (isMetricSystem) {
            if (!unit.equalsIgnoreCase("kPa") && !unit.equalsIgnoreCase("千帕")) {
                return d * 100.0d;
            }
        } else if (UnitFormatter.isImperialSystem()) {
            if (!unit.equalsIgnoreCase("bar") && !unit.equalsIgnoreCase("巴")) {
                return d * 0.01d;
            }
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        return UnitFormatter.isMetricSystem() ? "kPa" : UnitFormatter.isImperialSystem() ? "bar" : this.unitName;
    }
}
