/*
 * Gives mass-flow-per-minute readings a display label and a value in the user's unit system. In
 * mode TYPE_STANDARD it switches between grams and pounds per minute; any other mode shows the
 * source unit name and returns the value unchanged. The unit system comes from the UnitFormatter
 * base, and the label language comes from UserUtils, both read on every call.
 */
package app.units

import com.syvilio.tabscanap.util.UserUtils

/**
 * 质量流量单位（/分钟）
 * g/min, lb/min
 */
class FlowPerMinuteUnit(sourceUnit: String, @JvmField val mode: Int) : UnitFormatter(sourceUnit) {
    
    /**
     * Labels are in Chinese for Chinese users, and the source unit name is shown when the system
     * is neither metric nor imperial.
     */
    override fun getUnitLabel(): String {
        when (mode) {
            TYPE_STANDARD -> {
                return when {
                    isMetricSystem() -> if (UserUtils.isChinese()) "克/分" else "g/min"
                    isImperialSystem() -> if (UserUtils.isChinese()) "磅/分" else "lb/min"
                    else -> unitName
                }
            }

            else -> return unitName
        }
    }

    /**
     * A value is converted only when its source name is not the target system's own unit; any
     * other name counts as the opposite unit. For example, 2 lb/min under metric gives 2 ×
     * 453.59237 = 907.18 g/min, while 2 g/min stays 2.
     */
    override fun convertValue(rawValue: Float): Double {
        when (mode) {
            TYPE_STANDARD -> {
                // g/min, lb/min 互相转换
                when {
                    isMetricSystem() -> {
                        if (unitName.equals("g/min", ignoreCase = true) ||
                            unitName.equals("克/分", ignoreCase = true)
                        ) {
                            return rawValue.toDouble()
                        }
                        // lb/min 转 g/min (*453.59237)
                        return rawValue * 453.59237
                    }

                    isImperialSystem() -> {
                        if (unitName.equals("lb/min", ignoreCase = true) ||
                            unitName.equals("磅/分", ignoreCase = true)
                        ) {
                            return rawValue.toDouble()
                        }
                        // g/min 转 lb/min (*0.002204622621848776)
                        return rawValue * 0.002204622621848776
                    }

                    else -> return rawValue.toDouble()
                }
            }

            else -> return rawValue.toDouble()
        }
    }
    
    companion object {
        /**
         * 标准型：/分钟单位
         */
        const val TYPE_STANDARD = 0
    }
}
