/*
 * Wraps the question-all layout as a plain ViewBinding: it keeps the inflated root and the
 * recycler view found in it, with no data binding machinery. The private constructor makes the two
 * inflate overloads and bind the only ways to obtain one, and getRoot hands back the same root
 * they received or created.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of fragment_obdgo_pro_question_all. */
public final class FragmentObdgoProQuestionAllBinding implements ViewBinding {
    private final View root;
    public final RecyclerView recyclerView;

    private FragmentObdgoProQuestionAllBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentObdgoProQuestionAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentObdgoProQuestionAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation; when requested, root is added below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_question_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProQuestionAllBinding(root);
    }

    public static FragmentObdgoProQuestionAllBinding bind(View root) {
        return new FragmentObdgoProQuestionAllBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
