/*
 * Holds a direct reference to each view of the order-detail screen, each found once by id when the
 * binding is built. The constructor expects a root from act_obdgo_pro_orders_detail or a tree with
 * the same ids. The inflate overloads do that inflation themselves, while bind relies on the
 * caller's view. All three factories return the no-op Impl subclass, so values reach these views
 * only through code that sets them directly.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvilio.tabscanobdpro.R;

/**
 * Binding of act_obdgo_pro_orders_detail.
 */
public abstract class ActObdgoProOrdersDetailBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderNormalObdgoBinding header;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView tvTopayTime;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView copy;
    @NonNull
    public final TextView createDate;
    @NonNull
    public final TextView actualPrice;
    @NonNull
    public final TextView toCodingDetail;
    @NonNull
    public final TextView getPoints;
    @NonNull
    public final TextView toRefund;
    @NonNull
    public final TextView btn1;
    @NonNull
    public final TextView btn2;

    protected ActObdgoProOrdersDetailBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The header is a nested binding built over the header subtree rather than a plain view,
        // so its own fields are reached through this one.
        header = LayoutHeaderNormalObdgoBinding.bind(root.findViewById(R.id.header));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // emptyView and content are separate lookups. Nothing here switches between them, so
        // showing one and hiding the other is left to the screen's code.
        emptyView = root.findViewById(R.id.empty_view);
        content = root.findViewById(R.id.content);
        statusText = root.findViewById(R.id.status_text);
        tvTopayTime = root.findViewById(R.id.tv_topay_time);
        name = root.findViewById(R.id.name);
        orderNo = root.findViewById(R.id.order_no);
        copy = root.findViewById(R.id.copy);
        createDate = root.findViewById(R.id.create_date);
        actualPrice = root.findViewById(R.id.actual_price);
        toCodingDetail = root.findViewById(R.id.to_coding_detail);
        getPoints = root.findViewById(R.id.get_points);
        toRefund = root.findViewById(R.id.to_refund);
        btn1 = root.findViewById(R.id.btn1);
        btn2 = root.findViewById(R.id.btn2);
    }

    @NonNull
    public static ActObdgoProOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActObdgoProOrdersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params. The root is added to
        // it on the next step, and only if attachToParent is true.
        View root = inflater.inflate(R.layout.act_obdgo_pro_orders_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActObdgoProOrdersDetailBindingImpl(null, root);
    }

    @NonNull
    public static ActObdgoProOrdersDetailBinding bind(@NonNull View root) {
        return new ActObdgoProOrdersDetailBindingImpl(null, root);
    }
}
