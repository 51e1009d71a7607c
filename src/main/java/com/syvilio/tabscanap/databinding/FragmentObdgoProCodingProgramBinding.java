/*
 * Gives typed access to the goods name and program text views of the coding program layout, both
 * looked up once by id when the binding is constructed. Inflating and binding always yield the
 * Impl subclass, which has no binding expressions, so callers write text into these views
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
 * Binding of fragment_obdgo_pro_coding_program.
 */
public abstract class FragmentObdgoProCodingProgramBinding extends ViewDataBinding {
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView programText;

    protected FragmentObdgoProCodingProgramBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the count of observable local fields, so no field changes are ever tracked.
        super(component, root, 0);
        goodsName = root.findViewById(R.id.goods_name);
        programText = root.findViewById(R.id.program_text);
    }

    @NonNull
    public static FragmentObdgoProCodingProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProCodingProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so attaching stays under the check below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_coding_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProCodingProgramBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProCodingProgramBinding bind(@NonNull View root) {
        return new FragmentObdgoProCodingProgramBindingImpl(null, root);
    }
}
