/*
 * Binds the summary card for a car being added to the garage, with three text labels. Unlike the
 * abstract bindings, this class is concrete and has no subclass, so the factories build it
 * directly: inflate routes through bind, and the data binding hooks here do nothing.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of layout_a1_add_garage: the card summing up the car being added.
 */
public class LayoutA1AddGarageBinding extends ViewDataBinding {
    @NonNull
    public final TextView yearBrandLabel;
    @NonNull
    public final TextView modelLabel;
    @NonNull
    public final TextView vinLabel;

    protected LayoutA1AddGarageBinding(@Nullable Object component, @NonNull View root) {
        // The 0 says there are no observed local fields, which is why onFieldChange below never
        // reports a change.
        super(component, root, 0);
        // Each label is found by id once. An id the layout lacks leaves its field null despite the
        // NonNull mark.
        yearBrandLabel = root.findViewById(R.id.year_brand_label);
        modelLabel = root.findViewById(R.id.model_label);
        vinLabel = root.findViewById(R.id.vin_label);
    }

    @NonNull
    public static LayoutA1AddGarageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent and attach false means the card gets layout params only when
        // the caller adds it to a container.
        return bind(inflater.inflate(R.layout.layout_a1_add_garage, null, false));
    }

    @NonNull
    public static LayoutA1AddGarageBinding bind(@NonNull View root) {
        // The binding component is always null, and no inflation happens, so root must already
        // hold the three labels.
        return new LayoutA1AddGarageBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variable or observed field can change, so no bindings are ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false, and the value is not kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
