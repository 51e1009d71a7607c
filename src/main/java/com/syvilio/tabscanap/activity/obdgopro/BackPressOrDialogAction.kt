/*
 * Follows the same scheme as BackPressAction for another set of screens: types 0 to 4 call
 * onBackPressed on the activity passed as data, and any other type expects ProMeterMainFragment
 * and shows its garage dialog.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.view.Gravity
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog
import com.syvilio.tabscanap.fragment.obdgopro.ProMeterMainFragment
import listener.ActivityAction
import app.coding2.ActivityNavigator

class BackPressOrDialogAction(private val type: Int, private val data: Any) : ActivityAction {
    override fun onAction() {
        when (type) {
            0 -> (data as ProAccChooseActivity).apply {
                onBackPressed()
            }
            1 -> (data as ProDiagSelectActivity).apply {
                onBackPressed()
            }
            2 -> (data as ProMeterDarkActivity).apply {
                onBackPressed()
            }
            3 -> (data as ProOrderDetailActivity).apply {
                onBackPressed()
            }
            4 -> (data as ProToAppraiseActivity).apply {
                onBackPressed()
            }
            else -> (data as ProMeterMainFragment).apply {
                // A true result from navigateToLoginIfNeeded skips the dialog; otherwise the
                // fragment's garageDialog is created once with bottom gravity, kept in the
                // fragment and shown again on each later action.
                if (!ActivityNavigator.navigateToLoginIfNeeded()) {
                    if (null == garageDialog) {
                        this.garageDialog = ProGarageDialog(context)
                        garageDialog!!.setDialogGravity(Gravity.BOTTOM)
                    }
                    this.garageDialog!!.show()
                }
            }
        }
    }
}
