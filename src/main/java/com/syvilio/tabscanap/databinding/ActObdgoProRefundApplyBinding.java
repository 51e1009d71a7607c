/*
 * Gives the refund-apply screen a header binding and a hint text, both found once by id in the
 * constructor from the inflated root. The static inflate and bind methods return the Impl
 * subclass, which has no binding expressions, so the hint changes only when code sets it.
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
 * Binding of act_obdgo_pro_refund_apply.
 */
public abstract class ActObdgoProRefundApplyBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final TextView refundHint;

    protected ActObdgoProRefundApplyBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        refundHint = root.findViewById(R.id.refund_hint);
    }

    @NonNull
    public static ActObdgoProRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProRefundApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root gets layout params from the parent, then adds it
        // only when attachToParent is true. With the one-argument overload the parent is null and
        // nothing is added.
        View root = inflater.inflate(R.layout.act_obdgo_pro_refund_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProRefundApplyBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProRefundApplyBinding bind(@NonNull View root) {
        return new ActObdgoProRefundApplyBindingImpl(null, root);
    }
}
