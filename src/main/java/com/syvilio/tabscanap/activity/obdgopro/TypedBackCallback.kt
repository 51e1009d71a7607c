/*
 * An ActivityAction that presses back on the activity it holds. Type 0 casts that activity to
 * ProFuelReportActivity and any other type to ProQuestionActivity; either way onBackPressed is
 * then called.
 */
package com.syvilio.tabscanap.activity.obdgopro

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import listener.ActivityAction

class TypedBackCallback(activity: BaseWithLayoutActivity, type: Int) :
    ActivityAction {
    private val type: Int
    private val receiver: BaseWithLayoutActivity
    override fun onAction() {
        when (type) {
            0 -> {
                val fuelReportActivity = receiver as ProFuelReportActivity
                fuelReportActivity.onBackPressed()
            }
            else -> {
                val questionActivity = receiver as ProQuestionActivity
                questionActivity.onBackPressed()
            }
        }
    }

    /**
     * Assigns both vals from the constructor arguments; onAction relies on them being set here.
     */
    init {
        this.type = type
        receiver = activity
    }
}
