/*
 * Wraps the hot-question layout as a plain ViewBinding holding its root and the recycler view
 * looked up inside it. Instances come only from the static inflate and bind methods because the
 * constructor is private, and getRoot returns exactly the root passed to that constructor.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of fragment_obdgo_pro_question_hot. */
public final class FragmentObdgoProQuestionHotBinding implements ViewBinding {
    private final View root;
    public final RecyclerView recyclerView;

    private FragmentObdgoProQuestionHotBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentObdgoProQuestionHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentObdgoProQuestionHotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the addition under the flag below; with the
        // one-argument inflate the parent is null and nothing is attached.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_question_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProQuestionHotBinding(root);
    }

    public static FragmentObdgoProQuestionHotBinding bind(View root) {
        return new FragmentObdgoProQuestionHotBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
