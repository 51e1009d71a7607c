/*
 * Keeps a single global record of one trip's fuel, idle, cost, distance and timing figures in
 * mutable fields that any caller can read or write, and turns some of them into display strings.
 * The formatting methods work only on values already stored there, so start and end times,
 * distance, cost and rate must be set before they are read. Calling reset clears the figures and
 * sets a new fuelCalcType.
 */
package app.trip

import app.fuel.FuelCalcType
import com.syvilio.tabscanap.bean.net.CarInfo
import com.syvilio.tabscanap.util.ViewUtils
import units.DistanceConverter
import units.FuelConsumptionConverter
import units.FuelFlowConverter
import units.VolumeConverter
import java.util.Locale

@Deprecated("use FuelNewCalculator")
object TripStats {
    val speedFormatter = FuelFlowConverter()
    val distanceUnit = DistanceConverter("km")
    val costFormatter = VolumeConverter()
    val consumptionFormatter = FuelConsumptionConverter()

    var fuelCalcType: FuelCalcType = FuelCalcType.NONE
    var fuelUsedTotal = 0.0
    var fuelUsedSegment = 0.0
    var fuelStartLevel = 0.0
    var fuelEndLevel = 0.0

    var idleFuelUsed = 0.0
    var idleFuelSegment = 0.0
    var idleTimeTotal = 0.0
    var idleTimeSegment = 0.0
    var fuelRateSum = 0.0
    var fuelRateCount = 0.0

    var fuelLevelDelta = 0.0
    var fuelLevelStart = 0.0

    var consumptionRate = 0.0
    var fuelCostPerKm = 0.0
    var fuelPrice = 0.0
    var fuelCostSegment = 0.0
    var fuelCostTotal = 0.0

    var isRecording = false
    var distanceKm = 0.0
    var startTimeMillis = 0L
    var averageSpeedKmh = 0.0
    var pausedTimeMillis = 0L
    var endTimeMillis = 0L

    var carInfo = CarInfo()

    fun getFormatSpeed(): String {
        val elapsedHours = (endTimeMillis - startTimeMillis) / 3.6e6
        // Milliseconds are divided by 3.6e6 to get hours. For example, 30 km over 1800000 ms is
        // 0.5 h, which formats as "60.0" in the default locale.
        val averageSpeed = distanceKm / elapsedHours
        return String.format("%.1f", averageSpeed)
    }

    fun getFormatElapsed(): String {
        val elapsedSeconds = (endTimeMillis - startTimeMillis) / 1000
        val elapsedMinutes = elapsedSeconds / 60
        // Hours are shown only above 60 minutes. 3725000 ms gives "1 h 2 m 05 s", but exactly
        // 3600000 ms gives "60 m 00 s".
        return if (elapsedMinutes > 60) {
            String.format(
                Locale.getDefault(),
                "%d h %d m %02d s",
                elapsedSeconds / 3600,
                elapsedMinutes % 60,
                elapsedSeconds % 60
            )
        } else {
            String.format(Locale.getDefault(), "%d m %02d s", elapsedMinutes, elapsedSeconds % 60)
        }
    }

    fun getFormatCost(): String {
        return ViewUtils.formatDecimal(costFormatter.convert(fuelCostTotal)) + costFormatter.formatUnit
    }

    fun getFormatConsumption(): String {
        // The stored rate is multiplied by 100 before conversion, so 0.08 is passed in as 8.
        return ViewUtils.formatDecimal(consumptionFormatter.convert(consumptionRate * 100))
    }

    /**
     * Clears every figure and the level samples. It leaves isRecording, carInfo, fuelByTimestamp
     * and the converters as they are.
     */
    fun reset(fuelCalcType: FuelCalcType) {
        this.fuelCalcType = fuelCalcType
        fuelUsedTotal = 0.0
        fuelUsedSegment = 0.0
        fuelStartLevel = 0.0
        fuelEndLevel = 0.0
        fuelPrice = 0.0
        idleFuelUsed = 0.0
        idleFuelSegment = 0.0
        idleTimeTotal = 0.0
        idleTimeSegment = 0.0
        fuelRateSum = 0.0
        fuelRateCount = 0.0

        fuelLevelDelta = 0.0
        fuelLevelStart = 0.0
        consumptionRate = 0.0
        fuelCostPerKm = 0.0
        fuelCostSegment = 0.0
        fuelCostTotal = 0.0
        distanceKm = 0.0
        startTimeMillis = 0
        pausedTimeMillis = 0
        endTimeMillis = 0
        averageSpeedKmh = 0.0

        sampleByLevel.clear()
    }

    /**
     * Declared after reset but set up when the object is created, so it already exists by the time
     * reset can be called.
     */
    val sampleByLevel = LinkedHashMap<Float, Float>()
    var fuelByTimestamp = LinkedHashMap<Long, Double>()
}
