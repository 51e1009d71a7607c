/*
 * Inflates or wraps the number meter layout and holds its back button plus five value texts and
 * five indicator views, each looked up once in the private constructor. Callers reach the ten
 * slots through ordinal-named fields, as the binding offers no indexed access.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

/** Binding of act_obdgo_pro_meter_number. */
public final class ActObdgoProMeterNumberBinding implements ViewBinding {
    private final View root;
    public final View btnBack;
    /**
     * Value texts are TextViews so readings can be set directly; the binding writes nothing into
     * them.
     */
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public final TextView fifthValueText;
    /**
     * Indicators are plain Views, so only generic View properties such as visibility or background
     * are reachable without a cast.
     */
    public final View firstIndicator;
    public final View secondIndicator;
    public final View thirdIndicator;
    public final View fourthIndicator;
    public final View fifthIndicator;

    private ActObdgoProMeterNumberBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        firstValueText = root.findViewById(R.id.first_value_text);
        secondValueText = root.findViewById(R.id.second_value_text);
        thirdValueText = root.findViewById(R.id.third_value_text);
        fourthValueText = root.findViewById(R.id.fourth_value_text);
        fifthValueText = root.findViewById(R.id.fifth_value_text);
        firstIndicator = root.findViewById(R.id.first_indicator);
        secondIndicator = root.findViewById(R.id.second_indicator);
        thirdIndicator = root.findViewById(R.id.third_indicator);
        fourthIndicator = root.findViewById(R.id.fourth_indicator);
        fifthIndicator = root.findViewById(R.id.fifth_indicator);
    }

    public static ActObdgoProMeterNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActObdgoProMeterNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching is done below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.act_obdgo_pro_meter_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProMeterNumberBinding(root);
    }

    /**
     * Wraps an already inflated tree; ids missing from it leave their fields null.
     */
    public static ActObdgoProMeterNumberBinding bind(View root) {
        return new ActObdgoProMeterNumberBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
