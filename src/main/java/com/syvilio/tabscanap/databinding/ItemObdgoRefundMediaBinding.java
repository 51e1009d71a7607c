/*
 * Binds one refund media tile made of a content frame, an image, a delete icon, an add-image
 * label, a play icon and a duration label. Both inflate overloads build the tile and wrap it in
 * ItemObdgoRefundMediaBindingImpl, and bind wraps an existing tile. Which parts are shown for a
 * given item is left to the caller, since nothing here changes visibility.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of item_obdgo_refund_media.
 */
public abstract class ItemObdgoRefundMediaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rlContentView;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final TextView addImage;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvDuration;

    protected ItemObdgoRefundMediaBinding(@Nullable Object component, @NonNull View root) {
        // Zero observed local fields, matching an Impl that never reacts to field changes.
        super(component, root, 0);
        // Lookups search the whole tile once. An id the layout lacks leaves its field null despite
        // the NonNull mark.
        rlContentView = root.findViewById(R.id.rl_content_view);
        ivImg = root.findViewById(R.id.iv_img);
        ivDel = root.findViewById(R.id.iv_del);
        addImage = root.findViewById(R.id.add_image);
        ivPlay = root.findViewById(R.id.iv_play);
        tvDuration = root.findViewById(R.id.tv_duration);
    }

    @NonNull
    public static ItemObdgoRefundMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the tile without layout params from a container until one adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemObdgoRefundMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the tile's layout params even though attach is false
        // here. Attaching happens in the branch below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_obdgo_refund_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemObdgoRefundMediaBindingImpl(null, root);
    }

    @NonNull
    public static ItemObdgoRefundMediaBinding bind(@NonNull View root) {
        // Nothing is inflated, so root must already contain the tile's views.
        return new ItemObdgoRefundMediaBindingImpl(null, root);
    }
}
