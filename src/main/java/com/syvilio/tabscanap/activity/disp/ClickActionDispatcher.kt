/*
 * Routes clicks from many screens, dialogs and widgets through one View.OnClickListener: the
 * constructor fixes an integer actionId and a target object, and onClick switches on actionId,
 * casts target to the type that case expects and calls into it. The id and target must be paired
 * correctly when the listener is built, since a target of another type throws ClassCastException
 * on the first click. Any id outside 0 to 18 falls into the else branch, which treats the target
 * as an ESearchView. Most cases navigate, dismiss or toggle a view, while case 10 loads brand
 * functions through a five-minute cache kept in the shared BrandData.instance.
 */
package com.syvilio.tabscanap.activity.disp

import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.blankj.utilcode.util.SPUtils
import com.syvilio.tabscanap.activity.normal.WelcomeActivity
import com.syvilio.tabscanap.activity.obdgo.A1DataStreamActivity
import com.syvilio.tabscanap.activity.obdgo.A1PrivacyPolicyActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsRealActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccReportActivity
import com.syvilio.tabscanap.activity.obdgopro.ProDiagSelectActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPayWayActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsScheduleActivity
import com.syvilio.tabscanap.activity.obdgopro.ProWelcomeActivity
import com.syvilio.tabscanap.bean.net.ProBrand
import com.syvilio.tabscanap.bean.net.ProBrandFun
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog
import com.syvilio.tabscanap.util.ActivityStack
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.util.VersionUtils
import com.syvilio.tabscanap.widget.hardcustom.ESearchView
import com.syvilio.tabscanobdpro.R
import com.xiaomi.push.BackendApi

import app.brinorix.AccStateView
import app.coding2.ActivityNavigator
import popup.CarInfoPopup.CarSelectListener as CarActionHandler
import brand.BrandData
import r2.BrandFunCallback
import car.BrandSelectCallback
import app.dialog.MessageBoxDialog
import editdialog.EditDialogController
import popup.CarInfoPopup

/**
 * Shared click listener; actionId selects which action runs on [target].
 */
class ClickActionDispatcher(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * The clicked view v is never read; everything the click does comes from the two constructor
     * fields.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Because target is a private val, the cast smart-casts it, so the rest of the
                // branch uses it as this type without further casts.
                target as CarDispInputActivity
                // Only GONE counts as hidden: a VISIBLE or INVISIBLE panel goes to the else
                // branch, is set to GONE and gets the up image, while a gone panel is shown with
                // the down image.
                if (target.coordinatorLayout.visibility == View.GONE) {
                    target.coordinatorLayout.visibility =View.VISIBLE
                    target.floatingActionButton.setImageResource(R.drawable.btn_floating_down)
                }else {
                    target.coordinatorLayout.visibility =View.GONE
                    target.floatingActionButton.setImageResource(R.drawable.btn_floating_up)
                }

            }
            1 -> { // Next button
                target as WelcomeActivity
                // Moves the pager one page forward but stops at the last fragment, so with 3
                // fragments a click on item 2 does nothing because 2 is not less than 2.
                if(target.binding.viewPager.currentItem < target.fragments.size-1) {
                    target.binding.viewPager.currentItem =  target.binding.viewPager.currentItem+1
                }
            }
            2 -> { // "搜索"
                A1DataStreamActivity.expandSearchView(target as A1DataStreamActivity)
            }
            3 -> { // back
                target as ProAccGpsRealActivity
                target.onBackPressed()
            }
            4 -> {
                target as ProAccReportActivity
                // loadReport runs in the activity's lifecycleScope, so the coroutine is cancelled
                // when that lifecycle is destroyed.
                target.lifecycleScope.launch { target.loadReport() }
            }
            5 -> { // Cancel / back event
                target as ProDiagSelectActivity
                // The back flag is set before lockAndSignalAll, so it is already in place when
                // waiting threads are released; ClickActionDispatcher and NormalClickDispatcher
                // set different values on the same kind of event.
                target.selectEvent.setBackFlag(50331648)
                target.selectEvent.lockAndSignalAll()
            }
            6 -> {
                target as ProLoginActivity
                target.goActivity(A1PrivacyPolicyActivity::class.java)
            }
            7 -> { // pay an unpaid order
                target as ProOrderDetailActivity
                // Only status 0 opens the payment screen, with the order passed under the
                // "ProGoodsOrder" extra; any other status makes the click do nothing.
                if(target.mOrderGoods.status == 0) {
                    val r = Intent().apply {
                        setClass(target, ProPayWayActivity::class.java)
                        putExtra("ProGoodsOrder",target.mOrderGoods)
                    }
                    target.startActivity(r)
                }
            }
            8 -> {
                target as ProPointsActivity
                // When navigateToLoginIfNeeded returns true nothing is launched here, the schedule
                // screen is only stored in loginTarget; otherwise it opens directly.
                if(ActivityNavigator.navigateToLoginIfNeeded()){
                    VersionUtils.loginTarget  = ProPointsScheduleActivity::class.java
                }else {
                    target.launchActivity(ProPointsScheduleActivity::class.java, false)
                }
            }
            9 -> {
                target as ProWelcomeActivity
                // The first-entry preference is written as false before ProMainActivity is
                // launched.
                SPUtils.getInstance().put("is_first_enter_app", false)
                target.launchActivity(ProMainActivity::class.java,true)
            }
            10 -> { // 品牌车型
                // Here the target is a ProBrand data object, not a view, and it becomes the
                // selected brand in the shared BrandData singleton.
                val matchBrandId = target as ProBrand
                val selectContext = BrandData.instance
                selectContext.brand = matchBrandId
                run {
                    // The dialog is built on whichever activity is on top of ActivityStack, and
                    // that activity must be an AppCompatActivity or the cast throws.
                    val context = ActivityStack.getInstance().getTopActivity() as androidx.appcompat.app.AppCompatActivity
                    val dialog = selectContext.brandDialog
                    // the existing dialog is kept only when it belongs to the current activity
                    val reuse = dialog != null && context.localClassName == dialog.ownerActivity.let { activity ->
                        if (activity != null && !activity.isFinishing) activity.localClassName else ""
                    }
                    if (!reuse) {
                        selectContext.brandDialog = BrandSelectDialog(
                            context, context.lifecycle
                        )
                        selectContext.brandDialog.setGravity(Gravity.BOTTOM)
                        // A new dialog is handed to the existing callback; a BrandSelectCallback
                        // is created and added as a listener only while callback is null, so
                        // repeated clicks do not register it again.
                        selectContext.callback?.let { it.dialog =  selectContext.brandDialog} ?: run {
                            selectContext.callback = BrandSelectCallback(
                                selectContext.brandDialog
                            )
                            selectContext.addListener(selectContext.callback!!)
                        }
                    }
                }
                val brandId = matchBrandId.brandId
                //5分钟以内的缓存
                if(selectContext.lastLoadTime > System.currentTimeMillis() - 1000 * 60 * 5 &&
                    selectContext.brandFunctions.size>0 && selectContext.brandFunctions[0].brandId == brandId) {
                    selectContext.showCachedFuns()
                    return
                }
                // On a cache miss, every listener gets onEmptyResult before the request is sent,
                // and the response later goes to a BrandFunCallback built on the same BrandData.
                selectContext.snapshotListeners().forEach {
                    it.onEmptyResult()
                }
                val params: HashMap<String?, Any?> =
                    HashMap<String?, Any?>()
                // The request carries the user language and the brand id, and its response is
                // parsed as ProBrandFun.
                params["language"] = UserUtils.getLanguage()
                params["brandId"] = brandId
                BackendApi.get(
                    "api/obdgo-pro-vehicle-functions-list",
                    params, ProBrandFun::class.java, BrandFunCallback( selectContext)
                ).b()
            }
            11 -> { // btnNo
                target as MessageBoxDialog
                // The flag is set and waiters are signalled before the dialog is dismissed.
                target.message.setBackFlag(50331648)
                target.message.lockAndSignalAll()
                target.dismiss()
            }
            12 -> { //btnCancel
                target as EditDialogController
                target.dismiss()
            }
            13 -> {
                target as ProBrandSelectDialog
                target.goBack()
            }
            14 -> {
                target as ProCodingDataDialog
                // In mode 1 the button steps back to mode 0 and redraws the dialog instead of
                // closing it; from any other mode it dismisses.
                if(target.mode == 1){
                    target.mode = 0
                    target.refreshView()
                }else {
                    target.dismiss()
                }
            }
            15 -> { // dismiss
                target as ProGarageDialog
                target.dismiss()
            }
            16 -> {
                target as BrandSelectDialog
                target.goBack()
            }
            17 -> { // dismiss
                target as CarInfoPopup
                // A non-null listener is cast to CarActionHandler and gets action 2 with the
                // current carInfo before the popup closes, and a listener of another type throws;
                // with a null listener the popup is only dismissed.
                target.listener?.let {
                    (it as CarActionHandler).handleCarAction(2, target.carInfo)
                }
                target.dismiss()
            }
            18 -> { // 开始测试
                target as AccStateView
                // A null listener makes this click do nothing.
                target.listener?.onStart()
            }
            else -> { // 搜索图标
                // This branch also gets any negative actionId or one above 18, and setting
                // isIconified to false opens the search field.
                val searchView = target as ESearchView
                searchView.isIconified = false
            }
        }
    }
}
