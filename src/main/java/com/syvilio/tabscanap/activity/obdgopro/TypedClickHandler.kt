/*
 * A click callback whose type selects the receiver and the action. Type 0 takes the order detail
 * activity, copies its order goods into a FileProperty and wraps it in an order feedback request.
 * It then opens the feedback screen with that request. Any other type takes the meter main
 * fragment and, based on the device status constant, opens either the connect screen or the
 * accessory list in a new task. A receiver that does not match its type causes a
 * ClassCastException on the cast.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.content.Intent
import android.view.View
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity
import com.syvilio.tabscanap.activity.obdgo.A1MyVciActivity
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity
import com.syvilio.tabscanap.bean.enumeration.FeedBackType
import com.syvilio.tabscanap.bean.intent.FeedBackIntent
import com.syvilio.tabscanap.bean.normal.FileProperty
import com.syvilio.tabscanap.fragment.obdgopro.ProMeterMainFragment
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import listener.ClickCallback

class TypedClickHandler(private val type: Int, private val receiver: Any?) :
    ClickCallback {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val proOrderDetailActivity = receiver as ProOrderDetailActivity
                val fileProperty = FileProperty().apply {
                    orderNumber = proOrderDetailActivity.mOrderGoods.orderNumber
                    image = proOrderDetailActivity.mOrderGoods.image
                    currencyType = proOrderDetailActivity.mOrderGoods.currencyType
                    price = proOrderDetailActivity.mOrderGoods.price
                    titleName = proOrderDetailActivity.mOrderGoods.titleName
                    val vf = proOrderDetailActivity.mOrderGoods.vehicleFunctions
                    // Only the year is followed by a space; brand and model are joined directly.
                    // For example, year Y, brand B and model M give "Y BM".
                    vehicleName = vf.year + " " + vf.brand + vf.model
                    goodsId = proOrderDetailActivity.mOrderGoods.goodsId
                }
                val feedBackIntent = FeedBackIntent().apply {
                    feedBackType = FeedBackType.ORDER
                    messageType = 3
                    createFeedback = true
                    setFileProperty(fileProperty)
                }

                // setClass targets the feedback activity explicitly, and the order detail activity
                // starts it.
                Intent().apply {
                    setClass(proOrderDetailActivity, A1FeedbackActivity::class.java)
                    // The request is stored under the key "FeedBackIntent", and whatever reads it
                    // must use the same key.
                    putExtra("FeedBackIntent", feedBackIntent)
                }.also {
                    proOrderDetailActivity.startActivity(it)
                }
            }
            else -> {
                val proMeterMainFragment = receiver as ProMeterMainFragment
                // Status 0 leads to the connect screen, and every other value leads to the
                // accessory screen.
                if (JNIConstant.VciStatus == 0) {
                    // 跳转连接设备界面
                    proMeterMainFragment.startActivityInNewTask(
                        A1OBDConnectActivity::class.java,
                        false
                    )
                } else {
                    // 跳转配件中心界面
                    proMeterMainFragment.startActivityInNewTask(A1MyVciActivity::class.java, false)
                }
            }
        }
    }
}
