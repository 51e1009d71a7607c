/*
 * Long-press handler for a coding data row that opens a menu popup centred over the row. It first
 * closes any open menu, then records the pressed item as the adapter's selected data and shows a
 * new CodingAdapterHolder.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.Gravity;
import android.view.View;

import popup.CodingAdapterHolder;

import com.syvilio.tabscanap.database.CodingData;

public final class CodingDataLongClickListener implements View.OnLongClickListener {
    public final ProCodingDataAdapter adapter;
    public final CodingData coding;
    public final int position;
    public final ProCodingDataAdapter.ViewHolder holder;

    public CodingDataLongClickListener(ProCodingDataAdapter adapter, CodingData coding, int position, ProCodingDataAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.coding = coding;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.menuPopup != null) {
            adapter.menuPopup.dismiss();
        }
        adapter.selectedData = coding;
        // The flag is true only for the row at position 1 whose type is not 2; position 1 with
        // type 2 gives false.
        CodingAdapterHolder menu = adapter.menuPopup = new CodingAdapterHolder(adapter.context, position == 1 && coding.getType() != 2, adapter.menuCallback);
        // The row's top offset in its parent becomes the menu's minimum height; a row at 240 px
        // gives a menu at least 240 px tall.
        int minimumHeight = holder.itemView.getTop();
        View codingDataMenu = menu.menuView;
        if (codingDataMenu != null) {
            codingDataMenu.setMinimumHeight(minimumHeight);
        }
        adapter.menuPopup.showAtLocation(holder.itemView, Gravity.CENTER, 0, 0);
        return true;
    }
}
