/*
 * Exposes the single image view of the meter welcome layout, assigned once from its id in the
 * constructor. Inflating or binding always produces FragmentObdgoProWelcomeMeterBindingImpl, so
 * this abstract class is reached only through that subclass and the image is changed only through
 * imageView.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of fragment_obdgo_pro_welcome_meter.
 */
public abstract class FragmentObdgoProWelcomeMeterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected FragmentObdgoProWelcomeMeterBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        imageView = root.findViewById(R.id.image_view);
    }

    @NonNull
    public static FragmentObdgoProWelcomeMeterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProWelcomeMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the check below adds root to parent only when asked, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_welcome_meter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProWelcomeMeterBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProWelcomeMeterBinding bind(@NonNull View root) {
        // Wraps an existing root without inflating; the image view is searched for inside that
        // root.
        return new FragmentObdgoProWelcomeMeterBindingImpl(null, root);
    }
}
