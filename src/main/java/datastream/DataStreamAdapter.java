/*
 * Feeds an ExpandableListView whose groups are the rows and which has no children, so nothing
 * expands. Picks live in refreshRowSet keyed by each row's own index, not its list position, so
 * they outlast setItems; each click toggles one pick and tells the listener the new count.
 */
package datastream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanobdpro.R;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * The rows of a live data page, one group each: name, value and unit, checked when the user picks
 * it to follow. Each pick is told to the listener with the number of rows picked.
 */
public class DataStreamAdapter extends BaseExpandableListAdapter {

    /** Hears how many rows are picked. */
    public interface Listener {
        void updateOpButtons(int itemCount);
    }

    /**
     * Must hold CDispDataStreamBeanEvent.RowItem objects and not be null, since getGroupCount
     * reads its size and getGroupView casts each item.
     */
    public List items;
    public final Listener listener;
    /** The indexes of the rows picked to follow. */
    public final LinkedHashSet<Integer> refreshRowSet = new LinkedHashSet<>();
    public boolean expanded;

    public DataStreamAdapter(List items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so the list does not treat an id as the
        // same row after a change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused; its click listener is replaced below, so each view acts on
        // the row it now shows.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a1_data_stream, parent, false);
        final CDispDataStreamBeanEvent.RowItem row = (CDispDataStreamBeanEvent.RowItem) getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.row_name)).setText(row.strName);
        ((TextView) view.findViewById(R.id.row_value)).setText(row.strValue + " " + row.strUnit);
        CheckBox check = view.findViewById(R.id.row_check);
        check.setChecked(refreshRowSet.contains(row.index));
        view.setOnClickListener(v -> {
            // Toggle: remove returns false when the index was absent, which then adds it. With {2,
            // 5} picked, clicking row 5 leaves {2} and the listener hears 1.
            if (!refreshRowSet.remove(row.index)) {
                refreshRowSet.add(row.index);
            }
            // Redrawing updates every checkbox from the set; the listener is called without a null
            // check, so it must be set.
            notifyDataSetChanged();
            listener.updateOpButtons(refreshRowSet.size());
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
