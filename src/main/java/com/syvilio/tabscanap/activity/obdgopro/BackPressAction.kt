/*
 * Runs a back action for one of several screens chosen by type: types 0 to 3 call onBackPressed on
 * the matching activity, and every other value treats data as ProReportMainFragment and opens its
 * garage picker instead.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.view.Gravity
import com.syvilio.tabscanap.activity.tech.GoodsActivity
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment
import listener.ActivityAction
import app.coding2.ActivityNavigator

class BackPressAction(private val type: Int, private val data: Any) : ActivityAction {
    override fun onAction() {
        when (type) {
            0 -> (data as PayPageActivity).apply {
                onBackPressed()
            }
            1 -> (data as ProMyOrdersActivity).apply {
                onBackPressed()
            }
            2 -> (data as ProQuestionListActivity).apply {
                onBackPressed()
            }
            3 -> (data as GoodsActivity).apply {
                onBackPressed()
            }
            else -> (data as ProReportMainFragment).apply {
                // The garage dialog opens only when navigateToLoginIfNeeded returns false; it is
                // built once, placed at the bottom, and reused on later actions.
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
