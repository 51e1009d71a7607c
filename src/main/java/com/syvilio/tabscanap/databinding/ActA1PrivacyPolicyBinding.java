/*
 * Holds the views of the act_a1_privacy_policy layout, a header binding and the content text view,
 * each looked up once by id at construction. inflate creates the view tree and may attach it to a
 * parent, and bind wraps a root that already exists; both go through the same constructor.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_a1_privacy_policy. */
public final class ActA1PrivacyPolicyBinding implements ViewBinding {
    private final View root;
    public final LayoutHeaderNormalObdgoBinding header;
    public final TextView contentTv;

    private ActA1PrivacyPolicyBinding(View root) {
        this.root = root;
        // The header is an included layout and is wrapped in its own binding rather than held as a
        // bare view.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        contentTv = root.findViewById(R.id.content_tv);
    }

    public static ActA1PrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActA1PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by addView only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.act_a1_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActA1PrivacyPolicyBinding(root);
    }

    public static ActA1PrivacyPolicyBinding bind(View root) {
        return new ActA1PrivacyPolicyBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
