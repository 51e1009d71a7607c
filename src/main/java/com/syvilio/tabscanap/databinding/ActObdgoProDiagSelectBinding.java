/*
 * Holds the views of the diagnostic selection screen, found by id once when the binding is built,
 * and serves as the data-binding base whose inflate always returns the plain Impl subclass. The
 * header include becomes its own nested binding; the list, select-all row and confirm and cancel
 * buttons are kept as plain views.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_diag_select. The select-all box is known under three names; they hold
 * the same view.
 */
public abstract class ActObdgoProDiagSelectBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout selectAllLayout;
    /**
     * The three names are one CheckBox, so checking it or setting a listener through any of them
     * acts on the same view.
     */
    @NonNull
    public final CheckBox selectAllCheck, selectAll, cbSelectAll;
    @NonNull
    public final TextView confirmButton, cancelButton;

    protected ActObdgoProDiagSelectBinding(@Nullable Object component, @NonNull View root) {
        // The zero local-field count means no observable fields are tracked for this layout.
        super(component, root, 0);
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        itemList = root.findViewById(R.id.item_list);
        selectAllLayout = root.findViewById(R.id.select_all_layout);
        selectAllCheck = selectAll = cbSelectAll = root.findViewById(R.id.select_all_check);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    @NonNull
    public static ActObdgoProDiagSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_diag_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProDiagSelectBindingImpl(null, root);
    }
}
