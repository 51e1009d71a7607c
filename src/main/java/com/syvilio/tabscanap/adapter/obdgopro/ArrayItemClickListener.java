/*
 * Posts a PcbuEventBean holding the tapped row's position on the default EventBus, so any
 * subscriber can react to the choice without holding the adapter.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.syvilio.tabscanap.bean.event.PcbuEventBean;

public final class ArrayItemClickListener implements View.OnClickListener {
    public final int position;

    public ArrayItemClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PcbuEventBean(position));
    }
}
