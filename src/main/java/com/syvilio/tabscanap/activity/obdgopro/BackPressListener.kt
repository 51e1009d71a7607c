/*
 * Forwards a back action to the given activity by type: 0 for ProMeterLightActivity, 1 for
 * ProNickNameChangeActivity and any other value for ProToolsActivity, with the cast failing if the
 * activity is of another class.
 */
package com.syvilio.tabscanap.activity.obdgopro

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import listener.ActivityAction

class BackPressListener(
    private val activity: BaseWithLayoutActivity,
    private val type: Int,
) : ActivityAction {
    override fun onAction() {
        when (type) {
            0 -> (activity as ProMeterLightActivity).apply {
                onBackPressed()
            }
            1 -> (activity as ProNickNameChangeActivity).apply {
                onBackPressed()
            }
            else -> (activity as ProToolsActivity).apply {
                onBackPressed()
            }
        }
    }
}
