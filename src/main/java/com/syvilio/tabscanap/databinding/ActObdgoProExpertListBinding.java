/*
 * Inflates or wraps the expert list layout and holds its header and search includes, item list,
 * button container and button list, each looked up once in the private constructor. The header and
 * search includes become nested bindings of their own.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_expert_list. */
public final class ActObdgoProExpertListBinding implements ViewBinding {
    private final View root;
    public final LayoutHeaderNormalObdgoBinding header;
    public final LayoutObdgoSearchBinding search;
    public final RecyclerView itemList;
    public final View btnLayout;
    public final RecyclerView btnList;

    private ActObdgoProExpertListBinding(View root) {
        this.root = root;
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        search = LayoutObdgoSearchBinding.bind(root.findViewById(R.id.search));
        itemList = root.findViewById(R.id.item_list);
        btnLayout = root.findViewById(R.id.btn_layout);
        btnList = root.findViewById(R.id.btn_list);
    }

    public static ActObdgoProExpertListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProExpertListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching happens below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_expert_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProExpertListBinding(root);
    }

    /**
     * Wraps a root that is already inflated; findViewById gives null for any id the given view
     * tree lacks, and that null lands in the field.
     */
    public static ActObdgoProExpertListBinding bind(View root) {
        return new ActObdgoProExpertListBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
