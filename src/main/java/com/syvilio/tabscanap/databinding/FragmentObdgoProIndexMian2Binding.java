/*
 * Gives typed access to the index screen's swipe refresh layout and recycler view, plus nested
 * bindings for the included header and no-data layouts. The constructor finds each view by id and
 * wraps the two included roots with their own bind methods, so their inner views are reached
 * through header and noData. Every factory returns the Impl subclass, which binds nothing, leaving
 * refresh handling and list contents to the caller.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_obdgo_pro_index_mian2.
 */
public abstract class FragmentObdgoProIndexMian2Binding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutHeaderHomeObdgoBinding header;
    @NonNull
    public final LayoutNoDataObdgoProBinding noData;

    protected FragmentObdgoProIndexMian2Binding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The view with id header is handed to the header binding's bind method instead of being
        // stored as a plain view.
        header = LayoutHeaderHomeObdgoBinding.bind(root.findViewById(R.id.header));
        noData = LayoutNoDataObdgoProBinding.bind(root.findViewById(R.id.no_data));
    }

    @NonNull
    public static FragmentObdgoProIndexMian2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProIndexMian2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_index_mian2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProIndexMian2BindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProIndexMian2Binding bind(@NonNull View root) {
        return new FragmentObdgoProIndexMian2BindingImpl(null, root);
    }
}
