/*
 * Exposes only the nested binding of the meter screen's included header, built once in the
 * constructor from the view with id header. The inflate overloads and bind all produce the Impl
 * subclass, which binds no data, so anything shown in the header is set through that nested
 * binding.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_obdgo_pro_meter_mian.
 */
public abstract class FragmentObdgoProMeterMianBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderHomeObdgoBinding header;

    protected FragmentObdgoProMeterMianBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // This is the class's only view reference; no other view of the meter layout is exposed.
        header = LayoutHeaderHomeObdgoBinding.bind(root.findViewById(R.id.header));
    }

    @NonNull
    public static FragmentObdgoProMeterMianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProMeterMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here; the check below adds root itself.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_meter_mian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProMeterMianBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProMeterMianBinding bind(@NonNull View root) {
        return new FragmentObdgoProMeterMianBindingImpl(null, root);
    }
}
