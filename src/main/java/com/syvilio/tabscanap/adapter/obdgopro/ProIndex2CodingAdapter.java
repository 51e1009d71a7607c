package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The other home layout's goods adapter; only its header row's holder is named by the tab listeners. */
public final class ProIndex2CodingAdapter {
    private ProIndex2CodingAdapter() {
    }

    public static class ProIndexHeadHolder extends RecyclerView.ViewHolder {
        public ProIndexHeadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
