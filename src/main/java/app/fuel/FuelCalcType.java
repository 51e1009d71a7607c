package app.fuel;

/**
 * How the fuel use is worked out, by what the car reports: RATE the fuel rate in L/h (PID 0x5E),
 * RATE2 the fuel mass rate in g/s (0x9D), AIR_AKE the air mass flow (0x10), AKE_PRE the intake
 * pressure (0x0B) and COO_TEMP the intake temperature sensor (0x68), both with the engine's
 * displacement.
 */
public enum FuelCalcType {
    NONE, RATE, RATE2, AIR_AKE, AKE_PRE, COO_TEMP
}
