/*
 * View binding for the state layout: a state container, a title, a second line, a button text and
 * a start button. inflate builds the layout and may add it to a parent, bind wraps an existing
 * root, and both look the five views up once in the private constructor.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of layout_state_acc. */
public final class LayoutStateAccBinding implements ViewBinding {
    private final View root;
    public final View layoutState;
    public final TextView tvTitle;
    public final TextView tvSecond;
    public final TextView tvBtn;
    public final View startBtn;

    private LayoutStateAccBinding(View root) {
        this.root = root;
        // Each findViewById searches the root's subtree and returns null where the id is absent.
        layoutState = root.findViewById(R.id.layout_state);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSecond = root.findViewById(R.id.tv_second);
        tvBtn = root.findViewById(R.id.tv_btn);
        startBtn = root.findViewById(R.id.start_btn);
    }

    public static LayoutStateAccBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutStateAccBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_state_acc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutStateAccBinding(root);
    }

    public static LayoutStateAccBinding bind(View root) {
        return new LayoutStateAccBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
