/*
 * Declares the per-quantity hooks UnitConverter calls: unit classification, scaling into common
 * units, display formatting and factor.
 */
package units

interface UnitConversion {

    fun isUnitSupported(unit: String):Boolean

    fun toImperialCommonUnit(unit: Double): Double

    fun formatMetric(commonValue: Double):Double

    fun toMetricCommonUnit(unit: Double): Double

    fun formatImperial(commonValue: Double):Double

    fun getConversionFactor(): Double
}
