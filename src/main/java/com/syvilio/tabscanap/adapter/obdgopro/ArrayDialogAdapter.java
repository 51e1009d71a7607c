/*
 * Lists strings in a dialog with one TextView row each, and reuses recycled rows through a holder
 * kept in the view tag. Tapping a row's label posts that row's position on the default EventBus
 * instead of calling back into the activity.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.activity.normal.PCBUActivity;
import com.syvilio.tabscanobdpro.R;

/**
 * 数组类弹窗列表的Adapter
 */
public final class ArrayDialogAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public String[] items = null;

    public ArrayDialogAdapter(PCBUActivity context, String[] array) {
        this.items = array;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null array gives zero rows.
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = null;
        if (null == convertView) {
            final ArrayViewHolder holder = new ArrayViewHolder();
            // The row is inflated with no parent, so layout params on the item XML root are not
            // applied.
            v = inflater.inflate(R.layout.item_obdgo_array_dialog, null);
            holder.label = (TextView) v.findViewById(R.id.tv_name);
            v.setTag(holder);
        } else {
            v = convertView;
        }

        ArrayViewHolder holder = (ArrayViewHolder) v.getTag();
        String data = items[position];
        holder.label.setText(data);
        // A new listener is made on each bind, so a recycled row always reports the position it
        // now shows.
        holder.label.setOnClickListener(new ArrayItemClickListener(position));
        return v;
    }

    public static final class ArrayViewHolder {
        public TextView label;
    }
}
