package app.trip

import app.fuel.FuelCalcType
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent

/**
 * Fuel use from the car's live data, by the way TripStats.fuelCalcType says: a reported fuel rate,
 * or the air the engine takes in (measured, or worked out from the intake pressure, engine speed,
 * intake temperature and the displacement), burnt at the petrol air/fuel ratio.
 */
object FuelRateCalculator {
    const val AIR_FUEL_RATIO = 14.7
    /** Petrol, g/L. */
    const val FUEL_DENSITY = 740.0
    const val VOLUMETRIC_EFFICIENCY = 0.85
    /** J/(kg·K). */
    const val AIR_GAS_CONSTANT = 287.05
    const val BARO_KPA = 101.325

    /** The value of the live-data row of the PID, or null when the car does not report it. */
    fun pidValue(event: CDispDataStreamBeanEvent?, pid: Int): Double? =
        event?.rowItems?.firstOrNull { it.systemId == pid.toLong() }?.strValue?.trim()?.toDoubleOrNull()

    /** Air mass flow (g/s) of an engine of displacementL litres at the intake pressure, speed and temperature. */
    fun airFlow(mapKpa: Double, rpm: Double, intakeC: Double, displacementL: Double): Double =
        mapKpa * 1000 * (displacementL / 1000) * (rpm / 120) * VOLUMETRIC_EFFICIENCY /
                (AIR_GAS_CONSTANT * (intakeC + 273.15)) * 1000

    /** Litres per hour, or null when the values it needs are missing. */
    fun litresPerHour(type: FuelCalcType, pid: (Int) -> Double?, displacementL: Double): Double? {
        fun fromAir(gramsPerSecond: Double) = gramsPerSecond * 3600 / AIR_FUEL_RATIO / FUEL_DENSITY
        return when (type) {
            FuelCalcType.RATE -> pid(0x5E)
            FuelCalcType.RATE2 -> pid(0x9D)?.let { it * 3600 / FUEL_DENSITY }
            FuelCalcType.AIR_AKE -> pid(0x10)?.let { fromAir(it) }
            FuelCalcType.AKE_PRE -> {
                val map = pid(0x0B) ?: return null
                val rpm = pid(0x0C) ?: return null
                fromAir(airFlow(map, rpm, pid(0x0F) ?: 25.0, displacementL))
            }
            FuelCalcType.COO_TEMP -> {
                val rpm = pid(0x0C) ?: return null
                // Without a pressure sensor the engine load stands for the share of the outside pressure.
                val map = (pid(0x04) ?: 100.0) / 100 * BARO_KPA
                fromAir(airFlow(map, rpm, pid(0x68) ?: 25.0, displacementL))
            }
            FuelCalcType.NONE -> null
        }
    }
}
