/*
 * Routes clicks from many screens through one View.OnClickListener. kind picks a branch in
 * onClick, which casts target to the type that branch expects and runs that screen's action. The
 * cast is checked only when a click arrives, so pairing a kind with the wrong target throws
 * ClassCastException then, not at construction. Kinds 0 to 18 each have a branch, and any other
 * value falls to the title-bar branch. The dispatcher keeps no state beyond kind and target.
 */
package com.syvilio.tabscanap.activity.disp

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.syvilio.tabscanap.activity.normal.SplashActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgo.A1LoginOrRegisterActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccOBDRealActivity
import com.syvilio.tabscanap.activity.obdgopro.ProExpertActivity
import com.syvilio.tabscanap.activity.obdgopro.ProFindPwdActivity
import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProNickNameChangeActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRegisterActivity
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingDataAdapter
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent
import com.syvilio.tabscanap.bean.net.CarInfo
import com.syvilio.tabscanap.dialog.SelectCarDialog
import com.syvilio.tabscanap.dialog.obdgo.A1BottomDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingAppraiseDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProPicturePickWayDialog
import com.syvilio.tabscanap.fragment.tech.CodingAllFragment
import com.syvilio.tabscanap.util.ApkInstaller
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.StrUtils
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar
import com.syvilio.tabscanobdpro.R
import app.data2.RegisterManager
import app.data2.VehicleSelector
import app.listener.CarModelListObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import popup.CodingAdapterHolder
import popup.GaragePopupWindow

// 通用点击监听，kind 决定对 target 执行的操作
class ClickDispatcher(val kind: Int,
                      val target: Any,) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {  //CarDispFrameActivity
                val receiver = target as CarDispFrameActivity
                // Toggles the bar and flips the floating button icon to match: the down icon while
                // the bar shows, the up icon while it is hidden.
                if (receiver.buttonBar.visibility == View.GONE) {
                    receiver.buttonBar.visibility = View.VISIBLE
                    receiver.floatingActionButton.setImageResource(R.drawable.btn_floating_down)
                } else {
                    receiver.buttonBar.visibility = View.GONE
                    receiver.floatingActionButton.setImageResource(R.drawable.btn_floating_up)
                }
            }
            1 -> {  //CarDispSelectActivity
                val receiver = target as CarDispSelectActivity
                // Same toggle as kind 0, applied to coordinatorLayout.
                if (receiver.coordinatorLayout.visibility == View.GONE) {
                    receiver.coordinatorLayout.visibility = View.VISIBLE
                    receiver.floatingActionButton.setImageResource(R.drawable.btn_floating_down)
                } else {
                    receiver.coordinatorLayout.visibility = View.GONE
                    receiver.floatingActionButton.setImageResource(R.drawable.btn_floating_up)
                }
            }
            2 -> {  //SplashActivity
                val receiver = target as SplashActivity
                // Without a network the click is ignored, and no message is shown here.
                if (ResUtils.isNetworkAvailable()) {
                    receiver.downloadUpdate(receiver.latestVersion)
                }
            }
            3 -> {  //A1GarageAddCarActivity
                (target as A1GarageAddCarActivity).apply {
                    // Focus is cleared and loading shown on the click's thread before the request
                    // is built.
                    binding.vinInput.clearFocus()
                    showLoading()
                    // subscribeOn runs the created source on the io scheduler wherever it sits in
                    // the chain; observeOn delivers its results to CarModelListObserver on the
                    // main thread.
                    Observable.create(androidx.core.view.inputmethod.SharedCallbackDispatcher(5, this)).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(CarModelListObserver(this))
                }
            }
            4 -> {  //A1LoginOrRegisterActivity
                val receiver = target as A1LoginOrRegisterActivity
                receiver.finish()
            }
            5 -> {  //ProAccOBDRealActivity
                val receiver = target as ProAccOBDRealActivity
                receiver.onBackPressed()
            }
            6 -> {  //ProLoginActivity
                val receiver = target as ProLoginActivity
                receiver.openActivity(ProFindPwdActivity::class.java)
            }
            7 -> {  //ProNickNameChangeActivity
                val receiver = target as ProNickNameChangeActivity
                // Clears the nickname field by setting an empty string.
                receiver.binding.nickNameEdit.setText("")
            }
            8 -> {  //ProOrderDetailActivity
                val receiver = target as ProOrderDetailActivity
                val goodsIntent = ProGoodsIntent()
                // Rebuilds a CarInfo from the order. Vehicle identity comes from vehicleFunctions,
                // while the version and software ids and the VIN come from the order itself; appId
                // is fixed at 1.
                val vehicleFunctions = receiver.mOrderGoods.vehicleFunctions
                val info = CarInfo()
                info.appId = 1
                info.brand = vehicleFunctions.brand
                info.brandId = vehicleFunctions.brandId
                info.carModeId = vehicleFunctions.modelId
                info.carMode = vehicleFunctions.model
                info.yearId = vehicleFunctions.yearId
                info.year = vehicleFunctions.year
                info.brandIdent = receiver.mOrderGoods.brandIdent
                info.versionId = receiver.mOrderGoods.versionId
                info.softwareId = receiver.mOrderGoods.softwareId
                info.newVersionId = receiver.mOrderGoods.newVersionId
                info.frameNumber = receiver.mOrderGoods.vin
                goodsIntent.carInfo = info
                goodsIntent.goods = receiver.mOrderGoods
                goodsIntent.wasPrice = receiver.mOrderGoods.originalPrice
                // wasPrice is always originalPrice. currPrice is activityPrice only when
                // hasDiscount() is true, so an undiscounted order carries the same price in both
                // fields.
                goodsIntent.currPrice = if (receiver.mOrderGoods.hasDiscount()) {
                    receiver.mOrderGoods.activityPrice
                } else {
                    receiver.mOrderGoods.originalPrice
                }
                val intent = Intent()
                // 功能类型 "04" 打开专家页，其余打开商品详情
                if (StrUtils.isEqual("04", receiver.mOrderGoods.functionTypeId)) {
                    intent.setClass(receiver, ProExpertActivity::class.java)
                } else {
                    intent.setClass(receiver, ProGoodsDetailActivity::class.java)
                }
                // Both destination screens receive the same extra under the key "ProGoodsIntent".
                intent.putExtra("ProGoodsIntent", goodsIntent)
                receiver.startActivity(intent)
            }
            9 -> {  //ProRefundActivity
                val receiver = target as ProRefundActivity
                receiver.refundType = 1
                receiver.onRefundTypeChanged()
            }
            10 -> {  //ProRegisterActivity
                val receiver = target as ProRegisterActivity
                // The keyboard is hidden on every click, even one the fast-click check then drops.
                receiver.hideKeyboard()
                // When isFastClick(500L) returns true, the whole validation and registration is
                // skipped.
                if (!ApkInstaller.isFastClick(500L)) {
                    val account = ResUtils.getInputText(receiver.binding.accountEdit)
                    val code = ResUtils.getInputText(receiver.binding.codeEdit)
                    val pwd = ResUtils.getInputText(receiver.binding.pwdEdit)
                    val invite = ResUtils.getInputText(receiver.binding.inviteEdit)
                    // The account is checked first. An empty account, or one that is neither an
                    // email nor a simple mobile number, shows error_username and refocuses the
                    // account field.
                    if (!TextUtils.isEmpty(account) && (RegexUtils.isEmail(account) || RegexUtils.isMobileSimple(account))) {
                        // Any valid account that is not an email is registered as a phone account.
                        val isPhone = !RegexUtils.isEmail(account)
                        // The remaining checks run in order and stop at the first failure: empty
                        // code, empty password, then a password shorter than 6. For example,
                        // length 5 sets pwdRegexError without moving focus.
                        if (TextUtils.isEmpty(code)) {
                            receiver.binding.codeTip.setText(R.string.reg_phone_code)
                            ResUtils.focusInput(receiver.binding.codeEdit)
                        } else if (TextUtils.isEmpty(pwd)) {
                            receiver.binding.pwdTip.setText(R.string.write_pwd)
                            ResUtils.focusInput(receiver.binding.pwdEdit)
                        } else if (pwd.length < 6) {
                            receiver.binding.pwdTip.setText(R.string.pwdRegexError)
                        } else {
                            // An empty invite code is passed to register as null rather than as an
                            // empty string.
                            val inviteCode = if (TextUtils.isEmpty(invite)) null else invite
                            RegisterManager.getInstance().register(account, code, pwd, inviteCode, isPhone)
                        }
                    } else {
                        receiver.binding.accountTip.setText(R.string.error_username)
                        ResUtils.focusInput(receiver.binding.accountEdit)
                    }
                }
            }
            11 -> {  //SelectCarDialog
                val receiver = target as SelectCarDialog
                // Setting isIconified to false expands the search view so the field is ready for
                // input.
                receiver.searchView.isIconified = false

            }
            12 -> {  //A1BottomDialog
                val receiver = target as A1BottomDialog
                receiver.dismiss()
            }
            13 -> {  //ConfirmPage
                val receiver = target as ProBrandSelectDialog.ConfirmPage
                // The VIN is copied into the same brand object that selectBrand then receives, so
                // the selection carries it.
                receiver.dialog.brand.vinCode = receiver.dialog.vin

                VehicleSelector.INSTANCE.selectBrand(receiver.dialog.brand, receiver.dialog.vinConfirmed)
            }
            14 -> {  //ProCodingAppraiseDialog
                val receiver = target as ProCodingAppraiseDialog
                receiver.dismiss()
            }
            15 -> {  //ProPicturePickWayDialog
                val receiver = target as ProPicturePickWayDialog
                // With a null onPickListener the invoke is skipped and the dialog is still
                // dismissed. Otherwise the listener gets the scan_permission string id, 0 and the
                // camera permission name.
                receiver.onPickListener?.invoke(
                    R.string.scan_permission,
                    0,
                    "android.permission.CAMERA"
                )
                receiver.dismiss()
            }
            16 -> {  //CodingAllFragment
                val receiver = target as CodingAllFragment
                receiver.binding.playerController.apply {
                    // While playing, the controller is hidden and the flag cleared. Otherwise it
                    // is shown, flagged as playing and startPlayback is called.
                    if (isPlaying) {
                        visibility = View.GONE
                        isPlaying = false
                    } else {
                        if (!(isPlaying)) {
                            visibility = View.VISIBLE
                            isPlaying = true
                        }

                        startPlayback()
                    }
                }
            }
            17 -> {  //CodingAdapterHolder
                val receiver = target as CodingAdapterHolder
                // Walks from the holder's listener to its adapter and then to the dialog. A null
                // holder listener does nothing. With a listener, the menu popup is dismissed
                // first, and a null adapter callback ends the click there.
                if (receiver.listener != null) {
                    (receiver.listener as ProCodingDataAdapter.ViewListener).apply {
                        adapter.menuPopup?.dismiss()
                        val callback = adapter.listener
                        if (callback != null) {
                            val data = adapter.selectedData
                            (callback as ProCodingDataDialog.DataAdapterListener).dialog.apply {
                                // Mode 2 and the adapter's selectedData are assigned before
                                // refreshView, so the redraw sees both.
                                mode = 2
                                codingData = data
                                refreshView()
                            }
                        }
                    }
                }
            }
            18 -> {  //GaragePopupWindow
                val receiver = target as GaragePopupWindow
                // Forwards the holder's item with action code 3; when listener is null nothing
                // happens.
                receiver.listener?.onAction(3, receiver.item)
            }
            else -> {  //AppTitleBar
                // Reached for every kind outside 0 to 18. The cast only checks the target's type,
                // then isFastClick is called with no argument and nothing else is done.
                target as AppTitleBar
                ApkInstaller.isFastClick()
            }
        }
    }
}
