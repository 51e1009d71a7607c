package com.syvilio.tabscanap.activity.obdgopro

import app.brinorix.AccelerationTest
import app.trip.FuelRateCalculator
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent
import com.syvilio.tabscanap.bean.event.CdispEvent
import com.syvilio.tabscanap.bean.event.CdispType
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel

/** The vehicle speed (PID 0x0D, km/h) of an engine live-data page, fed to the acceleration test. */
internal object ObdSpeed {
    fun stream(event: CdispEvent): CDispDataStreamBeanEvent? =
        if (event.type == CdispType.STREAM) DiagnosticViewModel.getInstance().getBeanEvent(event) as? CDispDataStreamBeanEvent else null

    /** Feeds the speed of the page to the test; the speed, or null when the car does not report it. */
    fun feed(stream: CDispDataStreamBeanEvent): Double? {
        val speed = FuelRateCalculator.pidValue(stream, 0x0D) ?: return null
        AccelerationTest.onSpeedUpdate(speed, System.currentTimeMillis() / 1000.0)
        return speed
    }
}
