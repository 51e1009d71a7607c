/*
 * Serves as one View.OnClickListener for many unrelated screens, dialogs, popups and widgets; the
 * kind value picks the branch and target is cast to the type that branch expects. Most branches
 * read or set fields on the target and then call one of its methods, such as show, dismiss,
 * refreshView or openPage. Some branches start network work: a nickname update queued on a
 * repository call with UserNickNameCallback, a verification code request through RegisterManager,
 * and a JSON post of an appraisal. The dispatcher keeps no state of its own, so the same instance
 * can be reused across clicks.
 */
package app.listener

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import account.UserNickNameCallback
import viewmodel.UserNickNameState
import accountapi.UserNickNameApi
import accountapi.UserNickNameRepository

import app.data2.GoodsAppraiseCallback
import app.data2.GoodsAppraiseNotifier
import app.data2.RegisterManager
import app.dialog.MessageBoxDialog
import app.dialog.PickerDialog

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackListActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProNickNameChangeActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsRuleActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRegisterActivity
import com.syvilio.tabscanap.activity.obdgopro.ProToAppraiseActivity
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingDataAdapter
import com.syvilio.tabscanap.bean.net.ExplainVideoBean
import com.syvilio.tabscanap.bean.net.GoodsAppraise
import com.syvilio.tabscanap.bean.net.User
import com.syvilio.tabscanap.bean.net.UserNickName
import com.syvilio.tabscanap.dialog.YearPickerDialog
import com.syvilio.tabscanap.dialog.obdgo.A1DiagLogDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProPicturePickWayDialog
import com.syvilio.tabscanap.util.ApkInstaller
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UiUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar
import com.syvilio.tabscanap.widget.hardcustom.VideoPlayerIJK
import com.syvilio.tabscanobdpro.R

import editdialog.EditDialogController

import popup.CodingAdapterHolder
import popup.GaragePopupWindow

/**
 * Shared click listener; [kind] selects which screen's click is handled.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target without checking it first, so a kind paired with the wrong
        // target type throws ClassCastException. Values above 16 reach the else branch and are
        // treated as a VideoPlayerIJK.
        when (kind) {
            0 -> {
                val feedbackListActivity = target as A1FeedbackListActivity
                // The picker dialog is built lazily, once per activity, and stored on it, so later
                // clicks reuse the same instance.
                if (feedbackListActivity.loadingDialog == null) {
                    feedbackListActivity.loadingDialog =
                        PickerDialog(feedbackListActivity, androidx.core.view.ScreenWorkDispatcher(8, feedbackListActivity))
                }
                feedbackListActivity.loadingDialog!!.show()
            }
            1 -> {
                val a1GarageAddCarActivity = target as A1GarageAddCarActivity
                // Clearing focus from the VIN field first moves focus away from that input before
                // the year picker comes up.
                a1GarageAddCarActivity.binding.vinInput.clearFocus()
                // The dialog is created once and kept on the activity, and later clicks call show
                // on that stored instance.
                if (a1GarageAddCarActivity.yearPicker == null) {
                    a1GarageAddCarActivity.yearPicker =
                        YearPickerDialog(a1GarageAddCarActivity, a1GarageAddCarActivity)
                } else {
                    a1GarageAddCarActivity.yearPicker!!.show()
                }
            }
            2 -> {
                val proLoginActivity = target as ProLoginActivity
                proLoginActivity.openPage(ProRegisterActivity::class.java)
            }
            3 -> {
                val proNickNameChangeActivity = target as ProNickNameChangeActivity
                proNickNameChangeActivity.hideKeyboard()
                // The current user comes from the view model's live data; if it holds no value
                // yet, the click does nothing and no request is sent.
                val updateNickName: UserNickNameState = proNickNameChangeActivity.viewModel
                val nickName = proNickNameChangeActivity.nickName
                val user: User? = updateNickName.userLiveData.value
                if (user != null) {
                    val repository: UserNickNameRepository = updateNickName.repository
                    // The numeric user id is sent as a string, together with the nickname read
                    // from the activity. The callback gets the view model, the user and the new
                    // name so it can apply the result.
                    val id = user.id.toString()
                    val userNickName = UserNickName()
                    userNickName.id = id
                    userNickName.nickName = nickName
                    (repository.api as UserNickNameApi).updateNickName(
                        repository.headers,
                        userNickName
                    ).enqueue(UserNickNameCallback(updateNickName, user, nickName))
                }
            }
            4 -> {
                val proPointsActivity = target as ProPointsActivity
                proPointsActivity.openPage(ProPointsRuleActivity::class.java)
            }
            5 -> {
                val proRefundActivity = target as ProRefundActivity
                // Setting the step field before calling updateRefundStatus matters, since the
                // update reads refundStep to decide what to show.
                proRefundActivity.refundStep = 4
                proRefundActivity.updateRefundStatus()
            }
            6 -> {
                val proRegisterActivity = target as ProRegisterActivity
                val text = UiUtils.getText(proRegisterActivity.binding.username)
                // The username must be non-empty and match either the email pattern or the simple
                // mobile pattern; anything else shows the error text and puts focus back on the
                // field.
                if (!TextUtils.isEmpty(text) && (RegexUtils.isEmail(text) || RegexUtils.isMobileSimple(
                        text
                    ))
                ) {
                    // The input already passed one of the two patterns, so "not an email" means it
                    // matched the mobile pattern. For example, a number-only string gives isMobile
                    // = true, while an address with "@" gives false.
                    val isMobile = !RegexUtils.isEmail(text)
                    // With no network, the click is silently ignored: no request is sent, no error
                    // is shown, and the code field is left as it is.
                    if (ResUtils.isNetworkAvailable()) {
                        RegisterManager.getInstance()
                            .sendVerificationCode(UiUtils.getText(proRegisterActivity.binding.username), isMobile)
                        // The old code is cleared and the code field gets focus, so the user types
                        // the new code into an empty box.
                        proRegisterActivity.binding.codeInput.setText("")
                        UiUtils.requestFocus(proRegisterActivity.binding.codeInput)
                    }
                } else {
                    proRegisterActivity.binding.errorText.setText(R.string.error_username)
                    UiUtils.requestFocus(proRegisterActivity.binding.username)
                }
            }
            7 -> {
                val proToAppraiseActivity = target as ProToAppraiseActivity
                proToAppraiseActivity.hideKeyboard()
                val instance: GoodsAppraiseNotifier = GoodsAppraiseNotifier.instance
                val description = proToAppraiseActivity.binding.description.text.toString()
                val goodsId = proToAppraiseActivity.goodsId
                // The rating bar gives a float, which is truncated to an integer score; a 3.5 star
                // rating is sent as 3.
                val rating = proToAppraiseActivity.binding.ratingBar.rating.toInt()
                // The request body has four keys: description, goodsId, language and score. The
                // response is parsed as GoodsAppraise and passed to GoodsAppraiseCallback, which
                // holds the shared notifier.
                val params = HashMap<String, Any?>()
                params["description"] = description
                params["goodsId"] = goodsId
                params["language"] = UserUtils.getLanguage()
                params["score"] = rating
                com.xiaomi.push.BackendApi.postJson(
                    "api/obdgo-pro-goods-appraises",
                    params,
                    GoodsAppraise::class.java,
                    GoodsAppraiseCallback(instance)
                ).b()
            }
            8 -> {
                // Here the target is a data bean rather than a view owner: the click opens its url
                // with a VIEW intent, started from the application context instead of an activity.
                val dataResultBean = target as ExplainVideoBean.DataResultBean
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(dataResultBean.url)
                intent.flags = 268435456
                Utils.getApp().startActivity(intent)
            }
            9 -> {
                val messageBoxDialog = target as MessageBoxDialog
                // The message object gets its back flag set before lockAndSignalAll, so anything
                // that wakes on that signal sees the flag; only after that is the dialog
                // dismissed.
                messageBoxDialog.message.setBackFlag(50331648)
                messageBoxDialog.message.lockAndSignalAll()
                messageBoxDialog.dismiss()
            }
            10 -> {
                val editDialogController = target as EditDialogController
                // The max/min editing mode is turned off on the editor before submit runs.
                editDialogController.editor.setEditMaxMin(false)
                editDialogController.submit()
            }
            11 -> {
                val a1DiagLogDialog = target as A1DiagLogDialog
                a1DiagLogDialog.dismiss()
            }
            12 -> {
                val proCodingDataDialog = target as ProCodingDataDialog
                // Mode 2 is set before refreshView, so the redraw uses the new mode.
                proCodingDataDialog.mode = 2
                proCodingDataDialog.refreshView()
            }
            13 -> {
                val proPicturePickWayDialog = target as ProPicturePickWayDialog
                val onPickListener = proPicturePickWayDialog.onPickListener
                // The listener is optional; when it is missing the dialog still closes. When it is
                // set, it gets a message resource, the value 2 and the camera permission name.
                onPickListener?.invoke(R.string.scan_permission, 2, "android.permission.CAMERA")
                proPicturePickWayDialog.dismiss()
            }
            14 -> {
                val codingAdapterHolder = target as CodingAdapterHolder
                val listener = codingAdapterHolder.listener
                // The holder's listener leads to its ProCodingDataAdapter; nothing happens when
                // the holder has no listener.
                if (listener != null) {
                    val codingDataAdapter =
                        (listener as ProCodingDataAdapter.ViewListener).adapter
                    // Any open menu popup is closed first, then the adapter's currently selected
                    // item is handed to the dialog.
                    if (codingDataAdapter.menuPopup != null) {
                        codingDataAdapter.menuPopup!!.dismiss()
                    }
                    if (codingDataAdapter.listener != null) {
                        val codingData = codingDataAdapter.selectedData
                        val dialog =
                            (codingDataAdapter.listener as ProCodingDataDialog.DataAdapterListener).dialog
                        // Mode 3 and the chosen coding data are both set on the dialog before
                        // refreshView, so the redraw shows that item in mode 3.
                        dialog.mode = 3
                        dialog.codingData = codingData
                        dialog.refreshView()
                    }
                }
            }
            15 -> {
                val garagePopupWindow = target as GaragePopupWindow
                garagePopupWindow.dismiss()
            }
            16 -> {
                val appTitleBar = target as AppTitleBar
                // The title bar's right action is ignored while ApkInstaller reports busy, and
                // also when no right-click listener is set.
                if (!ApkInstaller.isBusy()) {
                    val rightClickListener = appTitleBar.rightClickListener
                    rightClickListener?.onRightClick(view)
                }
            }
            else -> {
                val videoPlayerIJK = target as VideoPlayerIJK
                // A missing player counts as not playing, so the click calls start. A playing
                // player is paused with close-auto on; otherwise it starts with close-auto off.
                if (videoPlayerIJK.player != null && videoPlayerIJK.player.isPlaying) {
                    videoPlayerIJK.setCloseAuto(true)
                    videoPlayerIJK.pause()
                } else {
                    videoPlayerIJK.setCloseAuto(false)
                    videoPlayerIJK.start()
                }
            }
        }
    }
}
