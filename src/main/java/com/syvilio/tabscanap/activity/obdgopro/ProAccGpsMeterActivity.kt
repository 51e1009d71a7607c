/*
 * Meter-style GPS acceleration screen. It registers with the shared SensorLocationTracker and
 * feeds each fix's speed into the shared AccelerationTest. It then mirrors the test's state and
 * readings on the gauges and opens the report once the test is COMPLETE. setupListeners resets the
 * test before registering, and onDestroy unregisters again. setupViews plays an intro sweep on the
 * bars, texts and compass, and updateAzimuth shifts the sensor azimuth onto the compass dial.
 */
package com.syvilio.tabscanap.activity.obdgopro

import teststate.TestState as AccState
import app.brinorix.AccStateView
import app.brinorix.AccelerationTest
import android.annotation.SuppressLint
import android.location.Location
import listener.SensorListener
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher
import com.syvilio.tabscanap.bean.enumeration.UnitType
import com.syvilio.tabscanap.databinding.ActObdgoProAccMeterGpsBinding
import com.syvilio.tabscanap.databinding.LayoutStateAccBinding
import com.syvilio.tabscanap.util.UnitManager
import app.common.util.CommonUtils
import app.data2.SensorLocationTracker

class ProAccGpsMeterActivity : ProAccActivity(), SensorListener {
    private val bindingLazy = lazy {
        ActObdgoProAccMeterGpsBinding.inflate(layoutInflater)
    }
    override val layoutState: LayoutStateAccBinding
        get() = binding.layoutState
    override val rootView get() = binding.root

    /**
     * Inflated on first access; layoutState and rootView both read through it, so whichever is
     * used first triggers inflation.
     */
    val binding: ActObdgoProAccMeterGpsBinding by bindingLazy

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(NormalClickDispatcher(5, this))
        // A finished run leaves the shared test COMPLETE; opening starts it again as at rest, so
        // the first fix at standstill keeps it IDLE and shows the start button.
        AccelerationTest.reset()
        AccelerationTest.speed = 0.0
        SensorLocationTracker.InstanceHolder.instance.addListener(this)
        accHelper.listener = object : AccStateView.Listener {
            override fun onStart() {
                // The unit setting is read again on each start press, so a unit change between
                // runs is picked up; the first argument is true only for TYPE_EN units.
                AccelerationTest.configure(UnitType.TYPE_EN == UnitManager.getUnitType(), true)
                // Only for distance-based tests: the start time is cleared, lastTime is set to now
                // in the same seconds unit that onLocationChanged passes, and the state goes back
                // to IDLE with fresh values.
                if (AccelerationTest.distanceBased) {
                    AccelerationTest.startTime = 0.0
                    AccelerationTest.lastTime = System.currentTimeMillis() / 1000.0
                    AccelerationTest.state = AccState.IDLE
                    AccelerationTest.resetValues()
                }
            }

            override fun onRetry() {
                // Retry only resets the shared test; the next fix then drives the status shown.
                AccelerationTest.reset()
            }
        }
    }

    override fun onDestroy() {
        // Removed first, so the tracker stops calling this activity before the base class tears it
        // down.
        SensorLocationTracker.InstanceHolder.instance.removeListener(this)
        super.onDestroy()
    }

    override fun setupViews() {
        // The intro sweep is skipped once captureStarted is true; this class only reads the flag.
        if (!captureStarted) {
            binding.progressBlue.setBackgroundColors(intArrayOf(-13670814, -14926234, -11391130))
            binding.progressBlue.setProgressColors(intArrayOf(-9507357, -12480531, -4296979))
            binding.progressBlue.invalidate()
            binding.progressRed.setBackgroundColors(intArrayOf(-10069217, -10076647, -10082790))
            binding.progressRed.setProgressColors(intArrayOf(-862391, -879557, -894659))
            binding.progressRed.invalidate()
            binding.progressCompass.setBackgroundColors(intArrayOf(-8412749))
            binding.progressCompass.setProgressColors(intArrayOf(-8412749))
            // The compass bar is scaled 0 to 360 to match degrees, while all three bars animate
            // from 0 to 100.
            binding.progressCompass.setMax(360)
            binding.progressCompass.invalidate()

            CommonUtils.animateInts(binding.progressBlue, "ProgressInt", 0, 100)
            CommonUtils.animateInts(binding.progressRed, "ProgressInt", 0, 100)
            CommonUtils.animateInts(binding.progressCompass, "ProgressInt", 0, 100)

            CommonUtils.animateFloats(binding.tvAcceleration, "TextFloatValue1", 0f, 1.5f)
            CommonUtils.animateFloats(
                binding.tvSpeed,
                "TextFloatValue0",
                accUnitMap.get('\u0004')!!.minimum,
                accUnitMap.get('\u0004')!!.maximum
            )

            //指南针箭头指示片
            CommonUtils.animateFloats(binding.ivCompassArrow, "Rotation", 0f, 360f)
            CommonUtils.animateInts(binding.compassView, "Azimuth", 0, 360)
            // Only the azimuth text animation gets AccGpsMeterAnimEndListener, so that listener
            // runs when this sweep ends.
            CommonUtils.animateInts(binding.tvAzimuth, "TextValue", 0, 360)
                .addListener(AccGpsMeterAnimEndListener(this))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateAzimuth(azimuth: Long, pitch: Long) {
        // A negative azimuth is brought into 0..360, then turned by 90° and wrapped. For example,
        // -30 becomes 330, plus 90 gives 420, and minus 360 gives 60. An input of exactly 270
        // gives 360, not 0, because only values above 360 wrap.
        val azimuthTurn = if (azimuth < 0) azimuth + 360 else azimuth
        //1、从 0 度开始
        var _azimuth = azimuthTurn + 90
        if (_azimuth > 360) {
            _azimuth -= 360
        }
        binding.compassView.setAzimuth(_azimuth.toInt())
        binding.tvAzimuth.text = "${_azimuth}°"
        binding.ivCompassArrow.rotation = _azimuth.toFloat()
    }

    @SuppressLint("SetTextI18n")
    override fun onLocationChanged(location: Location) {
        // Time is passed in seconds with millisecond fractions, e.g. 1234567 ms becomes 1234.567.
        // Speed is passed even when hasSpeed() is false, and Location then reports 0. Location.speed
        // is in metres per second; the test counts in km/h.
        AccelerationTest.onSpeedUpdate(location.speed * 3.6, System.currentTimeMillis() / 1000.0)
        // The status is refreshed on every fix, whether or not the fix carries a speed.
        accHelper.showStatus(AccelerationTest.state)
        // The speed in km/h is truncated, not rounded, for display.
        if (location.hasSpeed()) binding.tvSpeed.text = "${(location.speed * 3.6).toInt()}"
        // Accuracy and altitude keep their last shown values when a fix lacks them.
        if (location.hasAccuracy()) binding.tvAccuracy.text = "${location.accuracy.toInt()}m"
        if (location.hasAltitude()) binding.tvAltitude.text = "${location.altitude.toInt()}m"

        binding.tvAcceleration.text = AccelerationTest.acceleration.toString()
        binding.tvTime.text = AccelerationTest.currentElapsed
        binding.tvDistance.text = AccelerationTest.distance.toString() + accUnitMap['\u0002']!!.unit
        // 加速度测试 测试是否结束
        if (AccelerationTest.state == AccState.COMPLETE) {
            // The test stays COMPLETE until it is reset, which setupListeners does when this
            // screen is opened again.
            finishWithCheck(ProAccReportActivity::class.java, true)
        }
    }
}
