/*
 * Formats a chart axis value given in milliseconds as seconds for runs under one minute and as
 * minutes otherwise. For example, 90000 on a 120000 ms run gives "1.5".
 */
package app.trip

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Locale

class TimeAxisFormatter(val durationMillis: Long) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // Scales millisecond axis values depending on the total duration
        val divisor = if (durationMillis < 60000) 1000 else 60000
        return String.format(Locale.getDefault(), "%.1f", value / divisor)
    }
}
