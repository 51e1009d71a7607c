/*
 * Live-view GPS acceleration screen that also records the screen during a run. It registers with
 * SpeechPlayer, creating its TextToSpeech if needed, and with SensorLocationTracker. setupViews
 * asks for screen-capture permission, and a start press starts ScreenRecorder. Each fix drives the
 * shared AccelerationTest and updates speed, last speed, time, distance and the acceleration
 * gauge. On COMPLETE it stops recording and opens the report, and onDestroy undoes each
 * registration and stops ScreenRecorderService.
 */
package com.syvilio.tabscanap.activity.obdgopro

import teststate.TestState as AccState
import app.brinorix.AccStateView
import app.brinorix.AccelerationTest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.projection.MediaProjectionManager
import android.speech.tts.TextToSpeech
import listener.Listener
import listener.SensorListener
import com.blankj.utilcode.util.Utils
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher
import com.syvilio.tabscanap.bean.enumeration.UnitType
import com.syvilio.tabscanap.databinding.ActObdgoProAccRealGpsBinding
import com.syvilio.tabscanap.databinding.LayoutStateAccBinding
import com.syvilio.tabscanap.service.ScreenRecorderService
import com.syvilio.tabscanap.util.UnitManager
import app.data2.ScreenRecorder
import app.data2.SensorLocationTracker
import app.data2.SpeechPlayer

class ProAccGpsRealActivity : ProAccActivity(),
    Listener, SensorListener {
    private val bindingLazy = lazy {
        ActObdgoProAccRealGpsBinding.inflate(layoutInflater)
    }
    override val layoutState: LayoutStateAccBinding
        get() = bindingLazy.value.layoutState
    /**
     * The binding is only reached through bindingLazy.value, and the first read inflates the
     * layout.
     */
    override val rootView get() = bindingLazy.value.root

    override fun setupListeners() {
        // 播放器监听
        SpeechPlayer.InstanceHolder.instance.run {
            addListener(this@ProAccGpsRealActivity)
            // Locking on the player instance makes the check and the replacement a single step for
            // any code that locks the same object.
            synchronized(this) {
                // 未创建或初始化失败时重新创建 TTS
                if (tts == null || status != 0) {
                    // The player itself is passed as the init listener of the new engine.
                    tts = TextToSpeech(Utils.getApp(), this)
                }
            }
        }
        // A finished run leaves the shared test COMPLETE; opening starts it again as at rest, so
        // the first fix at standstill keeps it IDLE and shows the start button.
        AccelerationTest.reset()
        AccelerationTest.speed = 0.0
        SensorLocationTracker.InstanceHolder.instance.addListener(this)
        val binding = bindingLazy.value
        binding.btnBack.setOnClickListener(ClickActionDispatcher(3, this))
        val listener = ProAccGpsClickListener()
        binding.btnOption.setOnClickListener(listener)
        //重置
        accHelper.listener = object : AccStateView.Listener {
            override fun onStart() {
                AccelerationTest.configure(UnitType.TYPE_EN == UnitManager.getUnitType(), true)
                if (AccelerationTest.distanceBased) {
                    AccelerationTest.startTime = 0.0
                    AccelerationTest.lastTime = System.currentTimeMillis() / 1000.0
                    AccelerationTest.state = AccState.IDLE
                    AccelerationTest.resetValues()
                }
                // Recording starts on each start press, after the test is configured, and
                // onLocationChanged stops it when the test completes.
                ScreenRecorder.InstanceHolder.instance.start()
            }

            override fun onRetry() {
                AccelerationTest.reset()
            }
        }
    }

    override fun setupViews() {
        if (!captureStarted) {
            // Location listening is started only once per activity, even if setupViews runs again.
            captureStarted = true
            SensorLocationTracker.InstanceHolder.instance.startListening()
        }
        // The result of this prompt comes back to ProAccActivity.onActivityResult under request
        // code 983, which finishes the screen on cancel.
        val intent = (Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        if (intent != null) startActivityForResult(intent, 983)
    }

    override fun onDestroy() {
        super.onDestroy()
        SpeechPlayer.InstanceHolder.instance.run {
            removeListener(this@ProAccGpsRealActivity)
            pruneListeners()
        }
        SensorLocationTracker.InstanceHolder.instance.removeListener(this)
        // Stopping the service here ends it even when the test never reached COMPLETE.
        stopService(Intent(this, ScreenRecorderService::class.java))
    }

    override fun updateAzimuth(azimuth: Long, pitch: Long) {
        val azimuthTurn = if (azimuth < 0) azimuth + 360 else azimuth
        //1、从 0 度开始
        var _azimuth = azimuthTurn + 90
        if (_azimuth > 360) {
            _azimuth -= 360
        }
        val binding = bindingLazy.value
        binding.tvValue.text = "${_azimuth}°"
        // The horizon image turns against the pitch: a pitch of 10 gives a rotation of -10.
        binding.ivHorizon.rotation = (-pitch).toFloat()
    }

    override fun onLocationChanged(location: Location) {
        val binding = bindingLazy.value
        // Location.speed in metres per second times 3.6 gives km/h, and the time is passed in
        // seconds, the same as on the meter screen.
        AccelerationTest.onSpeedUpdate(location.speed * 3.6, System.currentTimeMillis() / 1000.0)
        accHelper.showStatus(AccelerationTest.state)
        if (location.hasSpeed()) binding.tvValue.text = "${(location.speed * 3.6).toInt()}"
        binding.tvLastSpeed.text = AccelerationTest.lastSpeed.toString()
        binding.tvTime.text = AccelerationTest.currentElapsed
        binding.tvDistance.text = AccelerationTest.distance.toString() + accUnitMap['\u0002']!!.unit
        binding.gaugeAcceleration.value = AccelerationTest.acceleration.toFloat()
        // 加速度测试 测试是否结束
        if (AccelerationTest.state == AccState.COMPLETE) {
            // Recording is stopped before the screen hands over to the report.
            ScreenRecorder.InstanceHolder.instance.stop()
            finishWithCheck(ProAccReportActivity::class.java, true)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
