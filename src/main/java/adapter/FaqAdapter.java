/*
 * Feeds an expandable list from a list of FAQGroupBean. Each group row shows the question text
 * with its icon on the left, and each group has exactly one child, which shows the solution text.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** The FAQ: each question opens to its answer. */
public class FaqAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<FAQGroupBean> groups;

    public FaqAdapter(Context context, List<FAQGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is one child per group, so childPosition is always 0 and getChild ignores it.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).solution;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The ids are plain positions, so hasStableIds returns false below and the list does not
        // rely on them across data changes.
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
        // A new view is inflated on each call, and its layout root must be a TextView because it
        // is cast directly.
        TextView view = (TextView) View.inflate(context, R.layout.item_faq_question, null);
        FAQGroupBean group = groups.get(groupPosition);
        view.setText(group.question);
        // group.icon is a drawable resource id placed at the start side; an id of 0 means no
        // drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(group.icon, 0, 0, 0);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) View.inflate(context, R.layout.item_faq_answer, null);
        view.setText(groups.get(groupPosition).solution);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are not selectable, so child-click handling is not triggered for them.
        return false;
    }
}
