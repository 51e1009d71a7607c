/*
 * Converts fuel flow from a fixed L/h source with no scaling in either system; only gal/h counts
 * as imperial. The base class multiplies by 0.2199692 toward gal/h, so 10 L/h in English mode
 * shows 2.199692 gal/h.
 */
package units

import com.syvilio.tabscanap.util.ViewUtils

/**
 * 燃料流量单位转换
 */
class FuelFlowConverter : UnitConverter("L/h") {

    private val conversionFactor = 0.2199692

    override fun isUnitSupported(unit: String): Boolean {
        return ViewUtils.isSameText("gal/h", unit)
    }

    override fun toImperialCommonUnit(unit: Double): Double {
        return unit
    }

    override fun formatMetric(commonValue: Double): Double {
        formatUnit = "L/h"
        return commonValue
    }

    override fun toMetricCommonUnit(unit: Double): Double {
        return unit
    }

    override fun formatImperial(commonValue: Double): Double {
        formatUnit = "gal/h"
        return commonValue
    }

    override fun getConversionFactor(): Double {
        return conversionFactor
    }
}
