/*
 * Converts one of two kinds of reading, chosen by mode: mode 0 handles mass flow between g/s and
 * lb/s, and any other mode handles pressure between pa and inH2O. convertValue scales a value only
 * when its unit name is not already one of the target system's names. getUnitLabel picks the
 * matching label and keeps a per-second suffix for pressure rates.
 */
package app.units;

import com.syvilio.tabscanap.util.UserUtils;

public final class FlowRatePressureUnit extends UnitFormatter {
    /**
     * 0 selects mass flow; any other value selects pressure.
     */
    public final int mode;

    public FlowRatePressureUnit(String unitName, int mode) {
        super(unitName);
        this.mode = mode;
    }

    @Override
    public final double convertValue(float f) {
        int mode = this.mode;
        String unit = this.unitName;
        switch (mode) {
            case 0:
                if (UnitFormatter.isMetricSystem()) {
                    if (unit.equalsIgnoreCase("g/s") || unit.equalsIgnoreCase("克/秒")) {
                        return f;
                    }
                    // Inside case 0 the mode is always 0, so this always multiplies by 453.59237;
                    // 2 lb/s becomes 907.18 g/s.
                    switch (mode) {
                        case 0:
                            return 453.59237d * f;
                        default:
                            return 249.08200000000002d * f;
                    }
                }
                // The value is unchanged when no system is active or the unit is already lb/s.
                // Otherwise it is multiplied by 0.0022046…, the reciprocal of the metric factor,
                // so 453.59237 g/s gives 1.
                if (!UnitFormatter.isImperialSystem() || unit.equalsIgnoreCase("lb/s") || unit.equalsIgnoreCase("磅/秒")) {
                    return f;
                }
                switch (mode) {
                    case 0:
                        return 0.002204622621848776d * f;
                    default:
                        return 0.00401474213311279d * f;
                }
            default:
                if (UnitFormatter.isMetricSystem()) {
                    if (unit.equalsIgnoreCase("pa") || unit.equalsIgnoreCase("帕") || unit.equalsIgnoreCase("pa/s") || unit.equals("帕/秒")) {
                        return f;
                    }
                    // The mode is non-zero here, so this always takes the 249.082 branch; 1 inH2O
                    // becomes 249.082 pa.
                    switch (mode) {
                        case 0:
                            return 453.59237d * f;
                        default:
                            return 249.08200000000002d * f;
                    }
                }
                if (!UnitFormatter.isImperialSystem() || unit.equalsIgnoreCase("inH2O") || unit.equalsIgnoreCase("in H2O") || unit.equalsIgnoreCase("英寸水柱") || unit.equalsIgnoreCase("inH2O/s") || unit.equalsIgnoreCase("in H2O/s") || unit.equals("英寸水柱/秒")) {
                    return f;
                }
                // This always takes the default branch. 0.0040147… is 1/249.082, so 249.082 pa
                // gives 1 inH2O.
                switch (mode) {
                    case 0:
                        return 0.002204622621848776d * f;
                    default:
                        return 0.00401474213311279d * f;
                }
        }
    }

    @Override
    public final String getUnitLabel() {
        int mode = this.mode;
        String unit = this.unitName;
        switch (mode) {
            case 0:
                return UnitFormatter.isMetricSystem() ? UserUtils.isChinese() ? "克/秒" : "g/s" : UnitFormatter.isImperialSystem() ? UserUtils.isChinese() ? "磅/秒" : "lb/s" : unit;
            default:
                if (UnitFormatter.isMetricSystem()) {
                    // A unit name outside the plain pa and inH2O forms gets the per-second label.
                    // So "inH2O/s" shows as "pa/s" in metric mode, while "inH2O" shows as "pa".
                    if (!unit.equalsIgnoreCase("pa") && !unit.equalsIgnoreCase("帕") && !unit.equalsIgnoreCase("英寸水柱") && !unit.equalsIgnoreCase("inH2O") && !unit.equalsIgnoreCase("in H2O")) {
                        return UserUtils.isChinese() ? "帕/秒" : "pa/s";
                    }
                    return UserUtils.isChinese() ? "帕" : "pa";
                } else if (UnitFormatter.isImperialSystem()) {
                    if (!unit.equalsIgnoreCase("pa") && !unit.equalsIgnoreCase("帕") && !unit.equalsIgnoreCase("英寸水柱") && !unit.equalsIgnoreCase("inH2O") && !unit.equalsIgnoreCase("in H2O")) {
                        return UserUtils.isChinese() ? "英寸水柱/秒" : "inH2O/s";
                    }
                    return UserUtils.isChinese() ? "英寸水柱" : "inH2O";
                }
                return unit;
        }
    }
}
