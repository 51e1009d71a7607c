/*
 * Wraps toMetricCommonUnit as a one-argument function, the first step in convert when the source
 * unit is not imperial; null input throws.
 */
package units

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 转换为公制基准
 */
class ToMetricCommonUnitFunction(receiver: UnitConverter) : FunctionReferenceImpl(1, receiver, UnitConverter::class.java,
    "toMetricCommonUnit",
    "toMetricCommonUnit(D)D", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return (this.receiver as UnitConverter).toMetricCommonUnit((p1 as Number?)!!.toDouble())
    }
}
