/*
 * Forwards a click to the adapter's listener as media action kind 0 with the bound position.
 */
package com.syvilio.tabscanap.adapter.obdgopro

import android.view.View

class MediaItemClickListener(
    val adapter: ProRefundMediaAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.onMediaAction(0, position)
    }
}
