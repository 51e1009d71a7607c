/*
 * Holds the refund-success screen's action view, image and two texts. Its subclass finds these
 * views and passes them into the constructor, so this class does no lookup itself. Only the
 * three-argument inflate is offered, and it builds the Impl subclass over a newly inflated root.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_refund_apply_success.
 */
public abstract class ActObdgoProRefundApplySuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;

    protected ActObdgoProRefundApplySuccessBinding(Object component, View root, int localFieldCount,
            TextView actionButton, ImageView image, TextView tv1, TextView tv2) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.image = image;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @NonNull
    public static ActObdgoProRefundApplySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_refund_apply_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The null is typed as DataBindingComponent so that the call matches a constructor whose
        // first parameter accepts that type.
        return new ActObdgoProRefundApplySuccessBindingImpl((DataBindingComponent) null, root);
    }
}
