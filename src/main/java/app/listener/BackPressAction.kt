/*
 * Turns a kind number into a back action: kinds 0 to 5 cast target to one specific activity and
 * call its onBackPressed, and every other kind ignores target and asks PageNavigator to go back.
 */
package app.listener

import listener.ActivityAction
import com.syvilio.tabscanap.activity.obdgo.A1PrivacyPolicyActivity
import com.syvilio.tabscanap.activity.obdgopro.ProCodingActivity
import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPayWayActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsScheduleActivity
import com.syvilio.tabscanap.activity.obdgopro.ProTestVersionActivity
import navigation.PageNavigator

/**
 * target must be an instance of the activity class paired with kind; a mismatch makes the cast
 * throw a ClassCastException, and a null target throws a NullPointerException.
 */
class BackPressAction(val kind: Int, val target: Any?) : ActivityAction {

    override fun onAction() {
        when (kind) {
            0 -> {
                val a = target as A1PrivacyPolicyActivity
                a.onBackPressed()
                return
            }

            1 -> {
                val a = target as ProCodingActivity
                return a.onBackPressed()
            }

            2 -> {
                val a = target as ProExpertListActivity
                return a.onBackPressed()
            }

            3 -> {
                val a = target as ProPayWayActivity
                return a.onBackPressed()
            }

            4 -> {
                val a = target as ProPointsScheduleActivity
                return a.onBackPressed()
            }

            5 -> {
                val a = target as ProTestVersionActivity
                return a.onBackPressed()
            }

            else -> {
                PageNavigator.instance.back()
                return
            }
        }
    }
}
