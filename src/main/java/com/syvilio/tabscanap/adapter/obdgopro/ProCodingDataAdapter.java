/*
 * Lists saved coding data sets by creation time and VIN. A tap on a row hands its set to the
 * ItemListener. The restore button goes to ClickDispatcher2 with this adapter and the set. A long
 * press goes to CodingDataLongClickListener with the adapter, the set, the position and the
 * holder.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

import app.callback.ClickDispatcher2;
import config.DateFormats;
import popup.CodingAdapterHolder;

/**
 * The saved coding data sets, newest first as listed: a tap shows one in detail, its button
 * restores it, a long press opens its menu (restore, delete).
 */
public class ProCodingDataAdapter extends RecyclerView.Adapter<ProCodingDataAdapter.ViewHolder> {

    /** Hears the taps on the rows. */
    public interface ItemListener {
        void onItemClick(CodingData data);
    }

    /** The menu of a row reaches its adapter through this. */
    public static final class ViewListener {
        /**
         * Holds the adapter it was built with; menuCallback is built around this adapter.
         */
        public final ProCodingDataAdapter adapter;

        public ViewListener(ProCodingDataAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public final List<CodingData> items;
    public List<CDispSelectBeanEvent.SelectItem> selectItems;
    public final ItemListener listener;
    public final ViewListener menuCallback = new ViewListener(this);
    public Context context;
    public CodingAdapterHolder menuPopup;
    /** The row whose menu is open. */
    public CodingData selectedData;

    public ProCodingDataAdapter(List<CodingData> items, List<CDispSelectBeanEvent.SelectItem> selectItems, ItemListener listener) {
        this.items = items;
        this.selectItems = selectItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed from the parent each time a holder is created, so it is null before the first
        // row has been created.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obdgo_pro_coding_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CodingData data = items.get(position);
        holder.date.setText(ResUtils.formatDate(data.getCreatedDate(), DateFormats.dotDateTimeSecFormat));
        holder.vin.setText(data.getVinCode());
        // listener is called without a null check, so a non-null ItemListener must be passed in
        // whenever rows can be tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(data));
        holder.itemView.setOnLongClickListener(new CodingDataLongClickListener(this, data, position, holder));
        // The restore button has its own click listener, so a tap on it is consumed there and does
        // not also fire the row's tap.
        holder.restore.setOnClickListener(new ClickDispatcher2(2, this, data));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView vin;
        final View restore;

        ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.coding_date);
            vin = view.findViewById(R.id.coding_vin);
            restore = view.findViewById(R.id.coding_restore);
        }
    }
}
