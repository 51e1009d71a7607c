/*
 * Keeps one shared acceleration-test session and turns timestamped speed samples into results.
 * configure or reset puts it in IDLE. onSpeedUpdate then moves it to READY_TEST at a standstill,
 * to TESTING once moving after that, and to COMPLETE after targetCount speed steps, logging speed
 * and acceleration against elapsed time. currentElapsed and selectTargetSpeed read the fields it
 * fills; only state is volatile.
 */
package app.brinorix

import com.syvilio.tabscanap.bean.net.CarInfo
import teststate.TestState
import units.DistanceConverter
import units.SpeedConverter
import java.util.Locale
import kotlin.math.max

object AccelerationTest {
    /**
     * Volatile, so a state written by onSpeedUpdate is visible to other threads reading it; the
     * other fields get no such guarantee.
     */
    @Volatile
    var state: TestState = TestState.IDLE
        set(value) {
            field = value
        }
    private var mSpeedConverter: SpeedConverter? = SpeedConverter()
    var distance = 0.0
    val mDistanceConverter: DistanceConverter = DistanceConverter("m")
    var acceleration = 0.0
    var maxSpeed: Double = 0.0
    var lastSpeed = 0.0
    var speed = 0.0
    var lastTime = 0.0
    var elapsedTime = 0.0
    var imperial: Boolean = false
    var distanceBased: Boolean = false
    /**
     * Keyed by elapsedTime; LinkedHashMap keeps samples in arrival order, and a repeated key
     * overwrites its value in place.
     */
    val speedByTime: LinkedHashMap<Double, Double> = LinkedHashMap()
    val accelByTime: LinkedHashMap<Double, Double> = LinkedHashMap()
    var targetSpeed: Int = 20
    var targetCount: Double = 0.0
    var stepsReached = 0.0
    var maxAcceleration = 0.0
    var stepSize: Double = 0.0
    var resultValue: Double = 0.0
    var startTime = 0.0

    /**
     * Picks the highest bucket not above maxSpeed: steps of 10 up to 60 when imperial, else steps
     * of 20 up to 100. For example, metric maxSpeed 73 gives 60. Below 10 or 20 it returns false
     * and leaves targetSpeed unchanged.
     */
    fun selectTargetSpeed(): Boolean {
        if (imperial) {
            if (maxSpeed >= 10 && maxSpeed < 20) {
                targetSpeed = 10
                return true
            }

            if (maxSpeed >= 20 && maxSpeed < 30) {
                targetSpeed = 20
                return true
            }

            if (maxSpeed >= 30 && maxSpeed < 40) {
                targetSpeed = 30
                return true
            }

            if (maxSpeed >= 40 && maxSpeed < 50) {
                targetSpeed = 40
                return true
            }

            if (maxSpeed >= 50 && maxSpeed < 60) {
                targetSpeed = 50
                return true
            }

            if (maxSpeed >= 60) {
                targetSpeed = 60
                return true
            }
        } else {
            if (maxSpeed >= 20 && maxSpeed < 40) {
                targetSpeed = 20
                return true
            }

            if (maxSpeed >= 40 && maxSpeed < 60) {
                targetSpeed = 40
                return true
            }

            if (maxSpeed >= 60 && maxSpeed < 80) {
                targetSpeed = 60
                return true
            }

            if (maxSpeed >= 80 && maxSpeed < 100) {
                targetSpeed = 80
                return true
            }

            if (maxSpeed >= 100) {
                targetSpeed = 100
                return true
            }
        }
        return false
    }

    fun configure(isUnit: Boolean, isDistance: Boolean) {
        state = TestState.IDLE
        this.imperial = isUnit
        this.distanceBased = isDistance
        // Count and step pair up, so the test completes at 6 × 10 = 60 when imperial or 5 × 20 =
        // 100 otherwise, the same ceilings selectTargetSpeed uses.
        this.targetCount = (if (isUnit) 6 else 5).toDouble()
        this.stepSize = (if (isUnit) 10 else 20).toDouble()
        this.speedByTime.clear()
        this.accelByTime.clear()
    }

    /**
     * Clears results but keeps state, startTime, lastTime and lastSpeed, so onSpeedUpdate can call
     * it mid-stream without losing its timing reference.
     */
    fun resetValues() {
        elapsedTime = 0.0
        speedByTime.clear()
        distance = 0.0
        acceleration = 0.0
        maxAcceleration = 0.0
        resultValue = 0.0
        accelByTime.clear()
        maxSpeed = 0.0
        stepsReached = 0.0
    }

    /**
     * lastTime is not cleared, so after reset only samples newer than the last accepted timestamp
     * are processed.
     */
    fun reset() {
        resetValues()
        state = TestState.IDLE
        startTime = 0.0
    }

    fun onSpeedUpdate(speed: Double, timestamp: Double) {
        // Drops samples that are not newer than the last accepted one, and every sample once the
        // test is COMPLETE or CANCELED.
        if (!(timestamp <= lastTime || state === TestState.COMPLETE || state === TestState.CANCELED)) {
            val prev = this.speed
            this.speed = if (imperial) 0.621371111608 * speed else speed
            // Returns before lastTime and lastSpeed are updated, so the next dt spans back to the
            // last differing sample.
            if (prev == this.speed) {
                //忽略数据重复
                return
            }

            // A standstill arms the test, and motion counts only once startTime is set. In
            // distance-based mode, zero speed after arming still takes the testing path.
            if (speed > 0 || (distanceBased && startTime > 0)) {
                if (startTime > 0) {
                    this.state = TestState.TESTING
                    maxSpeed = max(maxSpeed, this.speed)
                    this.elapsedTime = timestamp - startTime
                    speedByTime.put(elapsedTime, this.speed)
                    val dt = timestamp - lastTime
                    // Trapezoid step: the mean of the raw previous and current speeds times dt,
                    // then the constant factors, plus 3.28083989501 when imperial.
                    distance += 0.5 * (speed + lastSpeed) * dt / 60.0 / 60.0 * 1000.0 * (if (imperial) 3.28083989501 else 1.0)
                    this.acceleration = (speed - lastSpeed) * 1000.0 / dt / 60.0 / 60.0 / 9.8
                    accelByTime.put(elapsedTime, this.acceleration)
                    this.maxAcceleration = max(maxAcceleration, this.acceleration)
                    val stepTarget = (this.stepsReached + 1) * stepSize
                    // Example, metric: stepSize 20 and stepsReached 0 give stepTarget 20. With
                    // prev 18, speed 22 and dt 200, ratio is 0.5, so t = elapsedTime − 100, the
                    // interpolated crossing time.
                    if (this.speed >= stepTarget) {
                        val ratio = (this.speed - stepTarget) / (this.speed - prev)
                        val t = this.elapsedTime - ratio * dt
                        this.stepsReached++
                        this.resultValue =
                            stepTarget * 1000.0 / t / 60.0 / 60.0 / 9.8
                        if (this.stepsReached >= this.targetCount) {
                            this.state = TestState.COMPLETE
                        }
                    }
                } else {
                    // Moving with no recorded standstill: wait in WAITING_STOP with cleared
                    // results.
                    this.state = TestState.WAITING_STOP
                    resetValues()
                }
            } else {
                // 静止时记录起点时间，进入准备状态
                startTime = timestamp
                this.state = TestState.READY_TEST
                resetValues()
            }

            lastSpeed = speed
            lastTime = timestamp
        }
    }

    val currentElapsed: String
        /**
         * 格式化已用时间显示（m:ss 或 h:m:ss）
         */
        get() {
            // elapsedTime is divided by 1000. For example, 3,725,000 gives total 3725 and minutes
            // 62, so the result is "1:2:05". At exactly 60 minutes the short form "60:00" is used.
            val total = (elapsedTime.toLong()) / 1000
            val minutes = total / 60
            if (minutes > 60) {
                val hours = total / 3600
                val mins = minutes % 60
                val secs = total % 60
                return String.format(
                    Locale.getDefault(),
                    "%d:%d:%02d",
                    hours, mins, secs
                )
            }
            val secs = total % 60
            return String.format(
                Locale.getDefault(),
                "%d:%02d",
                minutes, secs
            )
        }

    var carInfo: CarInfo = CarInfo()
}
