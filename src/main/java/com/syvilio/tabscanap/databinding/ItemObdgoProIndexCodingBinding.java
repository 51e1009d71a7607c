/*
 * Binds one index coding list item: its name, description, old price and current price. Both
 * inflate overloads build the item and wrap it in ItemObdgoProIndexCodingBindingImpl, while bind
 * wraps an item that is already inflated. No data is bound, so callers fill the text views
 * themselves.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of item_obdgo_pro_index_coding.
 */
public abstract class ItemObdgoProIndexCodingBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView wasPrice;
    @NonNull
    public final TextView currPrice;

    protected ItemObdgoProIndexCodingBinding(@Nullable Object component, @NonNull View root) {
        // Zero observed local fields, in line with the Impl never reacting to field changes.
        super(component, root, 0);
        // A lookup that finds no view with the id leaves the field null.
        name = root.findViewById(R.id.name);
        description = root.findViewById(R.id.description);
        wasPrice = root.findViewById(R.id.was_price);
        currPrice = root.findViewById(R.id.curr_price);
    }

    @NonNull
    public static ItemObdgoProIndexCodingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item gets layout params only when a container later adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObdgoProIndexCodingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false gives the item layout params for that parent.
        // Attaching is left to the branch below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_obdgo_pro_index_coding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemObdgoProIndexCodingBindingImpl(null, root);
    }

    @NonNull
    public static ItemObdgoProIndexCodingBinding bind(@NonNull View root) {
        // bind does no inflation, so root must already hold the item's views.
        return new ItemObdgoProIndexCodingBindingImpl(null, root);
    }
}
