/*
 * Receives refund text: if it is non-null, it is stored and the UI is refreshed; on null, the
 * top-right control is hidden.
 */
package com.syvilio.tabscanap.activity.obdgopro

class RefundStringLambda(private val refundActivity: ProRefundActivity) : Function1<String?, Unit> {
    override fun invoke(currentTimeMillis: String?) {
        currentTimeMillis?.let {
            refundActivity.refundInfo = it
            refundActivity.refreshUi()
        }?: refundActivity.hideTopRight()
    }
}
