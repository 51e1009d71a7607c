/*
 * Holds the order currently shown and a pending refund, and runs the single-order requests: load,
 * cancel and delete. Each request ends by signalling refreshLiveData whatever the result, so
 * observers re-read selectedOrder. Cancel builds its request through HttpManager and sets the user
 * token on it. Load and delete go through BackendApi.
 */
package app.shop

import androidx.activity.result.LiveDataFlags
import androidx.lifecycle.MutableLiveData
import com.syvilio.tabscanap.bean.net.OrderGoods
import com.syvilio.tabscanap.bean.net.OrderRefund
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanobdpro.R
import com.xiaomi.push.BackendApi
import app.common.util.HttpManager
import request.ApiRequest
import callback.TypedApiCallback

object OrderRepository {

    val loadingLiveData = MutableLiveData(0L)
    val refreshLiveData = MutableLiveData(0L)

    var selectedOrder: OrderGoods? = null
    var pendingRefund: OrderRefund? = null

    fun loadOrder(id: Long) {
        // Cleared first so the previous order is not shown while this one loads or after the load
        // fails.
        selectedOrder = null
        BackendApi.get(
            "api/obdgo-pro-user-purchase-records/" + id,
            mapOf<String, Any>(),
            OrderGoods::class.java,
            object : TypedApiCallback<OrderGoods>() {

                override fun onSuccess(response: OrderGoods, responseStr: String) {
                    selectedOrder = response
                    LiveDataFlags.markChanged(refreshLiveData)
                }

                override fun onFail(msgCanShow: String) {
                    selectedOrder = null
                    LiveDataFlags.markChanged(refreshLiveData)
                }
            }
        )
            .execute()
    }

    fun cancelOrder(id: Long) {
        val url = "api/obdgo-pro-user-purchase-records/cancelOrder/" + id
        val callback = object : TypedApiCallback<String>() {

            override fun onSuccess(response: String, responseStr: String) {
                // Status 1 is set locally, for both a body and an empty reply, without reloading
                // the order.
                selectedOrder?.status = 1
                ResUtils.showToast(ResUtils.getString(R.string.order_cancel_success), true)
                LiveDataFlags.markChanged(refreshLiveData)
            }

            override fun onNoData() {
                selectedOrder?.status = 1
                ResUtils.showToast(ResUtils.getString(R.string.order_cancel_success), true)
                LiveDataFlags.markChanged(refreshLiveData)
            }

            override fun onFail(msgCanShow: String) {
                ResUtils.showToast(ResUtils.getString(R.string.order_cancel_fail), false)
                LiveDataFlags.markChanged(refreshLiveData)
            }
        }
        val request = ApiRequest<String>()
        HttpManager.api.prepare(request, url, mapOf<String, Any>(), null, callback)
        // The token is set on the prepared request, and only then is it sent.
        request.setToken(UserUtils.getToken())
        request.execute()
    }

    fun deleteOrder(id: Long) {
        BackendApi.delete("api/obdgo-pro-user-purchase-records/delOrder/" + id,
            object : TypedApiCallback<Any>() {
                override fun onSuccess(response: Any, responseStr: String) {
                    ResUtils.showToast(ResUtils.getString(R.string.order_delete_success), true)
                    // Removal goes by selectedOrder, not by id, so the history list loses the
                    // entry only when it is the order currently held.
                    OrderHistoryLoader.orders.remove(selectedOrder)
                    selectedOrder = null
                    LiveDataFlags.markChanged(refreshLiveData)
                }

                override fun onNoData() {
                    ResUtils.showToast(ResUtils.getString(R.string.order_delete_success), true)
                    OrderHistoryLoader.orders.remove(selectedOrder)
                    selectedOrder = null
                    LiveDataFlags.markChanged(refreshLiveData)
                }

                // On failure selectedOrder is kept, so the screen can still show the order.
                override fun onFail(msgCanShow: String) {
                    ResUtils.showToast(ResUtils.getString(R.string.order_delete_fail), false)
                    LiveDataFlags.markChanged(refreshLiveData)
                }
            })
            .execute()
    }
}
