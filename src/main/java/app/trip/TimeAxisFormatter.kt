package app.trip

import app.axis.ChartAxis
import app.chart.AxisValueFormatter
import java.util.Locale

class TimeAxisFormatter(val durationMillis: Long) : AxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: ChartAxis): String {
        // Scales millisecond axis values depending on the total duration
        val divisor = if (durationMillis < 60000) 1000 else 360000
        return String.format(Locale.getDefault(), "%.1f", value / divisor)
    }
}
