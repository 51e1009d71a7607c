/*
 * Converts speeds from a fixed km/h source, treating only mph as imperial and leaving common
 * values unscaled, so the factor alone moves values between systems.
 */
package units

import com.syvilio.tabscanap.util.ViewUtils

/**
 * 速度单位转换
 */
class SpeedConverter() : UnitConverter("km/h") {

    /**
     * Dividing by this value goes back toward km/h: 50 mph gives about 80.467 km/h.
     */
    private val conversionFactor = 0.6213711

    override fun isUnitSupported(unit: String): Boolean {
        return ViewUtils.isSameText("mph", unit)
    }

    override fun toImperialCommonUnit(unit: Double): Double {
        return unit
    }

    override fun formatMetric(commonValue: Double): Double {
        formatUnit = "km/h"
        return commonValue;
    }

    override fun toMetricCommonUnit(unit: Double): Double {
        return unit
    }

    override fun formatImperial(commonValue: Double): Double {
        formatUnit = "mph"
        return commonValue
    }

    override fun getConversionFactor(): Double {
        return conversionFactor
    }

    /**
     * Toward imperial multiplies by the factor, e.g. 100 km/h becomes 62.13711 mph.
     */
    override fun convertImperial2Metric(value: Double) = value / conversionFactor

    override fun convertMetric2Imperial(value: Double) = value * conversionFactor
}
