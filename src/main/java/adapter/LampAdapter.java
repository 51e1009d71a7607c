/*
 * Shows lamp names as plain text cells using the platform's simple_list_item_1 layout, one per
 * array entry.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The warning-lamp grid: one cell per lamp name. */
public class LampAdapter extends BaseAdapter {
    private final String[] names;

    public LampAdapter(String[] names) {
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when present. Inflating with the parent and attach set to
        // false gives the view the parent's layout params without adding it to the parent.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setText(names[position]);
        return view;
    }
}
