/*
 * Holds the views of act_obdgo_pro_comfirm_order and sends clicks on four of them to a
 * ConfirmActionListener. The class is abstract; both inflate and bind create
 * ActObdgoProComfirmOrderBindingImpl, whose construction runs this constructor, where every view
 * is looked up once by id. After building the binding, callers pass a listener to
 * setClickListener, which attaches or clears the click handlers on the share text, the points
 * checkbox, the rules text and the submit button.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_comfirm_order.
 */
public abstract class ActObdgoProComfirmOrderBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView carInfoText;
    @NonNull
    public final LinearLayout orderInfoLayout;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final TextView discountAmount;
    @NonNull
    public final TextView discountDescription;
    @NonNull
    public final CheckBox pointsCheck;
    @NonNull
    public final TextView pointsDeductionText;
    @NonNull
    public final TextView pointsInfoText;
    @NonNull
    public final TextView pointsRules;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView submitButton;

    /**
     * The 0 passed to the base class is the number of observable local fields.
     */
    protected ActObdgoProComfirmOrderBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The header is an included layout and gets its own binding; every other field is a direct
        // lookup by id.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        goodsLayout = root.findViewById(R.id.goods_layout);
        goodsImage = root.findViewById(R.id.goods_image);
        goodsNameText = root.findViewById(R.id.goods_name_text);
        carInfoText = root.findViewById(R.id.car_info_text);
        orderInfoLayout = root.findViewById(R.id.order_info_layout);
        originalPriceText = root.findViewById(R.id.original_price_text);
        discountLayout = root.findViewById(R.id.discount_layout);
        discountAmount = root.findViewById(R.id.discount_amount);
        discountDescription = root.findViewById(R.id.discount_description);
        // Clicks on this CheckBox still toggle its checked state as usual; the listener is only
        // notified through onPointsToggle and must read the state itself.
        pointsCheck = root.findViewById(R.id.points_check);
        pointsDeductionText = root.findViewById(R.id.points_deduction_text);
        pointsInfoText = root.findViewById(R.id.points_info_text);
        pointsRules = root.findViewById(R.id.points_rules);
        taxText = root.findViewById(R.id.tax_text);
        totalPriceText = root.findViewById(R.id.total_price_text);
        shareText = root.findViewById(R.id.share_text);
        submitButton = root.findViewById(R.id.submit_button);
    }

    @NonNull
    public static ActObdgoProComfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProComfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the root is added to parent, which then
        // must not be null.
        View root = inflater.inflate(R.layout.act_obdgo_pro_comfirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProComfirmOrderBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProComfirmOrderBinding bind(@NonNull View root) {
        return new ActObdgoProComfirmOrderBindingImpl(null, root);
    }

    /**
     * Mirrors the last listener passed to setClickListener; assigning this field directly rewires
     * no click handler.
     */
    @Nullable
    public app.action.ConfirmActionListener clickListener;

    /**
     * Each lambda captures the listener passed in, so handlers change only when this is called
     * again; passing null clears all four handlers.
     */
    public void setClickListener(@Nullable app.action.ConfirmActionListener listener) {
        clickListener = listener;
        shareText.setOnClickListener(listener == null ? null : v -> listener.onShareClick());
        pointsCheck.setOnClickListener(listener == null ? null : v -> listener.onPointsToggle());
        pointsRules.setOnClickListener(listener == null ? null : v -> listener.onRulesClick());
        submitButton.setOnClickListener(listener == null ? null : v -> listener.onSubmitClick());
    }
}
