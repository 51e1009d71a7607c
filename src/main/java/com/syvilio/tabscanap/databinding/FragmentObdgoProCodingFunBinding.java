/*
 * Gives typed access to the goods name text and the intro list of the coding fun layout, each
 * looked up once by id in the constructor. Both inflate overloads and bind build the Impl
 * subclass, whose overrides bind nothing, so callers set text and adapters on these views
 * directly.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_obdgo_pro_coding_fun.
 */
public abstract class FragmentObdgoProCodingFunBinding extends ViewDataBinding {
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final RecyclerView introList;

    protected FragmentObdgoProCodingFunBinding(@Nullable Object component, @NonNull View root) {
        // Zero observable local fields, so onFieldChange has nothing to be called for.
        super(component, root, 0);
        goodsName = root.findViewById(R.id.goods_name);
        introList = root.findViewById(R.id.intro_list);
    }

    @NonNull
    public static FragmentObdgoProCodingFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProCodingFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so parent only lends layout params; attaching happens
        // below when requested.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_coding_fun, parent, false);
        if (attachToParent) {
            // Here parent must be non-null.
            parent.addView(root);
        }
        return new FragmentObdgoProCodingFunBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProCodingFunBinding bind(@NonNull View root) {
        return new FragmentObdgoProCodingFunBindingImpl(null, root);
    }
}
