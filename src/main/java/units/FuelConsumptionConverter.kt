/*
 * Converts fuel consumption from a fixed L/100KM source whose common units need no scaling; only
 * the exact name MPG counts as imperial. The two overrides reverse the base directions, so going
 * to MPG divides by 2.35: 9.4 L/100KM shows as 4.0 MPG.
 */
package units

/**
 * 油耗单位转换
 */
class FuelConsumptionConverter : UnitConverter("L/100KM") {

    private val conversionFactor = 2.35

    override fun isUnitSupported(unit: String): Boolean {
        return "MPG" == unit
    }

    override fun toImperialCommonUnit(unit: Double): Double {
        return unit
    }

    override fun formatMetric(commonValue: Double): Double {
        formatUnit = "L/100KM"
        return commonValue
    }

    override fun toMetricCommonUnit(unit: Double): Double {
        return unit
    }

    override fun formatImperial(commonValue: Double): Double {
        formatUnit = "MPG"
        return commonValue
    }

    override fun getConversionFactor(): Double {
        return conversionFactor
    }

    override fun convertImperial2Metric(value: Double) = value * conversionFactor

    override fun convertMetric2Imperial( value: Double) = value / conversionFactor
}
