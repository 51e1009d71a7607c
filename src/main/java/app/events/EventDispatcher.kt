/*
 * Routes several UI and data callbacks through one object, choosing behaviour by the integer kind
 * fixed at construction and casting the stored object to whatever type that kind expects. The
 * callbacks are dialog OK and cancel, Rx subscribe, swipe refresh, title-bar click, cursor query
 * and date pick, and each reads only kind and object. A mismatched pairing therefore fails with a
 * ClassCastException when the callback fires, not when the dispatcher is built. The same kind
 * value can lead to different branches in different callbacks: an unlisted kind opens system
 * settings in onOk but takes the ZC fragment branch in subscribe.
 */
package app.events

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvilio.tabscanap.activity.insure.InsureDiagSelectActivity
import com.syvilio.tabscanap.activity.normal.CarOBDDetailActivity
import com.syvilio.tabscanap.activity.normal.VciActivity
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackListActivity
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagTroubleActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.bean.enumeration.OrderStatus
import com.syvilio.tabscanap.bean.net.CarInfo
import com.syvilio.tabscanap.bean.net.CheDianDianCallBack
import com.syvilio.tabscanap.bean.net.CheDianDianRequestBean
import com.syvilio.tabscanap.fragment.custom.A1MainFragment1
import com.syvilio.tabscanap.fragment.obdgo.DiagMainFragment
import com.syvilio.tabscanap.fragment.zc.ZCMainFragment
import com.syvilio.tabscanap.util.A1ReportStore
import com.syvilio.tabscanap.util.PermissionIntentBuilder
import com.syvilio.tabscanap.util.ReportQueryCallback
import com.syvilio.tabscanap.util.ReportUploader
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar
import com.syvilio.tabscanap.widget.wheelpicker.widgets.WheelDatePicker
import com.syvilio.tabscanap.dialog.obdgo.A1ReportDatePicker
import java.util.Date
import com.syvilio.tabscanobdpro.R
import com.xiaomi.push.BackendApi

import io.reactivex.rxjava3.core.ObservableEmitter

import anim.QueryAnimator
import app.dialog.ExitConfirmDialog
import dialog.BaseDialog
import export.ExportType
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.shop.OrderRepository
import popup.ExportMenuPopup
import repository.EventRepository
import security.SignUtils
import toast.ToastUtils2
import app.data2.CarInfoCallback2

/**
 * kind picks the branch inside each callback, and object is cast to a different type per kind, so
 * callers must pass the instance that the chosen kind expects.
 */
class EventDispatcher(@JvmField val kind: Int, @JvmField val `object`: Any) :
    ExitConfirmDialog.CancelListener, ObservableOnSubscribe<Any>, ExitConfirmDialog.OkListener,
    SwipeRefreshLayout.OnRefreshListener, AppTitleBar.OnRightClickListener, BaseDialog.ConfirmCallback,
    WheelDatePicker.OnPickListener, QueryAnimator, EventRepository.QueryCallback {
    /**
     * Kinds without their own branch expect a Context and open the system settings screen.
     */
    // The base dialog's confirm button calls onConfirm; it does what onOk does.
    override fun onConfirm() = onOk()

    /**
     * Serves the OK button of ExitConfirmDialog and, through onConfirm, the confirm button of
     * BaseDialog; the kind alone decides which action runs.
     */
    override fun onOk() {
        when (kind) {
            KIND_VCI_SETTINGS -> {
                val vciActivity = `object` as VciActivity
                try {
                    // Starting the permission screen can throw if no activity handles the built
                    // intent; the error is logged and the user sees the location-permission
                    // message instead of a crash.
                    vciActivity.startActivity(PermissionIntentBuilder(vciActivity.context).buildIntent())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils2.show(ResUtils.getString(R.string.permission_location))
                }
            }

            KIND_OBD_GO_UPDATE -> {
                val obdGoUpdate = `object` as DiagMainFragment
                obdGoUpdate.startActivityThenFinish(A1VciUpdateActivity::class.java, false)
            }

            KIND_A1_VIN -> {
                val vin = `object` as String
                val map = HashMap<String, Any>()
                map["vin"] = vin
                // Sends a GET with the VIN as its only parameter and hands the CarInfo result to a
                // CarInfoCallback2 built with the same VIN, so the response handler knows which
                // VIN it answers.
                BackendApi.get("api/getVinCarInfos", map, CarInfo::class.java, CarInfoCallback2(vin)).b()
            }

            KIND_PRO_CANCEL_ORDER -> {
                val proOrderDetailActivity = `object` as ProOrderDetailActivity
                // One OK button serves two outcomes: an order whose status OrderStatus reports as
                // cancelable is cancelled, and every other order is deleted.
                if (OrderStatus.cancelable(proOrderDetailActivity.mOrderGoods.status)) {
                    OrderRepository.cancelOrder(proOrderDetailActivity.mOrderGoods.id)
                } else {
                    OrderRepository.deleteOrder(proOrderDetailActivity.mOrderGoods.id)
                }
            }

            else -> {
                // Fallback for every kind not listed above; an object that is not a Context throws
                // here.
                val context = `object` as Context
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }

    /**
     * Cancel ignores kind and only dismisses the dialog held by InsureDiagSelectActivity.
     */
    override fun onCancel() {
        (`object` as InsureDiagSelectActivity).dialog.dismiss()
    }

    // 发射结果码：1 未登录，2 无序列号或暂无报告，3 报告列表已更新
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Each report branch emits exactly one code and then calls onComplete; the photo branch
        // leaves all emitter events to CarOBDDetailActivity.
        when (kind){
          KIND_OBD_GO_PDF -> {
              val fragment = `object` as A1MainFragment1
              // Login is checked before the serial number, so a logged-out user gets 1 even when
              // no serial is stored.
              if (!UserUtils.isLogin()) {
                  emitter.onNext(1)
              } else if (TextUtils.isEmpty(UserUtils.getSn())) {
                  emitter.onNext(2)
              } else {
                  // When the local store is empty, a remote query is started and 2 is emitted at
                  // once; this subscribe does not wait for the query's answer.
                  val list = A1ReportStore.getReports()
                  if (list.size == 0) {
                      val map = HashMap<String, Any>()
                      val user = UserUtils.getUser()
                      val bean = CheDianDianRequestBean()
                      // The phone number is preferred as the account identifier, and users with an
                      // empty phone fall back to their email.
                      bean.phone = if (TextUtils.isEmpty(user.phone)) user.email else user.phone
                      bean.sn = UserUtils.getSn()
                      bean.pageSize = "10"
                      map["data"] = bean
                      // The signature is computed from bean.toString(), so every field must be set
                      // before this line or the signed text will not match the data sent.
                      map["sign"] = SignUtils.sign(bean.toString())
                      BackendApi.postJson("https://notify.partner.example/callback/@queryObdReportsInfo", map,
                          CheDianDianCallBack::class.java, ReportQueryCallback()).b()
                      emitter.onNext(2)
                  } else {
                      // The fragment's own list is cleared and refilled in place rather than
                      // replaced, so anything holding that list object sees the new reports when
                      // code 3 arrives.
                      val reportList = fragment.reportList
                      reportList.clear()
                      reportList.addAll(list)
                      emitter.onNext(3)
                  }
              }
              emitter.onComplete()
          }
          KIND_PHOTO_VIEW_CAR_OBD -> {
              CarOBDDetailActivity.captureReportImage(`object` as CarOBDDetailActivity, emitter)
          }
          else -> {
              // Mirrors the OBD-GO branch with the same 1/2/3 codes, but reads ReportUploader's
              // cache and lets ReportUploader issue the request itself.
              val fragment = `object` as ZCMainFragment
              if (!UserUtils.isLogin()) {
                  emitter.onNext(1)
              } else if (TextUtils.isEmpty(UserUtils.getSn())) {
                  emitter.onNext(2)
              } else {
                  val list = ReportUploader.getReports()
                  if (list.size == 0) {
                      ReportUploader.requestReports()
                      emitter.onNext(2)
                  } else {
                      val reportList = fragment.reportList
                      reportList.clear()
                      reportList.addAll(list)
                      emitter.onNext(3)
                  }
              }
              emitter.onComplete()
          }
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh reloads the feedback list of the A1FeedbackListActivity held as
        // object.
        A1FeedbackListActivity.refreshFeedbacks(`object` as A1FeedbackListActivity)
    }

    override fun onRightClick(view: View) {
        val activity = `object` as ProDispDiagTroubleActivity
        val list = ArrayList<ExportMenuPopup.Item>()
        list.add(ExportMenuPopup.Item("PHOTO", ExportType.PHOTO.getValue()))
        list.add(ExportMenuPopup.Item("PDF", ExportType.PDF.getValue()))
        // The activity serves both as the popup's context and as its listener, and the drop-down
        // hangs under the activity's title bar.
        ExportMenuPopup(activity, list, activity).showAsDropDown(activity.titleBar, 0, 0, 5)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(data: Any?): Any? {
        // object is the caller's map and is filled in place; apply only drains the cursor and
        // always returns null.
        val records = `object` as MutableMap<Long, MutableSet<EventRepository.Record>>
        val cursor = data as Cursor
        // 按第一列的 id 分组收集记录
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = records[id]
            // The set is created the first time an id appears, so later rows with that id add to
            // the same set.
            if (set == null) {
                set = HashSet()
                records[id] = set
            }
            set.add(EventRepository.Record(cursor.getString(1), cursor.getString(2)))
        }
        return  null
    }

    /**
     * The report date picker's wheel moved: the date goes to whichever end of the range is being
     * edited, and the labels follow.
     */
    override fun onDateSelected(picker: WheelDatePicker, date: Date) {
        val dialog = `object` as A1ReportDatePicker
        // Only the end being edited is overwritten and the other end keeps its value.
        if (dialog.endPickerActive) {
            dialog.endTime = date
        } else {
            dialog.startTime = date
        }
        // The labels are refreshed after either assignment, so they show both current ends.
        dialog.updateDateLabels()
    }

    /**
     * Values for kind that onOk and subscribe compare against; any other value takes each
     * callback's else branch.
     */
    companion object {
        const val KIND_VCI_SETTINGS = 0x2
        const val KIND_A1_VIN = 0xb
        const val KIND_PRO_CANCEL_ORDER = 0x5
        const val KIND_OBD_GO_PDF = 0x8
        const val KIND_OBD_GO_UPDATE = 0x9
        const val KIND_PHOTO_VIEW_CAR_OBD = 0x1
    }
}
