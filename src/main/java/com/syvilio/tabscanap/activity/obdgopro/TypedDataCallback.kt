/*
 * Runs when goods data has loaded and routes by type. Type 0 fills the coding screen's goods lists
 * from the goods manager and submits them to its adapter. Type 1 updates the shared goods'
 * purchased flag and refreshes the detail page. Any other type asks the index fragment to refresh
 * its goods.
 */
package com.syvilio.tabscanap.activity.obdgopro

import ui.DataLoadCallback
import com.syvilio.tabscanap.adapter.obdgopro.ProCodingListAdapter
import com.syvilio.tabscanap.fragment.obdgopro.ProIndexMain2Fragment
import com.xiaomi.push.BackendApi
import app.data2.ProGoodsManager
import app.data2.PurchaseRecordPresenter

class TypedDataCallback(
    private val type: Int,
    private val receiver: Any?
) : DataLoadCallback {
    override fun onGoodsLoaded() {
        when (type) {
            0 -> {
                val activity = receiver as ProCodingActivity
                activity.allGoods = ProGoodsManager.INSTANCE.goodsList
                // A new ArrayList copy is made, so later changes to showGoods leave allGoods
                // unchanged.
                activity.showGoods = ArrayList(activity.allGoods)
                (activity.adapter.value as ProCodingListAdapter)
                    .submitList(activity.showGoods)
            }
            1 -> {
                val activity = receiver as ProGoodsDetailActivity
                // The purchase state is looked up by goodsId before the page refresh runs.
                BackendApi.goods.isPurchased = PurchaseRecordPresenter.INSTANCE.isGoodsPurchased(BackendApi.goods.goodsId)
                activity.refreshPage()
            }
            else -> {
                (receiver as ProIndexMain2Fragment).refreshGoods()
            }
        }
    }
}
