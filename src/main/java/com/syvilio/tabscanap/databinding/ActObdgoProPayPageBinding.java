/*
 * Gives the payment-page screen typed handles to its header binding, the hint text and three
 * action views, each looked up once in the constructor from the inflated root. Construction goes
 * through the static inflate or bind methods, which return the Impl subclass with no binding
 * expressions.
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
 * Binding of act_obdgo_pro_pay_page.
 */
public abstract class ActObdgoProPayPageBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final TextView payHint;
    @NonNull
    public final TextView openPay;
    @NonNull
    public final TextView checkPay;
    @NonNull
    public final TextView cancelPay;

    protected ActObdgoProPayPageBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        payHint = root.findViewById(R.id.pay_hint);
        // openPay, checkPay and cancelPay are plain TextViews. No click handling is attached here,
        // so the activity must set listeners on them itself.
        openPay = root.findViewById(R.id.open_pay);
        checkPay = root.findViewById(R.id.check_pay);
        cancelPay = root.findViewById(R.id.cancel_pay);
    }

    @NonNull
    public static ActObdgoProPayPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProPayPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to the parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_pay_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProPayPageBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProPayPageBinding bind(@NonNull View root) {
        return new ActObdgoProPayPageBindingImpl(null, root);
    }
}
