/*
 * Runs the acceleration test on a real-road screen, using the speed the car reports and an
 * acceleration gauge. It handles live-data events like the dashboard variant, but it also shows
 * the last speed and moves the gauge to the current acceleration. When AccelerationTest reaches
 * COMPLETE, it answers the engine's stream page with DF_ID_BACK and opens the report.
 */
package com.syvilio.tabscanap.activity.obdgopro

import app.brinorix.AccelerationTest
import app.coding2.ActivityNavigator
import app.coding2.EobdLauncher
import com.syvilio.tabscanap.activity.disp.ClickDispatcher
import com.syvilio.tabscanap.bean.diag.CDispDataStreamNewBeanEvent
import com.syvilio.tabscanap.bean.enumeration.UnitType
import com.syvilio.tabscanap.bean.event.CdispEvent
import com.syvilio.tabscanap.databinding.ActObdgoProAccRealGpsBinding
import com.syvilio.tabscanap.databinding.LayoutStateAccBinding
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp
import com.syvilio.tabscanap.util.UnitManager
import teststate.TestState

/** Acceleration test in real-road view, with the speed the car reports (OBD). */
class ProAccOBDRealActivity : ProAccActivity() {
    val binding: ActObdgoProAccRealGpsBinding by lazy { ActObdgoProAccRealGpsBinding.inflate(layoutInflater) }
    override val layoutState: LayoutStateAccBinding get() = binding.layoutState
    override val rootView get() = binding.root

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(ClickDispatcher(5, this))
        binding.btnOption.setOnClickListener(ProAccOBDClickListener())
        AccelerationTest.configure(UnitType.TYPE_EN == UnitManager.getUnitType(), false)
    }

    override fun setupViews() {
        if (!captureStarted) {
            // Before capture starts, the gauge sweeps from 0 up to 1.5 and back to 0 over one
            // second; the listener is added before start so that it sees the end.
            android.animation.ObjectAnimator.ofFloat(binding.gaugeAcceleration, "value", 0f, 1.5f, 0f).setDuration(1000)
                .apply { addListener(AccOBDRealAnimEndListener(this@ProAccOBDRealActivity)) }.start()
        }
    }

    /** Starts reading the car's live data, or asks to connect the VCI first. */
    fun startMeasure() {
        // Live-data diagnosis is started here only when startConnectIfDisconnected returns false.
        if (!ActivityNavigator.startConnectIfDisconnected()) {
            EobdLauncher.startEobdDiagnosis(ProFuelConsumptionActivity.DIAGNOSE_LIVE_DATA)
        }
    }

    override fun onCdispEvent(event: CdispEvent) {
        super.onCdispEvent(event)
        val stream = ObdSpeed.stream(event) ?: return
        dataStreamEvent = stream as? CDispDataStreamNewBeanEvent
        // With no speed reading, the page is still kept in dataStreamEvent, but the screen is left
        // as it was.
        val speed = ObdSpeed.feed(stream) ?: return
        accHelper.showStatus(AccelerationTest.state)
        binding.tvValue.text = "${speed.toInt()}"
        binding.tvLastSpeed.text = AccelerationTest.lastSpeed.toString()
        binding.tvTime.text = AccelerationTest.currentElapsed
        binding.tvDistance.text = AccelerationTest.distance.toString() + accUnitMap['\u0002']!!.unit
        // The gauge takes a Float, so the acceleration is converted before it is shown.
        binding.gaugeAcceleration.value = AccelerationTest.acceleration.toFloat()
        if (AccelerationTest.state == TestState.COMPLETE) {
            // The back flag is set before the signal, and then the screen closes toward the
            // report.
            stream.setBackFlag(StdDisp.DF_ID_BACK)
            stream.lockAndSignalAll()
            finishWithCheck(ProAccReportActivity::class.java, true)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
