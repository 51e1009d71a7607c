/*
 * Puts the fetched order into OrderRepository.selectedOrder and signals refreshLiveData. On
 * failure it signals without touching selectedOrder, so observers read whatever order was stored
 * before.
 */
package app.shop

import androidx.activity.result.LiveDataFlags
import com.syvilio.tabscanap.bean.net.OrderGoods
import callback.TypedApiCallback

class OrderDetailCallback : TypedApiCallback<OrderGoods>() {

    override fun onSuccess(response: OrderGoods, responseStr: String) {
        val order = response
        OrderRepository.selectedOrder = order
        LiveDataFlags.markChanged(OrderRepository.refreshLiveData)
    }

    override fun onFail(msgCanShow: String) {
        LiveDataFlags.markChanged(OrderRepository.refreshLiveData)
    }
}
