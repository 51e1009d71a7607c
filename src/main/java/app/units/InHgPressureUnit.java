/*
 * Converts pressure between inHg and kPa for the active unit system.
 */
package app.units;

public final class InHgPressureUnit extends UnitFormatter {
    public InHgPressureUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        String unit = this.unitName;
        // 10 inHg gives about 33.86 kPa. In imperial mode, 0.2952999 turns 10 kPa into about 2.95
        // inHg. A value already in the target unit, or with no active system, passes through.
        if (isMetricSystem) {
            if (!unit.equalsIgnoreCase("kPa") && !unit.equalsIgnoreCase("千帕")) {
                return d * 3.38638787212593d;
            }
        } else if (UnitFormatter.isImperialSystem()) {
            if (!unit.equalsIgnoreCase("inHg") && !unit.equalsIgnoreCase("英寸汞柱")) {
                return d * 0.2952999d;
            }
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        return UnitFormatter.isMetricSystem() ? "kPa" : UnitFormatter.isImperialSystem() ? "inHg" : this.unitName;
    }
}
