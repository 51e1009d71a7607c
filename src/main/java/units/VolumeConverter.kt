/*
 * Converts volumes with L and gal as common units, scaling mL, fl oz, pt and qt into them and
 * choosing a smaller display unit for small results.
 */
package units

import com.syvilio.tabscanap.util.ViewUtils

/**
 * 容量单位转换
 */
class VolumeConverter : UnitConverter("L") {

    private val conversionFactor = 1.0

    override fun isUnitSupported(unit: String): Boolean {
        return ViewUtils.isSameText("fl oz", unit)
                || ViewUtils.isSameText("pt", unit)
                || ViewUtils.isSameText("qt", unit)
                || ViewUtils.isSameText("gal", unit)
    }

    override fun toImperialCommonUnit(unit: Double): Double {
        return when {
            // Each imperial unit is divided into gallons, e.g. 64 fl oz gives 0.5.
            ViewUtils.isSameText("fl oz", sourceUnit) -> unit / 128.0
            ViewUtils.isSameText("pt", sourceUnit) -> unit / 8.0
            ViewUtils.isSameText("qt", sourceUnit) -> unit / 4.0
            else -> unit
        }
    }

    override fun formatMetric(commonValue: Double): Double {
        var value = commonValue;
        // Below 1 L the value is shown in mL: 0.25 becomes 250 mL.
        if (value < 1) {
            value *= 1000.0
            formatUnit = "mL"
        } else {
            formatUnit = "L"
        }
        return value
    }

    override fun toMetricCommonUnit(unit: Double): Double {
        var value = unit
        // Reads sourceUnit at call time; only mL is scaled, and any other unit is taken as litres.
        if (ViewUtils.isSameText("mL", sourceUnit)) {
            value /= 1000.0
        }
        return value
    }

    override fun formatImperial(commonValue: Double): Double {
        var value = commonValue
        // Thresholds are checked smallest first: below 0.125 gal shows fl oz, below 0.25 pt, below
        // 1 qt, else gal; 0.2 gal shows 1.6 pt.
        when {
            value < 0.125 -> {
                value *= 128.0
                formatUnit = "fl oz"
            }
            value < 1.0 / 4.0 -> {
                value *= 8.0
                formatUnit = "pt"
            }
            value < 1.0 -> {
                value *= 4.0
                formatUnit = "qt"
            }
            else -> {
                formatUnit = "gal"
            }
        }
        return value
    }

    override fun getConversionFactor(): Double {
        return conversionFactor
    }

}
