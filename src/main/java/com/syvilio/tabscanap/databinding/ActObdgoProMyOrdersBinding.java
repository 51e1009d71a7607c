/*
 * Holds the order list screen's views for data binding: the header include as a nested binding,
 * the swipe-refresh container and the order list, each found once in the constructor. Both inflate
 * and bind return the plain Impl subclass.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_my_orders.
 */
public abstract class ActObdgoProMyOrdersBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding headerObdgo;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final AutoLoadRecyclerView rvOrders;

    protected ActObdgoProMyOrdersBinding(@Nullable Object component, @NonNull View root) {
        // No observable local fields are tracked.
        super(component, root, 0);
        headerObdgo = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header_obdgo));
        // SwipeRefreshLayout is kept as its own field so refresh listeners and the refreshing flag
        // can be set without a lookup.
        swipe = root.findViewById(R.id.swipe);
        rvOrders = root.findViewById(R.id.rv_orders);
    }

    @NonNull
    public static ActObdgoProMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_my_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProMyOrdersBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProMyOrdersBinding bind(@NonNull View root) {
        return new ActObdgoProMyOrdersBindingImpl(null, root);
    }
}
