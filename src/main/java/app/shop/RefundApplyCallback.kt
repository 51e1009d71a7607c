/*
 * Handles the reply to a refund application. On success it stores the returned refund as
 * OrderRepository.pendingRefund. With no data it stores a refund holding only the order number. In
 * both cases it reloads the order and signals loadingLiveData. On failure it shows a toast and
 * still signals loadingLiveData.
 */
package app.shop

import androidx.activity.result.LiveDataFlags
import com.syvilio.tabscanap.bean.net.OrderRefund
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import callback.TypedApiCallback

class RefundApplyCallback(
    val orderId: Long,
    val orderNumber: String
) : TypedApiCallback<OrderRefund>() {

    override fun onSuccess(response: OrderRefund, responseStr: String) {
        OrderRepository.pendingRefund = response
        OrderRepository.loadOrder(orderId)
        LiveDataFlags.markChanged(OrderRepository.loadingLiveData)
    }

    override fun onNoData() {
        OrderRepository.pendingRefund = OrderRefund().apply {
            orderNumber = this@RefundApplyCallback.orderNumber
        }
        OrderRepository.loadOrder(orderId)
        LiveDataFlags.markChanged(OrderRepository.loadingLiveData)
    }

    override fun onFail(msgCanShow: String) {
        ResUtils.showToast(ResUtils.getString(R.string.refund_apply_fail), false)
        LiveDataFlags.markChanged(OrderRepository.loadingLiveData)
    }
}
