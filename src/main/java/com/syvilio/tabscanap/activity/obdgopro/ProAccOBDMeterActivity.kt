/*
 * Runs the acceleration test on a dashboard screen fed by the car's reported speed. Each live-data
 * stream event goes through ObdSpeed, which updates AccelerationTest, and the screen then shows
 * the test's speed, acceleration, time and distance. Once the test reports COMPLETE, the engine's
 * stream page is answered with a back flag and the report screen opens.
 */
package com.syvilio.tabscanap.activity.obdgopro

import app.brinorix.AccelerationTest
import app.click.ClickHandler
import app.coding2.ActivityNavigator
import app.coding2.EobdLauncher
import app.common.util.CommonUtils
import com.syvilio.tabscanap.bean.diag.CDispDataStreamNewBeanEvent
import com.syvilio.tabscanap.bean.enumeration.UnitType
import com.syvilio.tabscanap.bean.event.CdispEvent
import com.syvilio.tabscanap.databinding.ActObdgoProAccMeterGpsBinding
import com.syvilio.tabscanap.databinding.LayoutStateAccBinding
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp
import com.syvilio.tabscanap.util.UnitManager
import teststate.TestState

/** Acceleration test in dashboard style, with the speed the car reports (OBD) instead of GPS. */
class ProAccOBDMeterActivity : ProAccActivity() {
    val binding: ActObdgoProAccMeterGpsBinding by lazy { ActObdgoProAccMeterGpsBinding.inflate(layoutInflater) }
    override val layoutState: LayoutStateAccBinding get() = binding.layoutState
    override val rootView get() = binding.root

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(ClickHandler(5, this))
        // Imperial units are chosen when the app's unit type is TYPE_EN.
        AccelerationTest.configure(UnitType.TYPE_EN == UnitManager.getUnitType(), false)
    }

    override fun setupViews() {
        if (!captureStarted) {
            CommonUtils.animateInts(binding.progressRed, "ProgressInt", 0, 100)
                .addListener(AccOBDMeterAnimEndListener(this))
        }
    }

    /** Starts reading the car's live data, or asks to connect the VCI first. */
    fun startMeasure() {
        // Live-data diagnosis starts directly only when startConnectIfDisconnected returns false.
        if (!ActivityNavigator.startConnectIfDisconnected()) {
            EobdLauncher.startEobdDiagnosis(ProFuelConsumptionActivity.DIAGNOSE_LIVE_DATA)
        }
    }

    override fun onCdispEvent(event: CdispEvent) {
        super.onCdispEvent(event)
        // Events that are not live-data pages stop here, after the base class has seen them.
        val stream = ObdSpeed.stream(event) ?: return
        dataStreamEvent = stream as? CDispDataStreamNewBeanEvent
        // The stream is kept even when the page has no speed reading, and in that case nothing on
        // screen changes.
        val speed = ObdSpeed.feed(stream) ?: return
        accHelper.showStatus(AccelerationTest.state)
        // toInt truncates, so 57.9 shows as 57.
        binding.tvSpeed.text = "${speed.toInt()}"
        binding.tvAcceleration.text = AccelerationTest.acceleration.toString()
        binding.tvTime.text = AccelerationTest.currentElapsed
        binding.tvDistance.text = AccelerationTest.distance.toString() + accUnitMap['\u0002']!!.unit
        if (AccelerationTest.state == TestState.COMPLETE) {
            stream.setBackFlag(StdDisp.DF_ID_BACK)
            stream.lockAndSignalAll()
            finishWithCheck(ProAccReportActivity::class.java, true)
        }
    }
}
