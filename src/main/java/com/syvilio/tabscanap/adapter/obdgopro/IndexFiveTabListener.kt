package com.syvilio.tabscanap.adapter.obdgopro

import android.view.View
import androidx.core.view.ScreenWorkDispatcher

/**
 * Tab 5 listener; the sibling classes pass 1, 3, 4 and 6.
 */
class IndexFiveTabListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target as ProIndex2CodingAdapter.ProIndexHeadHolder
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
            else -> {
                // Any kind other than 0 needs a ProIndexCodingAdapter whose listener is a ScreenWorkDispatcher,
                // otherwise a cast throws.
                target as ProIndexCodingAdapter
                target.listener.run {
                    (this as ScreenWorkDispatcher).openGoodsTab(5)
                }
            }
        }
    }
}
