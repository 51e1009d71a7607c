/*
 * Binds the question-list screen through plain view binding. The title bar, back view, type title
 * and FAQ RecyclerView are each looked up once by id in the private constructor and kept as final
 * fields. Instances come only from the static inflate and bind methods, and getRoot returns the
 * view they were built on.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_question_list. */
public final class ActObdgoProQuestionListBinding implements ViewBinding {
    private final View root;
    public final LinearLayout titleBarView;
    public final View back;
    public final TextView typeTitle;
    /**
     * The list is exposed without an adapter or layout manager, and those must be set before it
     * can show entries.
     */
    public final RecyclerView faqList;

    private ActObdgoProQuestionListBinding(View root) {
        this.root = root;
        titleBarView = root.findViewById(R.id.title_bar_view);
        back = root.findViewById(R.id.back);
        typeTitle = root.findViewById(R.id.type_title);
        faqList = root.findViewById(R.id.faq_list);
    }

    public static ActObdgoProQuestionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProQuestionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProQuestionListBinding(root);
    }

    public static ActObdgoProQuestionListBinding bind(View root) {
        return new ActObdgoProQuestionListBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The back button runs the action. */
    public void setClickListener(listener.ActivityAction action) {
        // Calling again replaces the earlier listener, so only the last action runs on a back
        // click.
        back.setOnClickListener(v -> action.onAction());
    }
}
