/*
 * Binds the question screen with plain view binding rather than data binding, so there are no
 * binding hooks, only view fields and getRoot. The private constructor looks each view up once by
 * id, and only the static inflate and bind methods can build it. setClickListener then routes the
 * back view's clicks to an ActivityAction.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_question. */
public final class ActObdgoProQuestionBinding implements ViewBinding {
    private final View root;
    public final LinearLayout titleBarView;
    public final View back;
    public final TextView hotTab;
    public final TextView allTab;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private ActObdgoProQuestionBinding(View root) {
        this.root = root;
        titleBarView = root.findViewById(R.id.title_bar_view);
        back = root.findViewById(R.id.back);
        hotTab = root.findViewById(R.id.hot_tab);
        allTab = root.findViewById(R.id.all_tab);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActObdgoProQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProQuestionBinding(root);
    }

    public static ActObdgoProQuestionBinding bind(View root) {
        return new ActObdgoProQuestionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The back button runs the action. */
    public void setClickListener(listener.ActivityAction action) {
        // Each call replaces the back view's previous listener. The lambda captures the action
        // passed here, so the action from the last call is the one run.
        back.setOnClickListener(v -> action.onAction());
    }
}
