/*
 * Labels chart x-axis values for MPAndroidChart. Under 60 elapsed seconds it prints the whole
 * value; otherwise it prints value/60 to one decimal, so 90 becomes "1.5".
 */
package app.brinorix

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

class TimeAxisFormatter(val elapsedSeconds: Long) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        val text: String
        if (elapsedSeconds < 60) {
            // 时长不足 60 时显示整数
            text = String.format(Locale.getDefault(), "%.0f", value)
        } else {
            // 否则除以 60 后显示一位小数
            text = String.format(Locale.getDefault(), "%.1f", value / 60)
        }
        return text
    }
}
