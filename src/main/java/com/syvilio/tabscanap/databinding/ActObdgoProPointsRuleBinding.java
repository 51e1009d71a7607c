/*
 * Gives the points-rule screen a header binding and the RecyclerView that lists rules, both looked
 * up once by id in the constructor. The static inflate and bind methods return the Impl subclass,
 * which evaluates no expressions.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_points_rule.
 */
public abstract class ActObdgoProPointsRuleBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    /**
     * The list is only exposed. Its adapter and layout manager must be set by the screen before it
     * can show items.
     */
    @NonNull
    public final RecyclerView ruleList;

    protected ActObdgoProPointsRuleBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        ruleList = root.findViewById(R.id.rule_list);
    }

    @NonNull
    public static ActObdgoProPointsRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProPointsRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens on the next step.
        View root = inflater.inflate(R.layout.act_obdgo_pro_points_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProPointsRuleBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProPointsRuleBinding bind(@NonNull View root) {
        return new ActObdgoProPointsRuleBindingImpl(null, root);
    }
}
