/*
 * Writes the pay-deadline hint on the order detail screen. The string resource is filled with the
 * formatted remaining time, payDeadline minus the stored time.
 */
package com.syvilio.tabscanap.activity.obdgopro

import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R

class OrderTopayTimeRunnable(private val activity: ProOrderDetailActivity, private val time: Long) : Runnable {

    override fun run() {
        activity.getBinding().tvTopayTime.text = java.lang.String.format(
            ResUtils.getString(R.string.topay_time_hint), ResUtils.formatTime(activity.payDeadline - time)
        )
    }

}
