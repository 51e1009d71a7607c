/*
 * Turns a view click into one of many actions, picked by the integer type given at construction.
 * The target is cast to whatever class that branch expects, so type and target must be paired
 * correctly when the listener is created. Branches refresh or dismiss screens, open activities,
 * update a page's state, start a background VIN read, or notify listeners. Any type not listed
 * falls through to a GarageCallback.
 */
package app.click

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.syvilio.tabscanap.activity.BaseActivity
import com.syvilio.tabscanap.activity.normal.MainActivity
import com.syvilio.tabscanap.activity.normal.VciActivity
import com.syvilio.tabscanap.activity.normal.WelcomeActivity
import com.syvilio.tabscanap.activity.obdgo.A1DisclaimersActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity
import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity
import com.syvilio.tabscanap.activity.obdgo.A1SettingActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundApplyActivity
import com.syvilio.tabscanap.activity.obdgopro.ProWelcomeActivity
import com.syvilio.tabscanap.bean.enumeration.OrderStatus
import com.syvilio.tabscanap.bean.intent.GarageEditIntent
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog
import com.syvilio.tabscanap.dialog.obdgopro.VinReadObserver
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.ThreadUtils
import com.syvilio.tabscanobdpro.R
import garage.GarageCallback
import app.dialog.MessageBoxDialog
import popup.CarInfoPopup
import app.brinorix.AccStateView

/*点击事件 调度器*/
class ClickDispatcher(val type: Int,val target: Any) : View.OnClickListener
{
    // The cast in each branch is not checked against type when the dispatcher is built; a
    // mismatched target throws ClassCastException only when the view is clicked.
    override fun onClick(v: View?) {
        when(type)
        {
            0->{
                val that = target as BaseActivity
                that.refreshLayouts()
            }
            1->{
                val that = target as Dialog
                that.dismiss()
            }

            2->{
                val that = target as VciActivity
                VciActivity.handleClick(that)
            }

            3->{
                val that = target as WelcomeActivity
                // The flag is written before the main screen opens; branch 8 writes the same key
                // for its own welcome screen.
                SPUtils.getInstance().put("is_first_enter_app",false)
                that.openActivitySingleTop(MainActivity::class.java,true)
            }

            4->{
                val that = target as A1PersonalActivity
                that.openActivity(A1SettingActivity::class.java);
            }

            5 -> {
                val that = target as ProLoginActivity
                that.openActivity(A1DisclaimersActivity::class.java)
            }

            6 -> {
                val that = target as ProOrderDetailActivity
                // The order status decides the text: the cancel tip if OrderStatus.cancelable
                // accepts it, the delete tip otherwise.
                val tip = if (OrderStatus.cancelable(that.mOrderGoods.status)) ResUtils.getString(R.string.tip_cancel_order) else ResUtils.getString(
                    R.string.tip_delete_order
                )
                // baseDialog is reused, so its message is set again on every click before it is
                // shown.
                that.baseDialog.setMessage(tip)
                that.baseDialog.show()
            }

            7 -> {
                val it = target as ProRefundApplyActivity
                it.onBackPressed()
            }

            8->{
                val that = target as ProWelcomeActivity
                SPUtils.getInstance().put("is_first_enter_app", false)
                that.openActivityAndFinish(ProMainActivity::class.java, true)
            }

            9 -> {
                val that = target as MessageBoxDialog
                // The back flag is set before lockAndSignalAll runs, so it is already in place
                // when that call happens; the dialog closes only after both steps.
                that.message.setBackFlag(50331903)
                that.message.lockAndSignalAll()
                that.dismiss()
            }
            10 -> {
                val that = target as ProBrandSelectDialog.ConfirmPage
                that.dialog.navigateTo(ProBrandSelectDialog.Step.BRAND, true)
            }
            11 -> {
                val that = target as ProBrandSelectDialog.VinPage
                // A VciStatus of 0 opens the connect screen instead, and the return leaves
                // VIN_CODE and the page state untouched.
                if (JNIConstant.VciStatus == 0) {
                    ResUtils.startActivity(A1OBDConnectActivity::class.java)
                    return
                }
                // The shared VIN_CODE is cleared and the page is marked pending before the read
                // starts, so stale values are gone by the time the background task runs.
                JNIConstant.VIN_CODE = ""
                that.vinPending = true
                that.vinHint.text = ResUtils.getString(R.string.reading_vin)
                that.vinHint.setTextColor(ResUtils.getColor(R.color.color_grey2))
                that.vinWheel.visibility = View.VISIBLE
                that.vinButton.visibility = View.GONE
                // All view changes happen on the click thread before the work is handed to
                // ThreadUtils.
                that.vinWheel.startWheel()
                // The page itself is handed to VinReadObserver, which runs through
                // ThreadUtils.execute; this click does not wait for it.
                ThreadUtils.execute(VinReadObserver(that))
            }

            12->{
                val that = target as ProGarageDialog
                val garageEditIntent = GarageEditIntent();
                garageEditIntent.isAddCar = true
                garageEditIntent.isLockEditVin = false
                val intent = Intent()
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the dialog's context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClass(that.context, A1GarageAddCarActivity::class.java)
                // The receiving screen must read the same "GarageEditIntent" key. These values ask
                // for a new car with the VIN field editable.
                intent.putExtra("GarageEditIntent",garageEditIntent)
                that.context.startActivity(intent)
                // The dialog closes only after the activity has been requested.
                that.dismiss()
            }
            13->{
                val that = target as BrandSelectDialog.YearSelectPage
                that.owner.pushStep(BrandSelectDialog.DialogStep.HINT);
            }

            14->{
                val that = target as CarInfoPopup
                // Action code 1 is passed along with the popup's carInfo. If listener is null, no
                // call is made but the popup still closes.
                that.listener?.handleCarAction(
                    1,
                    that.carInfo
                )
                that.dismiss();
            }

            15 -> {
                val that = target as AccStateView
                // With no listener set, this click does nothing.
                that.listener?.onRetry();
            }
            else->{
                val that = target as GarageCallback
                // Taps that isFastClick reports as too quick are dropped, so repeated taps do not
                // run the owner's callback again.
                if (!ResUtils.isFastClick()) {
                    that.owner.callback.run()
                }
            }
        }
    }
}
