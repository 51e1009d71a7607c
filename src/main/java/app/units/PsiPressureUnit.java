/*
 * Converts pressure between psi and kPa for the active unit system.
 */
package app.units;

public final class PsiPressureUnit extends UnitFormatter {
    public PsiPressureUnit(String unitName) {
        super(unitName);
    }

    @Override
    public final double convertValue(float f) {
        double d = f;
        boolean isMetricSystem = UnitFormatter.isMetricSystem();
        String unit = this.unitName;
        // 6.8965517… is 1/0.145, so the two directions are inverses: 30 psi gives about 206.9 kPa,
        // and 100 kPa gives 14.5 psi.
        if (isMetricSystem) {
            if (!unit.equalsIgnoreCase("kPa") && !unit.equals("千帕")) {
                return d * 6.8965517241379315d;
            }
        } else if (UnitFormatter.isImperialSystem()) {
            if (!unit.equalsIgnoreCase("psi")) {
                return d * 0.145d;
            }
        }
        return d;
    }

    @Override
    public final String getUnitLabel() {
        return UnitFormatter.isMetricSystem() ? "kPa" : UnitFormatter.isImperialSystem() ? "psi" : this.unitName;
    }
}
