/*
 * Bottom sheet that lists string-resource items for the data-log screen and shows itself from the
 * constructor. BottomDialogAdapter draws one row per resource ID, picking rounded backgrounds by
 * position. BottomDialogItemListener handles taps through the callback, which is the data-log
 * activity. The cancel button dispatches through ClickDispatcher type 12.
 */
package com.syvilio.tabscanap.dialog.obdgo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.activity.obdgo.A1DataLogListActivity;
import com.syvilio.tabscanap.dialog.BaseBottomSheetDialog;
import com.syvilio.tabscanobdpro.R;

public class A1BottomDialog extends BaseBottomSheetDialog {

    /**
     * String resource IDs, one per row. Their order decides which action a row triggers in
     * BottomDialogItemListener.
     */
    public final int[] items;

    public final BottomDialogCallback callback;


    public static final int defaultFlag = 0;

    public A1BottomDialog(@NonNull final A1DataLogListActivity activity, int[] items, A1DataLogListActivity callback) {
        super(activity);
        this.items = items;
        this.callback = callback;

        View inflate = View.inflate(getContext(), R.layout.dialog_a1_bottom_select, null);
        setContentView(inflate);
        inflate.findViewById(R.id.dialog_cancel).setOnClickListener(new com.syvilio.tabscanap.activity.disp.ClickDispatcher(12, this));
        ListView listView = inflate.findViewById(R.id.dialog_list);
        listView.setAdapter(new BottomDialogAdapter());
        listView.setOnItemClickListener(new BottomDialogItemListener(this));
        show();
    }

    public final class BottomDialogAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return items.length;
        }

        /**
         * Rows are identified only by position; item lookups return null and every id is 0.
         */
        @Override
        public final Object getItem(int i) {
            return null;
        }

        @Override
        public final long getItemId(int i) {
            return defaultFlag;
        }

        /**
         * Reuses convertView when one is given. A single row gets the fully rounded shape.
         * Otherwise the first row gets the top shape, the last row the top2 shape, and the rest
         * the middle shape. Example with 3 items: 0 is top1, 1 is middle, 2 is top2.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_dialog_bottom, null);
            }
            TextView tv = convertView.findViewById(R.id.item_tv);
            if (items.length == 1) {
                tv.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg);
            } else if (position == 0) {
                tv.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg_top1_selctor);
            } else if (items.length - 1 == position) {
                tv.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg_top2_selctor);
            } else {
                tv.setBackgroundResource(R.drawable.shape_a1_photo_filter_bg_middle_selctor);
            }
            tv.setText(items[position]);
            return convertView;
        }
    }

    public interface BottomDialogCallback {

    }
}
