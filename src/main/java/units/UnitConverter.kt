/*
 * Converts in three steps: scale the input into its own system's common unit, cross systems when
 * the source system differs from the display system, then format for the display system, which
 * also sets formatUnit. The first two steps are fixed in init, while formatting reads
 * UnitManager's unit type on every convert.
 */
package units

import com.syvilio.tabscanap.bean.enumeration.UnitType
import com.syvilio.tabscanap.util.UnitManager
import com.syvilio.tabscanap.util.ViewUtils
import kotlin.jvm.functions.Function1

abstract class UnitConverter(unit: String) : UnitConversion {

    lateinit var sourceUnit: String

    lateinit var formatUnit: String

    private var value = 0.0

    private lateinit var commonUnit: Function1<Any?, Any?>

    private var postConverter: Function1<Any?, Any?>? = null

    init {
        // sourceUnit is never set before this check, so the block runs for each new converter.
        if (!::sourceUnit.isInitialized || !ViewUtils.isSameText(unit, sourceUnit)) {
            this.sourceUnit = unit
            this.formatUnit = sourceUnit

            val toImperialInCommonUnit = isUnitSupported(sourceUnit)
            commonUnit = if (toImperialInCommonUnit) ToImperialCommonUnitFunction(
                this
            ) else ToMetricCommonUnitFunction(this)

            // 源单位制与当前单位制一致时无需再转换
            val needImp2MetricConverter = isUnitSupported(sourceUnit) == (UnitManager.getUnitType() == UnitType.TYPE_EN)
            // No post step when source and display systems match; an imperial source under metric
            // display uses convertImperial2Metric, and a metric source under English display uses
            // convertMetric2Imperial.
            postConverter = if (needImp2MetricConverter) null else if (isUnitSupported(sourceUnit) && UnitManager.getUnitType() != UnitType.TYPE_EN) {
                ConvertImperialToMetricFunction(this)
            } else {
                ConvertMetricToImperialFunction(this)
            }
        }
    }

    open fun convertImperial2Metric(value: Double): Double = value / getConversionFactor()

    open fun convertMetric2Imperial(value: Double): Double = value * getConversionFactor()

    fun convert(value: Double?): Double {
        // A null value reuses the last value given, which starts at 0.0.
        if (value != null) {
            this.value = value
        }
        var cValue = commonUnit.invoke(this.value) as Double
        if (postConverter != null) {
            cValue = postConverter?.invoke(cValue) as Double
        }
        return if ((UnitManager.getUnitType() == UnitType.TYPE_EN)) formatImperial(cValue) else {
            formatMetric(cValue)
        }
    }

}
