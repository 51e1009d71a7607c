/*
 * Implements several callback interfaces in one class, and each entry point casts target and
 * argument to the types it needs. subscribe is the one method that branches on kind, filtering a
 * cached list by a keyword and emitting the result; the other methods ignore kind. apply checks
 * whether the events table holds any row for a context; execute asks the car query service's event
 * store about a context; onResult passes one payload to two observers in turn; onConfirm opens a
 * URL; onRefresh reloads an order page.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.util.CommonUtils
import app.shop.OrderRepository
import com.syvilio.tabscanap.activity.obdgo.A1DiagMenuActivity
import com.syvilio.tabscanap.activity.obdgopro.PayPageActivity
import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.adapter.normal.AutoDiagAdapter
import com.syvilio.tabscanap.bean.diag.CDispListExpertEvent
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent
import com.syvilio.tabscanap.bean.normal.AutoDiagBean
import com.syvilio.tabscanap.databinding.ActObdgoProOrdersDetailBinding
import com.syvilio.tabscanap.util.UiUtils
import com.google.android.datatransport.runtime.TransportContext
import dialog.BaseDialog
import repository.EventRepository
import sync.TransactionGuard
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import pagestate.PageStateController
import service.CarQueryService
import result.ResultHub
import result.ResultPayload

/**
 * Shared callback object; [kind] selects which search filter [onFilter] runs.
 */
class DispatchHandler(
    val kind: Int,
    val target: Any,
    val argument: Any
) : ObservableOnSubscribe<Any>, BaseDialog.ConfirmCallback,
    SwipeRefreshLayout.OnRefreshListener, TransactionGuard.ActionCallback,
    EventRepository.QueryCallback, ResultHub.ResultObserver {

    /**
     * The argument string is parsed as a URI and opened with a VIEW intent started from the
     * payment activity.
     */
    override fun onConfirm() {
        val context: Context = target as PayPageActivity
        val url = argument as String
        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }

    override fun apply(obj: Any): Any {
        val eventRepository = target as EventRepository
        val carDiagInfo = argument as TransportContext
        val database = obj as SQLiteDatabase
        // When no context id is found for the given context, the method returns false without
        // querying the events table.
        val resolveContextId =
            EventRepository.resolveContextId(database, carDiagInfo)
                ?: return java.lang.Boolean.valueOf(false)
        val rawQuery = eventRepository.openDatabase().rawQuery(
            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
            arrayOf(resolveContextId.toString())
        )
        // The cursor callback returns true only when moveToNext finds a row. Because the query
        // ends with LIMIT 1, at most one row is read, so the result says whether any event exists
        // for that context id.
        return EventRepository.mapCursor(rawQuery, EventRepository.QueryCallback { (it as Cursor).moveToNext() }) as Boolean
    }

    override fun onResult(resultPayload: ResultPayload) {
        val resultObserver = target as ResultHub.ResultObserver
        val resultObserver2 = argument as ResultHub.ResultObserver
        // The payload goes to target first and to argument second. If the first observer throws,
        // the second one is never called.
        resultObserver.onResult(resultPayload)
        resultObserver2.onResult(resultPayload)
    }

    override fun execute(): Any? {
        val carQueryService = target as CarQueryService
        return carQueryService.eventStore.query(argument as TransportContext)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // One counter serves as the loop index for both the kind 0 and kind 2 branches; it starts
        // at zero on every call.
        var index = 0
        // Kind 1 is not handled here, so it falls to the else branch along with every other
        // unlisted value and is treated as an AutoDiagAdapter.
        when (kind) {
            0 -> {
                val a1DiagMenuActivity = target as A1DiagMenuActivity
                val keyword = argument as String
                // Filtering reads a copy of the unfiltered list, so each search starts from the
                // full set and not from the previous result.
                val copyList = ArrayList(a1DiagMenuActivity.menuAdapter.getCopyList())
                // An empty keyword puts back the whole list. This branch also sets the adapter's
                // items itself, and emits only the keyword, not the list.
                if (TextUtils.isEmpty(keyword)) {
                    a1DiagMenuActivity.menuAdapter.setmMenuItems(copyList)
                } else {
                    val matches = ArrayList<CDispMenuBeanEvent.MenuItem>()
                    while (index < copyList.size) {
                        if (CommonUtils.matchCarName(copyList[index].menu_text, keyword)) {
                            matches.add(copyList[index])
                        }
                        index++
                    }
                    a1DiagMenuActivity.menuAdapter.setmMenuItems(matches)
                }
                emitter.onNext(keyword)
            }

            2 -> {
                val proExpertListActivity = target as ProExpertListActivity
                val keyword = argument as String
                val copyList = ArrayList(proExpertListActivity.expertEvent.copyList)
                val matches = ArrayList<CDispListExpertEvent.ListExpertItem>()
                // The search flag on the event object is set to match the keyword: false for an
                // empty one, true otherwise. The matching list is emitted, not written back to the
                // screen.
                if (TextUtils.isEmpty(keyword)) {
                    proExpertListActivity.expertEvent.setSearchModel(false)
                    matches.addAll(copyList)
                } else {
                    proExpertListActivity.expertEvent.setSearchModel(true)
                    while (index < copyList.size) {
                        // String.contains is case-sensitive here, so a keyword of "ab" does not
                        // match a name "AB".
                        if (copyList[index].getStrName().contains(keyword)) {
                            matches.add(copyList[index])
                        }
                        index++
                    }
                }
                emitter.onNext(matches)
            }

            else -> {
                val autoDiagAdapter = target as AutoDiagAdapter
                val keyword = argument as String
                // The cloned list is filtered in place, and the adapter's own list is not touched.
                val items = autoDiagAdapter.diagItems.clone() as ArrayList<AutoDiagBean>
                val iterator = items.iterator()
                // With an empty keyword the loop never runs, so the clone is emitted as it is,
                // beans marked isNoBean included.
                while (iterator.hasNext() && !TextUtils.isEmpty(keyword)) {
                    if (autoDiagAdapter.disposable.isDisposed) {
                        emitter.onComplete()
                        break
                    }
                    val bean = iterator.next()
                    // Beans marked isNoBean are always dropped when the keyword is non-empty.
                    // Other beans use position as an index into localCars when local is set, and
                    // into softwareVersions otherwise.
                    if (bean.isNoBean) {
                        iterator.remove()
                    } else if (bean.local) {
                        if (!CommonUtils.matchCarName(
                                UiUtils.localizeName(
                                    autoDiagAdapter.localCars[bean.position].getNameWithLan()
                                ), keyword
                            )
                        ) {
                            iterator.remove()
                        }
                    } else if (!CommonUtils.matchCarName(
                            autoDiagAdapter.softwareVersions[bean.position].name,
                            keyword
                        )
                    ) {
                        iterator.remove()
                    }
                }
                emitter.onNext(items)
            }
        }
    }

    override fun onRefresh() {
        // The refresh spinner is stopped and the empty view hidden first. Then the page state
        // controller refreshes, and the order is loaded again by the id of the activity's order
        // goods.
        val binding = target as ActObdgoProOrdersDetailBinding
        val activity = argument as ProOrderDetailActivity
        binding.refreshLayout.isRefreshing = false
        binding.emptyView.visibility = View.GONE
        (activity.pageStateController.value as PageStateController).refresh()
        OrderRepository.loadOrder(activity.orderGoods.id)
    }
}
