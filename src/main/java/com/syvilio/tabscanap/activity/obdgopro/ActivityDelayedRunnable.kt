/*
 * A Runnable whose delay value selects the activity it acts on. With 0 it treats the activity as
 * ProOrderDetailActivity, reloads that order by id and schedules a follow-up step two seconds
 * later. With any other value it treats the activity as ProRegisterActivity and re-enables the
 * get-code button with the retry text.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.os.Handler
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanobdpro.R
import app.data2.OrderListRepository
import app.shop.OrderRepository

class ActivityDelayedRunnable(
    private val activity: BaseWithLayoutActivity,
    private val delay: Int
) : Runnable {

    override fun run() {
        when (delay) {
            0 -> {
                // The cast throws ClassCastException if the activity is of another type.
                val proOrderDetailActivity = activity as ProOrderDetailActivity
                OrderRepository.loadOrder(proOrderDetailActivity.mOrderGoods.id)
                val orderListRepository = OrderListRepository.instance
                // Handler() with no argument binds to the current thread's Looper, so run must
                // execute on a thread that has one, such as the main thread.
                Handler().postDelayed(androidx.activity.DelayedScreenStep(6, orderListRepository), 2000L)

            }

            else -> {
                (activity as ProRegisterActivity).binding.btnGetCode.apply {
                    isEnabled = true
                    setText(R.string.getAgain)
                }
            }
        }
    }
}
