/*
 * Routes a back action to one of five screen types: the held activity is cast to the class that
 * kind selects, and that screen's onBackPressed is called. It holds no state beyond the two
 * constructor values.
 */
package app.listener

import listener.ActivityAction

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgopro.ProExpertInputActivity
import com.syvilio.tabscanap.activity.obdgopro.ProMeterNumberActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsRuleActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity

/**
 * Closes the given screen through its back handling; [kind] selects the screen type.
 */
class BackPressHandler(
    val activity: BaseWithLayoutActivity,
    val kind: Int
) : ActivityAction {
    override fun onAction() {
        // Values 0 to 3 each select one screen. Any other value, negative ones included, falls to
        // the else branch and is treated as ProRefundActivity. If kind and the real activity class
        // disagree, the cast throws ClassCastException before any back handling runs.
        when (kind) {
            0 -> {
                val a1GarageAddCarActivity = activity as A1GarageAddCarActivity
                a1GarageAddCarActivity.onBackPressed()
            }
            1 -> {
                val proExpertInputActivity = activity as ProExpertInputActivity
                proExpertInputActivity.onBackPressed()
            }
            2 -> {
                val proMeterNumberActivity = activity as ProMeterNumberActivity
                proMeterNumberActivity.onBackPressed()
            }
            3 -> {
                val proPointsRuleActivity = activity as ProPointsRuleActivity
                proPointsRuleActivity.onBackPressed()
            }
            else -> {
                val proRefundActivity = activity as ProRefundActivity
                proRefundActivity.onBackPressed()
            }
        }
    }
}
