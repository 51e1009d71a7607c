/*
 * Inflates the expert input layout and holds its header include, item list, button container and
 * button list, each looked up once in the private constructor. Instances come only from the
 * inflate overloads.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_expert_input. */
public final class ActObdgoProExpertInputBinding implements ViewBinding {
    private final View root;
    public final LayoutHeaderNormalObdgoBinding header;
    public final RecyclerView itemList;
    public final View btnLayout;
    public final RecyclerView btnList;

    private ActObdgoProExpertInputBinding(View root) {
        this.root = root;
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        itemList = root.findViewById(R.id.item_list);
        btnLayout = root.findViewById(R.id.btn_layout);
        btnList = root.findViewById(R.id.btn_list);
    }

    /**
     * With no parent, the inflater has no container from which to build the root's layout params.
     */
    public static ActObdgoProExpertInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProExpertInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_expert_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProExpertInputBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
