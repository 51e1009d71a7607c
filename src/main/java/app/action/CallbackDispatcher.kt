/*
 * Runs screen actions for many Android listener and callback interfaces from one class. Each
 * callback casts the untyped `target` to the concrete screen, dialog or object it expects and
 * calls into it. Callbacks that serve several screens branch on `action`, and any unlisted code
 * falls to `else`. Both fields are fixed at construction. A target that does not match the action
 * throws `ClassCastException` at the cast. The date callback writes `StartDate` and `EndDate` to
 * `SPUtils` preferences before asking the report fragment to redraw and reload.
 */
package app.action

import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dialog.BaseDialog
import dialog.TitleBarClickHandler
import app.data2.ReportListManager
import app.event.EventLoader
import app.exec.TaskExecutor
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.task.TaskCallback
import app.task.TaskResult
import com.blankj.utilcode.util.SPUtils
import com.syvilio.tabscanap.activity.disp.CarDispOBDReportActivity
import com.syvilio.tabscanap.activity.normal.VciActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagMenuActivity
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccChooseActivity
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagReportActivity
import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity
import com.syvilio.tabscanap.activity.obdgopro.ProMyOrdersActivity
import com.syvilio.tabscanap.activity.obdgopro.ProTestVersionActivity
import com.syvilio.tabscanap.activity.tech.BlueBaseActivity
import com.syvilio.tabscanap.activity.tech.SettingActivity
import com.syvilio.tabscanap.adapter.normal.AutoDiagAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProAppraiseAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProExpertBtnAdapter
import com.syvilio.tabscanap.dialog.obdgo.A1ReportDatePicker
import com.syvilio.tabscanap.fragment.normal.MainFragment1
import com.syvilio.tabscanap.fragment.obdgopro.ProIndexMain2Fragment
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment
import com.syvilio.tabscanap.fragment.yxt.YXTMainFragment
import com.syvilio.tabscanap.model.module.viewmodel.AccChooseViewModel
import com.syvilio.tabscanap.util.ReportUploader
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar
import com.syvilio.tabscanap.widget.hardcustom.EllipsizeTextView
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.Date
import java.util.concurrent.CountDownLatch

/**
 * Callback implementation that runs the screen action selected by [action] on [target].
 */
class CallbackDispatcher(
    @JvmField val action: Int,
    @JvmField val target: Any?
) : AutoDiagAdapter.OnItemActionListener,
    ObservableOnSubscribe<Any>,
    SearchView.OnCloseListener,
    AccChooseViewModel.PermissionHost,
    AppTitleBar.OnTitleClickListener,
    ProExpertBtnAdapter.OnButtonClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseDialog.ConfirmCallback,
    EllipsizeTextView.OnEllipsizeListener,
    BaseDialog.CancelListener,
    A1ReportDatePicker.DateRangeCallback,
    TaskExecutor.ActionCallback,
    TaskCallback {

    /**
     * Action 9 opens location settings from a `BlueBaseActivity`. Action 12 applies a back flag
     * and signals. Every other code, including unlisted ones, needs a `ProIndexMain2Fragment`
     * target.
     */
    override fun onConfirm() {
        when (action) {
            9 -> {
                val activity = target as BlueBaseActivity
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            12 -> {
                val handler = target as TitleBarClickHandler
                // `backFlags` needs at least two entries, and entry 1 must be an `Int` or the cast
                // throws. The flag is stored before `lockAndSignalAll()` is called.
                handler.event.setBackFlag(handler.backFlags[1] as Int)
                handler.event.lockAndSignalAll()
            }
            else -> {
                (target as ProIndexMain2Fragment).let { fragment ->
                    fragment.startActivityInNewTask(A1VciUpdateActivity::class.java, false)
                }
            }
        }
    }

    /**
     * Ignores `action`; the target must be the `BaseDialog` that gets dismissed.
     */
    override fun onCancel() {
        val dialog = target as BaseDialog
        dialog.dismiss()
    }

    /**
     * If `expertEvent` is null the safe call skips both steps, so the flag is dropped without
     * signalling.
     */
    override fun onBackFlagChanged(flag: Int) {
        val activity = target as ProExpertListActivity
        activity.expertEvent?.apply {
            setBackFlag(flag)
            lockAndSignalAll()
        }
    }

    /**
     * Both dates are stored as epoch milliseconds before `updateDateRange()` runs, so the fragment
     * can read the new range from preferences. After that, its refresh helper and the shared
     * report list both reload.
     */
    override fun onDateRangeSelected(start: Date, end: Date) {
        val fragment = target as ProReportMainFragment
        SPUtils.getInstance().put("StartDate", start.getTime())
        SPUtils.getInstance().put("EndDate", end.getTime())
        fragment.updateDateRange()
        fragment.refreshHelper.refresh()
        ReportListManager.instance.refresh(true)
    }

    override fun refreshAppraiseHolder() {
        ProAppraiseAdapter.refreshHolder(target as ProAppraiseAdapter.ViewHolder)
    }

    /**
     * Returns whatever the `EventLoader` loads, unchanged.
     */
    override fun execute(): Any? {
        return (target as EventLoader).load()
    }

    /**
     * Ignores the task result. Each call lowers the latch by one, so a latch created with count 3
     * frees its waiters on the third call.
     */
    override fun callTask(task: TaskResult): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Only opens the transaction. The caller must later mark it successful and end it on the same
     * database.
     */
    fun beginDbTransaction(): Any? {
        val db = target as SQLiteDatabase
        db.beginTransaction()
        return null
    }

    /**
     * Actions 13 and the default send one value and then call onComplete(). No login sends 1. An empty user
     * id sends 2. An empty report list starts a sync and also sends 2. Otherwise 3 is sent.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Actions 1 and 2 emit without calling `onComplete()` here. Action 1 hands the emitter to
        // the activity. Action 2 emits the `Boolean` returned by `disable()`.
        when (action) {
            1 -> CarDispOBDReportActivity.emitReport(target as CarDispOBDReportActivity, emitter)
            2 -> {
                val activity = target as VciActivity
                emitter.onNext(activity.bluetoothAdapter.disable())
            }
            13 -> {
                val fragment = target as MainFragment1
                when {
                    !UserUtils.isLoggedIn() -> emitter.onNext(1)
                    // Login is checked first, so a logged-out user with an empty id still gets 1.
                    TextUtils.isEmpty(UserUtils.getSn()) -> emitter.onNext(2)
                    else -> {
                        val reports = ReportUploader.getReports()
                        // An empty result sends 2, the same value as a missing user id, after the
                        // sync request is made.
                        if (reports.size == 0) {
                            ReportUploader.requestReports()
                            emitter.onNext(2)
                        } else {
                            // Clearing first leaves the list holding exactly this fetch, so
                            // repeated subscriptions do not pile up duplicates.
                            fragment.reportList.clear()
                            fragment.reportList.addAll(reports)
                            emitter.onNext(3)
                        }
                    }
                }
                // This runs after every branch of the when above, so every one of these calls ends
                // with onComplete().
                emitter.onComplete()
            }
            else -> {
                // Same decision sequence as action 13, but the reports are written into a
                // `YXTMainFragment`.
                val fragment = target as YXTMainFragment
                when {
                    !UserUtils.isLoggedIn() -> emitter.onNext(1)
                    TextUtils.isEmpty(UserUtils.getSn()) -> emitter.onNext(2)
                    else -> {
                        val reports = ReportUploader.getReports()
                        if (reports.size == 0) {
                            ReportUploader.requestReports()
                            emitter.onNext(2)
                        } else {
                            fragment.reportList.clear()
                            fragment.reportList.addAll(reports)
                            emitter.onNext(3)
                        }
                    }
                }
                // Completes after the single value, exactly as in action 13.
                emitter.onComplete()
            }
        }
    }

    /**
     * Returns true when a request was made. `any` stops at the first missing permission, so
     * `requestPermissions` runs at most once per call. It returns false when every permission is
     * granted or the array is empty.
     */
    fun requestPermissionsIfNeeded(permissions: Array<String>, requestCode: Int): Boolean {
        val activity = target as ProAccChooseActivity
        // Requests all permissions once the first missing one is found
        return permissions.any { permission ->
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
                true
            } else {
                false
            }
        }
    }

    /**
     * Clears the menu filter by passing an empty string. Returning false tells `SearchView` to
     * keep its default close behaviour.
     */
    override fun onClose(): Boolean {
        (target as A1DiagMenuActivity).let { activity ->
            activity.filterMenu("")
            return false
        }
    }

    /**
     * Action 5 goes back from `ProDispDiagReportActivity`; every other code needs a
     * `SettingActivity`.
     */
    override fun onLeftClick(view: View?) {
        when (action) {
            5 -> {
                val activity = target as ProDispDiagReportActivity
                activity.onBackPressed()
            }
            else -> {
                val activity = target as SettingActivity
                activity.onBackPressed()
            }
        }
    }

    /**
     * Action 7 reloads orders. Otherwise the spinner is stopped before the adapter refresh starts.
     */
    override fun onRefresh() {
        when (action) {
            7 -> {
                val activity = target as ProMyOrdersActivity
                activity.refreshOrders()
            }
            else -> {
                val activity = target as ProTestVersionActivity
                activity.binding.refreshLayout.setRefreshing(false)
                activity.adapter.refresh()
            }
        }
    }
}
