/*
 * Shows the rule list passed to the constructor, one row per rule, using the
 * item_obdgo_pro_points_rule layout. The list reference is kept as given, so the adapter only sees
 * changes made to that same list and only redraws when notified.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.bean.net.PointRule;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/** The points rules: each rule's title over its text. */
public class ProPointsRuleAdapter extends RecyclerView.Adapter<ProPointsRuleAdapter.Holder> {
    /**
     * May be null, which counts as no rows.
     */
    public final List<PointRule> rules;

    public ProPointsRuleAdapter(List<PointRule> rules) {
        this.rules = rules;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never called and never reads the null list.
        return rules == null ? 0 : rules.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_pro_points_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PointRule rule = rules.get(position);
        holder.title.setText(rule.title);
        holder.content.setText(rule.content);
    }

    /**
     * Looks up both TextViews once per created view, so binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rule_title);
            content = itemView.findViewById(R.id.rule_content);
        }
    }
}
