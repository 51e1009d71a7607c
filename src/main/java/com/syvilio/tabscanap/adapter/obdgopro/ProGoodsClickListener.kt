/*
 * Opens the goods detail screen for one item, but only while the adapter is enabled.
 * ProGoodsManager.checkVersionUpdate may stop the click first; otherwise the selected car, the
 * goods and both prices are packed into a ProGoodsIntent extra and ProGoodsDetailActivity is
 * started.
 */
package com.syvilio.tabscanap.adapter.obdgopro

import android.content.Intent
import android.view.View
import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent
import com.syvilio.tabscanap.bean.net.CarInfo
import com.syvilio.tabscanap.bean.net.ProGoods
import app.data2.ProGoodsManager
import app.data2.VehicleSelector

class ProGoodsClickListener(
    val adapter: ProIndexCodingAdapter,
    val proGoods: ProGoods,
    val wasPrice: Double,
    val currPrice: Double
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.enabled) {
            // A true result ends the click, so no detail screen opens.
            if (ProGoodsManager.checkVersionUpdate(adapter.context)) {
                return
            }
            // Null when no car is selected; it is passed on unchanged.
            val carInfo: CarInfo? = VehicleSelector.INSTANCE.carInfoStore.selectedCar

            val intent = ProGoodsIntent().apply {
                this.carInfo = carInfo
                goods = proGoods
                // The labelled this is needed because the intent has fields with the same names.
                this.wasPrice = this@ProGoodsClickListener.wasPrice
                this.currPrice = this@ProGoodsClickListener.currPrice
            }

            val dataIntent = Intent().apply {
                setClass(adapter.context, ProGoodsDetailActivity::class.java)
                putExtra("ProGoodsIntent", intent)
            }
            adapter.context.startActivity(dataIntent)
        }
    }
}
