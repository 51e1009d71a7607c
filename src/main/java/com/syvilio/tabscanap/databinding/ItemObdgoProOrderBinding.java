/*
 * Binds one order list item: name, status, price and date, plus cancel and pay buttons that are
 * text views. Both inflate overloads create the item and wrap it in ItemObdgoProOrderBindingImpl,
 * and bind wraps an existing item view. Click listeners are not set here, so callers attach them
 * to btnCancel and btnPay.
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
 * Binding of item_obdgo_pro_order.
 */
public abstract class ItemObdgoProOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnPay;

    protected ItemObdgoProOrderBinding(@Nullable Object component, @NonNull View root) {
        // The 0 means no observed local fields, which fits the Impl whose onFieldChange always
        // returns false.
        super(component, root, 0);
        // Each field is found by id once. A missing id leaves that field null despite the NonNull
        // mark.
        name = root.findViewById(R.id.name);
        status = root.findViewById(R.id.status);
        price = root.findViewById(R.id.price);
        date = root.findViewById(R.id.date);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnPay = root.findViewById(R.id.btn_pay);
    }

    @NonNull
    public static ItemObdgoProOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the item's layout params come later from whatever container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObdgoProOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false yields layout params for that parent. The
        // explicit addView then attaches the item, and that needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_obdgo_pro_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemObdgoProOrderBindingImpl(null, root);
    }

    @NonNull
    public static ItemObdgoProOrderBinding bind(@NonNull View root) {
        // The view must already be the inflated order item, since no inflation happens here.
        return new ItemObdgoProOrderBindingImpl(null, root);
    }
}
