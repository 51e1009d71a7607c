/*
 * Handles two kinds of reading chosen by mode: 0 means temperature in °C and °F, and any other
 * value means torque in Nm and lbf.in. toImperial and toMetric hold the formulas. convertValue
 * calls one of them only when the source unit name is not already the active system's unit.
 */
package app.units;

public final class TemperatureTorqueUnit extends UnitFormatter {
    /**
     * 0 for temperature, anything else for torque.
     */
    public final int mode;

    public TemperatureTorqueUnit(String unitName, int mode) {
        super(unitName);
        this.mode = mode;
    }

    public final double toImperial(double d) {
        switch (this.mode) {
            case 0:
                // 100 °C gives 212 °F. Torque uses 8.8474 lbf.in per Nm, so 10 Nm gives 88.474.
                return (d * 1.8d) + 32.0d;
            default:
                return d * 8.8474d;
        }
    }

    public final double toMetric(double d) {
        switch (this.mode) {
            case 0:
                // Inverse of toImperial: 212 °F gives 100 °C. 0.11302755… is 1/8.8474, so 88.474
                // lbf.in gives 10 Nm.
                return (d - 32.0d) / 1.8d;
            default:
                return d * 0.1130275561181816d;
        }
    }

    @Override
    public final double convertValue(float f) {
        int mode = this.mode;
        String unit = this.unitName;
        switch (mode) {
            case 0:
                if (UnitFormatter.isMetricSystem()) {
                    if (unit.equalsIgnoreCase("℃") || unit.equalsIgnoreCase("°C") || unit.equalsIgnoreCase("摄氏度")) {
                        return f;
                    }
                    return toMetric(f);
                }
                // With neither system active, the reading is returned as given.
                if (!UnitFormatter.isImperialSystem()) {
                    return f;
                }
                if (unit.equalsIgnoreCase("°F") || unit.equalsIgnoreCase("华氏度")) {
                    return f;
                }
                return toImperial(f);
            default:
                if (UnitFormatter.isMetricSystem()) {
                    if (unit.equalsIgnoreCase("Nm") || unit.equalsIgnoreCase("N.m") || unit.equalsIgnoreCase("牛米") || unit.equalsIgnoreCase("牛顿米")) {
                        return f;
                    }
                    return toMetric(f);
                }
                if (!UnitFormatter.isImperialSystem()) {
                    return f;
                }
                // Only the name lbf.in, ignoring case, counts as already being imperial torque.
                if (unit.equalsIgnoreCase("lbf.in")) {
                    return f;
                }
                return toImperial(f);
        }
    }

    @Override
    public final String getUnitLabel() {
        String label = this.unitName;
        int mode = this.mode;
        // Torque labels are fixed to Nm or lbf.in. With no system active the original unit name is
        // kept, the same as for temperature.
        if (mode != 0) {
            if (UnitFormatter.isMetricSystem()) {
                label = "Nm";
            } else if (UnitFormatter.isImperialSystem()) {
                label = "lbf.in";
            }
            return label;
        }
        if (UnitFormatter.isMetricSystem()) {
            label = "°C";
        } else if (UnitFormatter.isImperialSystem()) {
            label = "°F";
        }
        return label;
    }
}
