/*
 * Maps a source unit string to a UnitFormatter and uses it to turn raw reading text into display
 * text in the user's unit system. getFormatter chooses the formatter class by matching known
 * English and Chinese spellings, then caches one instance per exact string. formatValue and
 * formatWithUnit both check isNumeric first, so non-numeric readings pass through as text.
 * formatWithUnit also appends the formatter's label.
 */
package app.units

import bluetooth.BluetoothSessionHolder

/**
 * 单位转换管理器
 * 统一管理所有单位转换，提供缓存机制
 */
object UnitConverter {
    // 缓存单位转换器实例
    @JvmField
    val formatterCache = HashMap<String, UnitFormatter>()

    /**
     * 获取单位转换器（带缓存）
     */
    @JvmStatic
    fun getFormatter(sourceUnit: String): UnitFormatter {
        // The cache key is the string exactly as passed in, so "KM/H" and "km/h" get separate
        // cached instances, even though both match the same case-insensitive branch.
        return formatterCache.getOrPut(sourceUnit) {
            // Branches are tested top to bottom and the first match wins. The second argument on
            // the shared classes picks which quantity they handle, following the comments beside
            // each branch. An unmatched string falls to FlowPerMinuteUnit with mode 1, which is
            // not TYPE_STANDARD, so a unit such as "rpm" keeps both its label and its value.
            when {
                // 速度单位
                sourceUnit.equals("km/h", ignoreCase = true) ||
                sourceUnit.equals("千米/时", ignoreCase = true) ||
                sourceUnit.equals("公里/时", ignoreCase = true) ||
                sourceUnit.equals("公里每小时", ignoreCase = true) ||
                sourceUnit.equals("千米每小时", ignoreCase = true) ||
                sourceUnit.equals("千米/時", ignoreCase = true) ||
                sourceUnit.equals("英里/时", ignoreCase = true) ||
                sourceUnit.equals("英里每小时", ignoreCase = true) ||
                sourceUnit.equals("英里/時", ignoreCase = true) ||
                sourceUnit.equals("mph", ignoreCase = true) -> SpeedUnit(sourceUnit)
                
                // 温度单位
                sourceUnit.equals("℃", ignoreCase = true) ||
                sourceUnit.equals("°C", ignoreCase = true) ||
                sourceUnit.equals("摄氏度", ignoreCase = true) ||
                sourceUnit.equals("华氏度", ignoreCase = true) ||
                sourceUnit.equals("°F", ignoreCase = true) -> TemperatureTorqueUnit(sourceUnit, 0)
                
                // 质量流量单位 g/s, lb/s
                sourceUnit.equals("g/s", ignoreCase = true) ||
                sourceUnit.equals("lb/s", ignoreCase = true) ||
                sourceUnit.equals("克/秒") ||
                sourceUnit.equals("磅/秒") -> FlowRatePressureUnit(sourceUnit, 0)
                
                // 质量流量单位 /min
                sourceUnit.equals("g/min", ignoreCase = true) ||
                sourceUnit.equals("lb/min", ignoreCase = true) ||
                sourceUnit.equals("克/分") ||
                sourceUnit.equals("磅/分") -> FlowPerMinuteUnit(sourceUnit, FlowPerMinuteUnit.TYPE_STANDARD)
                
                // 压力单位
                sourceUnit.equals("pa", ignoreCase = true) ||
                sourceUnit.equals("帕", ignoreCase = true) ||
                sourceUnit.equals("英寸水柱", ignoreCase = true) ||
                sourceUnit.equals("inH2O", ignoreCase = true) ||
                sourceUnit.equals("in H2O", ignoreCase = true) ||
                sourceUnit.equals("pa/s", ignoreCase = true) ||
                sourceUnit.equals("inH2O/s", ignoreCase = true) ||
                sourceUnit.equals("in H2O/s", ignoreCase = true) ||
                sourceUnit.equals("帕/秒") ||
                sourceUnit.equals("英寸水柱/秒") -> FlowRatePressureUnit(sourceUnit, 1)
                
                // PSI压力
                sourceUnit.equals("kPa", ignoreCase = true) ||
                sourceUnit.equals("psi", ignoreCase = true) ||
                sourceUnit.equals("千帕") -> PsiPressureUnit(sourceUnit)
                
                sourceUnit.equals("kPa", ignoreCase = true) ||
                sourceUnit.equals("千帕", ignoreCase = true) ||
                sourceUnit.equals("英寸汞柱", ignoreCase = true) ||
                sourceUnit.equals("inHg", ignoreCase = true) -> InHgPressureUnit(sourceUnit)
                
                sourceUnit.equals("kPa", ignoreCase = true) ||
                sourceUnit.equals("千帕", ignoreCase = true) ||
                sourceUnit.equals("bar", ignoreCase = true) ||
                sourceUnit.equals("巴", ignoreCase = true) -> BarPressureUnit(sourceUnit)
                
                // 质量单位
                sourceUnit.equals("kg", ignoreCase = true) ||
                sourceUnit.equals("lb", ignoreCase = true) ||
                sourceUnit.equals("千克") ||
                sourceUnit.equals("公斤") ||
                sourceUnit.equals("磅") -> MassUnit(sourceUnit)
                
                // 扭矩单位
                sourceUnit.equals("Nm", ignoreCase = true) ||
                sourceUnit.equals("N.m", ignoreCase = true) ||
                sourceUnit.equals("牛米", ignoreCase = true) ||
                sourceUnit.equals("牛顿米", ignoreCase = true) ||
                sourceUnit.equals("lbf.in", ignoreCase = true) -> TemperatureTorqueUnit(sourceUnit, 1)
                
                // 距离单位
                sourceUnit.equals("km", ignoreCase = true) ||
                sourceUnit.equals("公里", ignoreCase = true) ||
                sourceUnit.equals("千米", ignoreCase = true) ||
                sourceUnit.equals("miles", ignoreCase = true) ||
                sourceUnit.equals("英里", ignoreCase = true) -> DistanceKmUnit(sourceUnit)
                
                // 体积及燃油流量单位（L, gal, L/h, gal/h）
                sourceUnit.equals("liter", ignoreCase = true) ||
                sourceUnit.equals("liters", ignoreCase = true) ||
                sourceUnit.equals("升", ignoreCase = true) ||
                sourceUnit.equals("L", ignoreCase = true) ||
                sourceUnit.equals("加仑", ignoreCase = true) ||
                sourceUnit.equals("加侖", ignoreCase = true) ||
                sourceUnit.equals("Gal", ignoreCase = true) ||
                sourceUnit.equals("gallons", ignoreCase = true) ||
                sourceUnit.equals("升/时", ignoreCase = true) ||
                sourceUnit.equals("L/h", ignoreCase = true) ||
                sourceUnit.equals("gal/h", ignoreCase = true) ||
                sourceUnit.equals("加仑/时", ignoreCase = true) ||
                sourceUnit.equals("加侖/时", ignoreCase = true) -> FuelRateUnit(sourceUnit)
                
                // 其他单位：保留原单位及数值
                else -> FlowPerMinuteUnit(sourceUnit, 1)
            }
        }
    }

    /**
     * 仅格式化并转换数值，不添加单位
     * 
     * @param value 原始值（字符串）
     * @param unit 单位
     * @return 转换并格式化后的值
     */
    @JvmStatic
    fun formatValue(value: String, unit: UnitFormatter?): String {
        // Non-numeric text, such as a status word, is returned unchanged without touching the
        // formatter.
        if (!BluetoothSessionHolder.isNumeric(value)) {
            return value
        }
        // toFloat is reached only after isNumeric accepts the string, and a null formatter returns
        // the original text rather than a reformatted number.
        return unit?.formatValue(value.toFloat()) ?: value
    }

    /**
     * 转换并格式化数值，同时添加单位标签
     * 
     * @param value 原始值
     * @param sourceUnit 原始单位
     * @return 转换并格式化后的值（含单位）
     */
    @JvmStatic
    fun formatWithUnit(value: String, sourceUnit: String): String {
        // Unlike formatValue, this always resolves and caches a formatter, so any unit string
        // yields a label; unknown units fall back to their own name.
        val unit = getFormatter(sourceUnit)
        val unitLabel = unit.getUnitLabel()
        // The label is appended even to non-numeric text: "--" with "km/h" becomes "--", one
        // space, then the resolved speed label.
        val formattedValue = if (BluetoothSessionHolder.isNumeric(value)) {
            unit.formatValue(value.toFloat())
        } else {
            value
        }
        return "$formattedValue $unitLabel"
    }
}
