/*
 * Exposes the views of act_a1_garage_addcar as fields of a ViewDataBinding, each found once by id
 * in the constructor. inflate builds the view tree without a parent and hands it to bind, which
 * calls the constructor with no component. The binding declares no variables or expressions, so
 * the data-binding hooks do nothing and report no pending work and no accepted variables.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_a1_garage_addcar: the add-car screen.
 */
public class ActA1GarageAddcarBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final LayoutA1AddGarageBinding addGarageLayout;
    @NonNull
    public final View inputFrame;
    @NonNull
    public final EditText vinInput;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View vehicleInfoLayout;
    @NonNull
    public final TextView brandInput;
    @NonNull
    public final View modelLayout;
    @NonNull
    public final TextView modelInput;
    @NonNull
    public final View yearLayout;
    @NonNull
    public final TextView yearInput;
    @NonNull
    public final TextView saveButton;

    protected ActA1GarageAddcarBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the count of observable local fields passed to the base class, matching
        // onFieldChange handling none.
        super(component, root, 0);
        // header and addGarageLayout are included layouts and get their own bindings; the other
        // fields are plain lookups by id.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        addGarageLayout = LayoutA1AddGarageBinding.bind(root.findViewById(R.id.add_garage_layout));
        inputFrame = root.findViewById(R.id.input_frame);
        vinInput = root.findViewById(R.id.vin_input);
        loadingView = root.findViewById(R.id.loading_view);
        vehicleInfoLayout = root.findViewById(R.id.vehicle_info_layout);
        brandInput = root.findViewById(R.id.brand_input);
        modelLayout = root.findViewById(R.id.model_layout);
        modelInput = root.findViewById(R.id.model_input);
        yearLayout = root.findViewById(R.id.year_layout);
        yearInput = root.findViewById(R.id.year_input);
        saveButton = root.findViewById(R.id.save_button);
    }

    @NonNull
    public static ActA1GarageAddcarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the caller must attach the root view itself.
        return bind(inflater.inflate(R.layout.act_a1_garage_addcar, null, false));
    }

    @NonNull
    public static ActA1GarageAddcarBinding bind(@NonNull View root) {
        return new ActA1GarageAddcarBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that this binding accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
