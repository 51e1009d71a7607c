/*
 * Loads the user's purchase records fifteen per page, newest first, adds each page to orders and
 * signals ordersLiveData. The loading flag drops calls made while a request is in flight. page is
 * sent as it stands and is never advanced here.
 */
package app.shop

import androidx.activity.result.LiveDataFlags
import androidx.lifecycle.MutableLiveData
import com.syvilio.tabscanap.bean.net.OrderGoods
import com.xiaomi.push.BackendApi
import callback.RequestCallback

object OrderHistoryLoader {

    /**
     * Only grows; nothing here clears it or resets page.
     */
    val orders = ArrayList<OrderGoods>()
    val ordersLiveData = MutableLiveData(0L)

    var page = 0
    var loading = false
    var hasMore = false

    fun loadOrders() {
        if (loading) {
            return
        }
        loading = true
        BackendApi.get(
            "api/obdgo-pro-user-purchase-records-login",
            mapOf("type" to 0, "sort" to "createdDate,desc", "size" to 15, "page" to page),
            OrderGoods::class.java,
            object : RequestCallback<OrderGoods>() {

                override fun onListSuccess(responseStr: String, response: List<OrderGoods>) {
                    loading = false
                    // More pages are assumed only for a non-empty response whose size is a
                    // multiple of 15. Example: 15 records give true, 7 give false.
                    hasMore = response.isNotEmpty() && response.size % 15 <= 0
                    orders.addAll(response)
                    LiveDataFlags.markChanged(ordersLiveData)
                }

                override fun onNoData() {
                    loading = false
                    hasMore = false
                    LiveDataFlags.markChanged(ordersLiveData)
                }

                override fun onFail(msgCanShow: String) {
                    hasMore = false
                    loading = false
                    // A failure posts -1 instead of passing the value to LiveDataFlags.markChanged.
                    ordersLiveData.postValue(-1L)
                }
            }).execute()
    }
}
