/*
 * Data binding for the photo filter dialog: the constructor resolves a cancel label and three
 * filter rows, each with a container and a label, and both inflate and bind wrap a root in the
 * implementation class.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of dialog_a1_photo_filter.
 */
public abstract class DialogA1PhotoFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogCancel;
    @NonNull
    public final LinearLayout llFilter0;
    @NonNull
    public final LinearLayout llFilter1;
    @NonNull
    public final LinearLayout llFilter2;
    @NonNull
    public final TextView tvFilter0;
    @NonNull
    public final TextView tvFilter1;
    @NonNull
    public final TextView tvFilter2;

    protected DialogA1PhotoFilterBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        dialogCancel = root.findViewById(R.id.dialog_cancel);
        // Rows and labels share the suffixes 0 to 2, so index n pairs llFilterN with tvFilterN,
        // for example llFilter1 with tvFilter1.
        llFilter0 = root.findViewById(R.id.ll_filter0);
        llFilter1 = root.findViewById(R.id.ll_filter1);
        llFilter2 = root.findViewById(R.id.ll_filter2);
        tvFilter0 = root.findViewById(R.id.tv_filter0);
        tvFilter1 = root.findViewById(R.id.tv_filter1);
        tvFilter2 = root.findViewById(R.id.tv_filter2);
    }

    @NonNull
    public static DialogA1PhotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogA1PhotoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_a1_photo_filter, parent, false);
        // Attaching happens after inflation, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogA1PhotoFilterBindingImpl(null, root);
    }

    @NonNull
    public static DialogA1PhotoFilterBinding bind(@NonNull View root) {
        // bind wraps an existing root rather than inflating it; each id above must sit under that
        // root.
        return new DialogA1PhotoFilterBindingImpl(null, root);
    }
}
