/*
 * Converts distances through km and mi as common units, scaling m and ft into them and back out
 * when a result is below 1. With source m, 500 becomes 0.5 km; English mode multiplies that to
 * 0.3106856 mi and shows 1640.42 ft.
 */
package units

/**
 * 距离单位转换
 */
class DistanceConverter(sourceUnit: String) : UnitConverter(sourceUnit) {

    private val conversionFactor = 0.6213712

    override fun isUnitSupported(unit: String): Boolean {
        // Anything other than km or m, even an unknown string, is treated as imperial.
        return "km" !=unit && "m" != unit
    }

    override fun toImperialCommonUnit(unit: Double): Double {
        return if ("ft" == sourceUnit) unit / 5280.0 else unit
    }

    override fun formatMetric(commonValue: Double): Double {
        var value = commonValue
        if (value < 1) {
            value *= 1000.0
            formatUnit = "m"
        } else {
            formatUnit = "km"
        }
        return value;
    }

    override fun toMetricCommonUnit(unit: Double): Double {
        return if ("m" == sourceUnit) unit / 1000.0 else unit
    }

    override fun formatImperial(commonValue: Double): Double {
        var value = commonValue
        if (value < 1) {
            value *= 5280.0
            formatUnit = "ft"
        } else {
            formatUnit = "mi"
        }
        return value
    }

    override fun getConversionFactor(): Double {
        return  conversionFactor
    }
}
