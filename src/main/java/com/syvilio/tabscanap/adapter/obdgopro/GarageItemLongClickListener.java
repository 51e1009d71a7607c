/*
 * Opens a popup window for a garage when its row is long-pressed. The adapter holds at most one
 * popup. Each long press dismisses any open popup, builds a new one for this garage with the
 * adapter's context and listener, stores it on the adapter and shows it in the row's window.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.syvilio.tabscanap.database.Garage;

import popup.GaragePopupWindow;

public final class GarageItemLongClickListener implements View.OnLongClickListener {
    public final ProGarageAdapter adapter;
    public final Garage garage;
    public final ProGarageAdapter.ViewHolder holder;

    public GarageItemLongClickListener(ProGarageAdapter proGarageAdapter, Garage garage, ProGarageAdapter.ViewHolder viewHolder) {
        this.adapter = proGarageAdapter;
        this.garage = garage;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ProGarageAdapter proGarageAdapter = this.adapter;
        PopupWindow popupWindow = proGarageAdapter.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Context context = proGarageAdapter.context;
        GaragePopupWindow.Listener listener = proGarageAdapter.listener;
        Garage garage = this.garage;
        GaragePopupWindow garagePopupWindow = new GaragePopupWindow(context, garage, listener);
        proGarageAdapter.popupWindow = garagePopupWindow;
        ProGarageAdapter.ViewHolder viewHolder = this.holder;
        // The row's top offset in its parent, in pixels, becomes the popup content's minimum
        // height. For example, a row at top 240 gives content at least 240 px tall. The first row,
        // at top 0, sets no minimum.
        int top = viewHolder.itemView.getTop();
        if (garagePopupWindow.contentLayout != null) {
            garagePopupWindow.contentLayout.setMinimumHeight(top);
        }
        proGarageAdapter.popupWindow.showAtLocation(viewHolder.itemView, 17, 0, 0);
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }
}
