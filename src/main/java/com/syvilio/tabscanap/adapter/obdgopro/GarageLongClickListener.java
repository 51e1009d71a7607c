/*
 * Opens a popup window for a garage when its row is long-pressed. The adapter keeps one popup
 * reference. Each long press dismisses any popup still open, builds one for this garage with the
 * adapter's context and listener, stores it on the adapter and shows it in the row's window.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.syvilio.tabscanap.database.Garage;

import popup.GaragePopupWindow;

public final class GarageLongClickListener implements View.OnLongClickListener {
    public final ProGarageAdapter adapter;
    public final Garage garage;
    public final ProGarageAdapter.ViewHolder holder;

    public GarageLongClickListener(ProGarageAdapter proGarageAdapter, Garage garage, ProGarageAdapter.ViewHolder viewHolder) {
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
        ProGarageAdapter.ActionListener listener = proGarageAdapter.listener;
        Garage garage = this.garage;
        GaragePopupWindow garagePopupWindow = new GaragePopupWindow(context, garage, listener);
        proGarageAdapter.popupWindow = garagePopupWindow;
        ProGarageAdapter.ViewHolder viewHolder = this.holder;
        // The row's top offset in its parent, in pixels, becomes the popup content's minimum
        // height. A row at top 180 makes the content at least 180 px tall.
        int top = viewHolder.itemView.getTop();
        if (garagePopupWindow.contentLayout != null) {
            garagePopupWindow.contentLayout.setMinimumHeight(top);
        }
        proGarageAdapter.popupWindow.showAtLocation(viewHolder.itemView, 17, 0, 0);
        // True marks the long press as handled, so no click event follows it.
        return true;
    }
}
