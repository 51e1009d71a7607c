/*
 * Routes many unrelated UI, database and analytics callbacks through one object: the constructor's
 * kind picks a branch in the methods that serve several listener types, and target is cast to
 * whatever object that branch works on. Each interface method is a separate entry point, invoked
 * by whichever listener, dialog, observable or deferred the instance was registered with, and none
 * of them calls another. Apart from kind and target, which are fixed at construction, the class
 * holds no state, so all shared state lives in the target objects. A caller must register an
 * instance only where its kind and target match the method that will be invoked, because every
 * method casts target without checking.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import analyticsbridge.AnalyticsBridge

import analyticshandler.DeferredAnalyticsHandler
import analyticshandler.OriginListener

import com.bumptech.glide.manager.TagLogger
import com.syvilio.tabscanap.activity.disp.CarDispA1ReportDetailActivity
import com.syvilio.tabscanap.activity.insure.InsureDiagSelectActivity
import com.syvilio.tabscanap.activity.normal.VciActivity
import com.syvilio.tabscanap.activity.obdgo.A1DataStreamActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity
import com.syvilio.tabscanap.activity.obdgopro.PayPageActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAddBackupActivity
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagActivity
import com.syvilio.tabscanap.activity.tech.BlueBaseActivity
import com.syvilio.tabscanap.adapter.diag.InputsAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProAppraiseAdapter
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent
import com.syvilio.tabscanap.bean.net.VinGetBean
import com.syvilio.tabscanap.database.CarBrandDao
import com.syvilio.tabscanap.database.CarBrandDaoDao
import com.syvilio.tabscanap.database.Garage
import com.syvilio.tabscanap.database.VehicleModelsCNDao
import com.syvilio.tabscanap.database.VehicleModelsENDao
import com.syvilio.tabscanap.fragment.BaseFragment
import com.syvilio.tabscanap.fragment.obdgo.MineMainFragment
import com.syvilio.tabscanap.fragment.obdgopro.ProMineMainFragment
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.util.DatabaseHelper
import com.syvilio.tabscanap.util.JsonUtils
import com.syvilio.tabscanap.util.PermissionIntentBuilder
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.util.VinQueryUtil
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar
import com.syvilio.tabscanap.widget.hardcustom.ESearchView
import com.syvilio.tabscanap.widget.hardcustom.EllipsizeTextView
import com.syvilio.tabscanap.widget.simplecustom.ObservableScrollView
import com.syvilio.tabscanobdpro.R
import com.xiaomi.push.BackendApi

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import dialog.BaseDialog
import dialog.TitleBarClickHandler

import eventhandling.EventHandler

import eventlogging.BridgeEventLogger
import eventlogging.EventDispatcher
import eventlogging.TimedEventLogger

import app.data2.GarageManager
import app.data2.GarageRemoveCallback


import java.util.concurrent.TimeUnit

import login.JudgeLoginUtil

import repository.EventRepository

import service.CarQueryService

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import sync.TransactionGuard

import toast.ToastUtils2

/**
 * Shared callback whose behaviour depends on [kind], acting on the object held in [target].
 */
class SharedCallbackDispatcher(val kind: Int, val target: Any?) :
    InputConnectionCompat.OnCommitContentListener, ObservableOnSubscribe<Any>, VinQueryUtil.OnVinResultListener,
    BaseDialog.ActionListener, BaseDialog.CancelListener, AppTitleBar.OnLeftClickListener,
    EllipsizeTextView.OnEllipsizeListener, ObservableScrollView.OnScrollChangedListener, SearchView.OnCloseListener,
    TransactionGuard.ActionCallback, EventRepository.QueryCallback, Deferred.DeferredHandler<Any?>
{
    // Runs only when target is a CarQueryService; the fixed null return carries no result.
    override fun execute(): Any? {
        // The cast is unchecked, so a target of any other type throws ClassCastException before
        // cleanUp runs.
        val carQueryService = target as CarQueryService
        carQueryService.eventStore.cleanUp()
        return null
    }

    // Branches by kind: 1, 3, 4 and 5 are named cases, and any other value treats target as an
    // InputsAdapter. Each branch casts target to its own type, so kind and target must be paired to match, or
    // the cast throws ClassCastException.
    override fun subscribe(sqLiteStatement: ObservableEmitter<Any>) {
        when (kind) {
            // Emission is handed over entirely to the activity's static helper, which receives the
            // emitter itself.
            1 -> CarDispA1ReportDetailActivity.loadReportData(target as CarDispA1ReportDetailActivity, sqLiteStatement)
            // Emits the Boolean that enable() returns as this branch's value.
            3 -> sqLiteStatement.onNext((target as VciActivity).bluetoothAdapter.enable())
            4 -> {
                val a1DataStreamActivity = target as A1DataStreamActivity
                val cDispDataStreamBeanEvent = a1DataStreamActivity.lastEvent
                if (cDispDataStreamBeanEvent != null) {
                    // dataItems is rebuilt from the latest event's rows before filtering, so the
                    // filters always run over the full row list rather than over a list that an
                    // earlier pass already filtered.
                    a1DataStreamActivity.dataItems.apply {
                        clear()
                        addAll(cDispDataStreamBeanEvent.rowItems)
                    }
                    val rowItemIterator = a1DataStreamActivity.dataItems.iterator()
                    // A copy of the adapter's row set taken before the walk; each row's index is
                    // checked against this copy.
                    val oldIndexList = ArrayList(a1DataStreamActivity.adapter.refreshRowSet)
                    // Rows are removed through the iterator itself, which is the removal a running
                    // iteration allows.
                    while (rowItemIterator.hasNext()) {
                        val rowItem = rowItemIterator.next() as CDispDataStreamBeanEvent.RowItem
                        // When showAll (only the picked rows) is set, unpicked rows are dropped before the
                        // search test. The search is a case-sensitive substring match on strName,
                        // and a null or empty searchQuery keeps every remaining row.
                        if (a1DataStreamActivity.showAll && !oldIndexList.contains(rowItem.index)) {
                            rowItemIterator.remove()
                            continue
                        }
                        // For example, with searchQuery "Speed" a row named "Engine Speed" stays,
                        // and one named "engine speed" is removed.
                        if (!TextUtils.isEmpty(a1DataStreamActivity.searchQuery)
                            && !rowItem.strName.contains((a1DataStreamActivity.searchQuery)!!)
                        ) {
                            rowItemIterator.remove()
                        }
                    }
                }
                // Runs whether or not lastEvent is null; with no event, dataItems keeps
                // its previous contents.
                sqLiteStatement.onComplete()
            }
            5 -> {
                val a1GarageAddCarActivity = target as A1GarageAddCarActivity
                // Quotes in the brand are doubled so the value stays inside the SQL literal
                val where =
                    "carBrand='" + a1GarageAddCarActivity.binding.brandInput.text.toString().replace("'", "''") + "'"
                // The language check picks only the table and column name; both paths use the same
                // where clause, and the list of model values is emitted as one value. For example,
                // a brand typed as A'B gives the clause carBrand='A''B'.
                val query = if (UserUtils.isChinese()) {
                    DatabaseHelper.queryColumnValues(
                        a1GarageAddCarActivity.vehicleDb,
                        "BrandedModels_cn",
                        VehicleModelsCNDao.Properties.CarModel.columnName,
                        where
                    )
                } else {
                    DatabaseHelper.queryColumnValues(
                        a1GarageAddCarActivity.vehicleDb,
                        "BrandedModels_en",
                        VehicleModelsENDao.Properties.CarModel.columnName,
                        where
                    )
                }
                sqLiteStatement.onNext(query)
            }
            else -> {
                // Each input item's text history comes from the carBrandDao table, looked up by a
                // key made of JNIConstant.VehicleModel followed by the item's strMask.
                for (inputs in (target as InputsAdapter).inputItems) {
                    // The session and query builder are fetched again on each pass, so one
                    // database query runs per input item.
                    val session = DatabaseHelper.getDaoSession().carBrandDaoDao
                    val qb = session.queryBuilder()
                    qb.where(CarBrandDaoDao.Properties.Key.eq(JNIConstant.VehicleModel + inputs.strMask))
                    val query = qb.list()
                    // An item with no matching row keeps whatever history it already had.
                    if (BackendApi.isNullOrEmpty(query)) {
                        continue
                    }
                    // Only the first matching row is read, and any further rows with the same key
                    // are ignored.
                    val carBrandDao = query[0] as CarBrandDao
                    val jsonStr = carBrandDao.jsonStr
                    // A row whose jsonStr is null clears the history by passing null; otherwise
                    // JsonUtils.toList turns the JSON text into a list of Strings.
                    inputs.setTextInputHistory(
                        if (jsonStr == null) null else JsonUtils.toList(jsonStr, String::class.java)
                    )
                }
            }
        }
    }

    override fun onVinResolved(resultBean: VinGetBean.ResultBean?) {
        // The result, which may be null, is passed on unchanged, and handleVinResult decides what
        // a null lookup means.
        InsureDiagSelectActivity.handleVinResult(target as InsureDiagSelectActivity, resultBean)
    }

    // Branches by kind: 7, 9 and 12 are named cases, and any other value treats target as a
    // MineMainFragment.
    override fun runAction() {
        when (kind) {
            7 -> ProAddBackupActivity.confirmBackup(target as ProAddBackupActivity)
            9 -> {
                val blueBaseActivity = target as BlueBaseActivity
                try {
                    // Any exception from building or starting the intent, such as no activity
                    // being able to handle it, is caught and replaced by a toast showing the
                    // location-permission message.
                    blueBaseActivity.startActivity(PermissionIntentBuilder(blueBaseActivity).buildIntent())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils2.show(
                        ResUtils.getString(R.string.permission_location)
                    )
                }
            }
            12 -> {
                // In this branch target is the garage record to remove, not a UI object.
                val garage = target as Garage
                val garageManager = GarageManager.instance
                val id = garage.id
                val key = garage.localId
                // The request path uses the server id, so id 42 gives api/car-infos/42, while
                // GarageRemoveCallback receives the manager and the local id instead.
                BackendApi.delete("api/car-infos/" + id, GarageRemoveCallback(garageManager, key))
                    .send()
            }
            else -> {
                // The variable is typed as BaseFragment only for the call; the cast still requires
                // a MineMainFragment.
                val fragment: BaseFragment = target as MineMainFragment
                fragment.startActivityThenFinish(A1VciUpdateActivity::class.java, false)
            }
        }
    }

    /**
     * Runs once the deferred provider resolves. It wraps the analytics connector in a logger and,
     * only if a listener can be registered, installs a new dispatcher and logger on the handler
     * under its lock.
     */
    override fun handle(resultPayload: Provider<Any?>?) {
        val analyticsHandler = target as DeferredAnalyticsHandler
        TagLogger.CRASHLYTICS.debug("AnalyticsConnector now available.")
        // A null provider makes the safe call yield null, and the cast to the non-null
        // AnalyticsBridge then throws NullPointerException.
        val analyticsConnector = resultPayload?.get() as AnalyticsBridge
        val connector = BridgeEventLogger(analyticsConnector)
        val originListener = OriginListener()
        // The "clx" origin is tried first, and handle is a var because the second attempt below
        // may replace it.
        var handle = analyticsConnector.registerListener(
            "clx",
            originListener
        )
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // Falls back to the "crash" origin with the same listener. If this succeeds, a warning
            // is logged, and the code below goes on exactly as if the first attempt had worked.
            handle = analyticsConnector.registerListener("crash", originListener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // When neither origin registers, only a warning is logged, and the handler's dispatcher
        // and logger are left untouched.
        if (handle != null) {
            TagLogger.CRASHLYTICS.debug("Registered Firebase Analytics listener.")
            val eventQueue = EventDispatcher()
            val subscriber = TimedEventLogger(connector, TimeUnit.MILLISECONDS)
            // Holding the handler's lock keeps the reading of pending handlers and the four field
            // assignments together, so other code that synchronizes on the same handler sees
            // either the old state or the fully wired new one.
            synchronized(analyticsHandler) {
                // Every handler queued before the connector was available is registered with the
                // new dispatcher, in list order.
                for (event in analyticsHandler.pendingHandlers as ArrayList<EventHandler>)
                    eventQueue.register(event)
                // The listener and the handler get the same dispatcher and logger instances, so
                // both paths feed one shared queue.
                originListener.eventDispatcher = eventQueue
                originListener.eventLogger = subscriber
                analyticsHandler.eventDispatcher = eventQueue
                analyticsHandler.eventLogger = subscriber
            }
        } else {
            TagLogger.CRASHLYTICS.warn(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }

    // Branches by kind: 6 finishes the pay page, 13 signals the title-bar handler, and any other
    // value dismisses target as a BaseDialog.
    override fun onCancel() {
        when (kind) {
            6 -> {
                val activity: Activity = target as PayPageActivity
                activity.finish()
            }
            13 -> {
                val titleBarClickHandler = target as TitleBarClickHandler
                // Only the first backFlags element is used, and it must be an Int or the cast
                // throws. The flag is set before the signal, so a waiter woken by lockAndSignalAll
                // can read the new value.
                titleBarClickHandler.event.setBackFlag(titleBarClickHandler.backFlags[0] as Int)
                titleBarClickHandler.event.lockAndSignalAll()
            }
            else -> {
                val dialog: Dialog = target as BaseDialog
                dialog.dismiss()
            }
        }
    }

    override fun apply(t: Any?): Any? {
        // Each cursor row becomes a dropped-event record, with column 0 read as an int and column
        // 1 as a string, all with the same MAX_RETRIES_REACHED reason, and null is returned in
        // every case.
        val eventRepository = target as EventRepository
        val cursor = t as Cursor
        // On a fresh cursor moveToNext starts before the first row, so an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            eventRepository.recordDroppedEvent(
                cursor.getInt(0),
                JudgeLoginUtil.LoginRequest.MAX_RETRIES_REACHED,
                cursor.getString(1)
            )
        }
        return null
    }

    /**
     * Passes the title bar's left click to the activity's back handling; the clicked view is
     * ignored.
     */
    override fun onLeftClick(titleBar: View?) {
        (target as ProDispDiagActivity).onBackPressed()
    }

    override fun onClose(): Boolean {
        (target as ESearchView).setQueryText("")
        // Returning false after clearing the query text lets SearchView go on with its default
        // close behaviour.
        return false
    }

    override fun onScrollChanged(scrollY: Int) {
        val proMineMainFragment = target as ProMineMainFragment
        // scrollY falls into three bands: at or below 0 the header is fully transparent, between 0
        // and headerHeight it fades in, and at headerHeight or beyond it is opaque with title and
        // action shown.
        if (scrollY > 0) {
            // With a headerHeight of 0 this test is never true for positive scrollY, so the
            // division below cannot divide by zero.
            if (scrollY < proMineMainFragment.headerHeight) {
                proMineMainFragment.headerBinding.headerTitle.visibility = View.GONE
                proMineMainFragment.headerBinding.headerAction.visibility = View.GONE
                // For example, scrollY 50 with headerHeight 200 gives a ratio of 0.25, title alpha
                // 0.25 and background alpha 63, truncated from 63.75.
                val scrollYRatio = scrollY.toFloat() / proMineMainFragment.headerHeight.toFloat()
                proMineMainFragment.binding.titleText.alpha = scrollYRatio
                val alpha = (255.0f * scrollYRatio).toInt()
                // The background is reassigned only when its alpha actually changes, which skips
                // redundant resets on scroll steps that map to the same value.
                if (proMineMainFragment.headerBackground.alpha != alpha) {
                    proMineMainFragment.headerBackground.alpha = alpha
                    proMineMainFragment.headerBinding.root.background =
                        proMineMainFragment.headerBackground
                }
            } else {
                proMineMainFragment.headerBinding.headerTitle.visibility = View.VISIBLE
                proMineMainFragment.headerBinding.headerAction.visibility = View.VISIBLE
                proMineMainFragment.binding.titleText.alpha = 1.0f
                if (proMineMainFragment.headerBackground.alpha != 255) {
                    proMineMainFragment.headerBackground.alpha = 255
                    proMineMainFragment.headerBinding.root.background =
                        proMineMainFragment.headerBackground
                }
            }
        } else {
            proMineMainFragment.headerBinding.headerTitle.visibility = View.GONE
            proMineMainFragment.headerBinding.headerAction.visibility = View.GONE
            proMineMainFragment.binding.titleText.alpha = 0.0f
            if (proMineMainFragment.headerBackground.alpha != 0) {
                proMineMainFragment.headerBackground.alpha = 0
                proMineMainFragment.headerBinding.root.background =
                    proMineMainFragment.headerBackground
            }
        }
        // prepareView runs after every scroll event, whichever band applied.
        proMineMainFragment.prepareView()
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat?,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // target is the view: the committed content is offered to it as received content.
        val info = inputContentInfo!!
        // Without the read-permission flag, the caller's opts are passed through as they are; with
        // it, they are copied into a new Bundle, or an empty one is made when opts is null.
        var extras = opts
        if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // If the permission request throws, the method returns false to report the content
                // as not handled, and no payload is built.
                info.requestPermission()
            } catch (e: Exception) {
                return false
            }
            extras = if (opts == null) Bundle() else Bundle(opts)
        }
        val payload = ContentInfoCompat.Builder(
            ClipData(info.description, ClipData.Item(info.contentUri)), ContentInfoCompat.SOURCE_INPUT_METHOD
        ).setLinkUri(info.linkUri).setExtras(extras).build()
        // performReceiveContent returns the part of the payload the view did not consume, so true
        // means the view took all of it, and false means some or all of it was left over.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    override fun refreshAppraiseHolder() {
        // Forwards the refresh to the adapter's static helper, with target as the view holder.
        ProAppraiseAdapter.refreshHolder(target as ProAppraiseAdapter.ViewHolder)
    }
}
