/*
 * Holds direct references to the views of the act_a1_disclaimers layout, each looked up once by id
 * when the binding is built. Callers either inflate the layout through inflate or wrap an existing
 * root view through bind, and both paths run the same constructor lookups.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_a1_disclaimers. */
public final class ActA1DisclaimersBinding implements ViewBinding {
    private final View root;
    public final LayoutHeaderNormalObdgoBinding header;
    public final TextView contentText;

    private ActA1DisclaimersBinding(View root) {
        this.root = root;
        // The header is an included layout, so it gets its own binding built around the view with
        // the header id.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        contentText = root.findViewById(R.id.content_text);
    }

    public static ActA1DisclaimersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActA1DisclaimersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so the root is added to the parent at most once, by
        // addView below; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.act_a1_disclaimers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActA1DisclaimersBinding(root);
    }

    public static ActA1DisclaimersBinding bind(View root) {
        return new ActA1DisclaimersBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
