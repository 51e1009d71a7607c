/*
 * Binds the pay-way selection screen. The price and hint texts, region layouts, four pay-type
 * check boxes and a submit view are each found once by id when the binding is built.
 * setPayListener then routes clicks from the four boxes and the submit view to the matching
 * methods of one PayTypeListener. Nothing here unchecks the other boxes when one is clicked, so
 * that is left to the listener. The factories return the Impl subclass, whose binding hooks do
 * nothing, so this wiring is the only behavior beyond holding views.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pay.PayTypeListener;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_pay_way.
 */
public abstract class ActObdgoProPayWayBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView payTimeHint;
    /**
     * The area layouts are only exposed. Which of them shows is decided by code that changes their
     * visibility, not here.
     */
    @NonNull
    public final LinearLayout areaOneLayout;
    @NonNull
    public final LinearLayout areaOneExtraLayout;
    @NonNull
    public final LinearLayout otherAreaLayout;
    @NonNull
    public final LinearLayout extraPayLayout;
    @NonNull
    public final CheckBox payTypeOneCheck;
    @NonNull
    public final CheckBox payTypeTwoCheck;
    @NonNull
    public final CheckBox payTypeThreeCheck;
    @NonNull
    public final CheckBox payTypeFourCheck;
    @NonNull
    public final TextView submitPay;

    protected ActObdgoProPayWayBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        priceText = root.findViewById(R.id.price_text);
        payTimeHint = root.findViewById(R.id.pay_time_hint);
        areaOneLayout = root.findViewById(R.id.area_one_layout);
        areaOneExtraLayout = root.findViewById(R.id.area_one_extra_layout);
        otherAreaLayout = root.findViewById(R.id.other_area_layout);
        extraPayLayout = root.findViewById(R.id.extra_pay_layout);
        payTypeOneCheck = root.findViewById(R.id.pay_type_one_check);
        payTypeTwoCheck = root.findViewById(R.id.pay_type_two_check);
        payTypeThreeCheck = root.findViewById(R.id.pay_type_three_check);
        payTypeFourCheck = root.findViewById(R.id.pay_type_four_check);
        submitPay = root.findViewById(R.id.submit_pay);
    }

    @NonNull
    public static ActObdgoProPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_obdgo_pro_pay_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProPayWayBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProPayWayBinding bind(@NonNull View root) {
        return new ActObdgoProPayWayBindingImpl(null, root);
    }

    /**
     * Records the listener last passed to setPayListener. The click lambdas capture the parameter,
     * not this field, so assigning the field directly does not change what a click calls.
     */
    @Nullable
    public PayTypeListener payListener;

    /** Each way's check box picks it; the pay button pays. */
    public void setPayListener(@Nullable PayTypeListener listener) {
        payListener = listener;
        // A null listener sets each click listener to null, which removes earlier handlers. For
        // example, setPayListener(null) after setPayListener(l) leaves all five views with no
        // click handler.
        payTypeOneCheck.setOnClickListener(listener == null ? null : v -> listener.selectFirstType());
        payTypeTwoCheck.setOnClickListener(listener == null ? null : v -> listener.selectSecondType());
        payTypeThreeCheck.setOnClickListener(listener == null ? null : v -> listener.selectThirdType());
        payTypeFourCheck.setOnClickListener(listener == null ? null : v -> listener.selectFourthType());
        submitPay.setOnClickListener(listener == null ? null : v -> listener.submitPay());
    }
}
