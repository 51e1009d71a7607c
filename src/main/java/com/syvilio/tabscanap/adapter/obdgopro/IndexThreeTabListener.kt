package com.syvilio.tabscanap.adapter.obdgopro

import android.view.View
import androidx.core.view.ScreenWorkDispatcher

/**
 * Tab 3 listener; kind 1 also serves the brand list.
 */
class IndexThreeTabListener(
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
            // A tap is ignored when the brand adapter has no listener set.
            1 -> {
                target as UsualBrandAdapter
                // the brand select dialog's listener switches the dialog to its VIN page
                target.listener?.run {
                    onVinClick()
                }
            }
            else -> {
                // Any other kind needs a ProIndexCodingAdapter whose listener is a ScreenWorkDispatcher, otherwise
                // a cast throws.
                target as ProIndexCodingAdapter
                target.listener.run {
                    (this as ScreenWorkDispatcher).openGoodsTab(3)
                }
            }
        }
    }
}
