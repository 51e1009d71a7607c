/*
 * Binds the mine screen layout: the constructor looks up its scroll view, title bar, avatar, login
 * and user areas, points and coupon areas, the six menu item texts, and a nested binding for the
 * included mine header. setMenuClick then routes clicks on the coupon and points areas, the user
 * area and login text, and the six menu items to one MineMenuListener. The factories always create
 * the Impl subclass, which binds no data, so nothing here sets the content of the name, points or
 * avatar views.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanap.widget.simplecustom.ObservableScrollView;
import com.syvilio.tabscanobdpro.R;
import menu.MineMenuListener;

/**
 * Binding of fragment_obdgo_pro_mine_mian.
 */
public abstract class FragmentObdgoProMineMianBinding extends ViewDataBinding {
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final FrameLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout pointsLayout;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final TextView toolsItem;
    @NonNull
    public final TextView vciUpdateItem;
    @NonNull
    public final TextView explainItem;
    @NonNull
    public final TextView contactUsItem;
    @NonNull
    public final TextView ordersItem;
    @NonNull
    public final TextView suggestionsItem;
    @NonNull
    public final LayoutHeaderMineObdgoBinding headerMine;

    protected FragmentObdgoProMineMianBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        scrollView = root.findViewById(R.id.scroll_view);
        topLayout = root.findViewById(R.id.top_layout);
        titleBar = root.findViewById(R.id.title_bar);
        // Looked up by title_text_mine, not by an id matching the field name.
        titleText = root.findViewById(R.id.title_text_mine);
        avatar = root.findViewById(R.id.avatar);
        loginText = root.findViewById(R.id.login_text);
        userLayout = root.findViewById(R.id.user_layout);
        nameText = root.findViewById(R.id.name_text);
        pointsLayout = root.findViewById(R.id.points_layout);
        pointsText = root.findViewById(R.id.points_text);
        couponLayout = root.findViewById(R.id.coupon_layout);
        toolsItem = root.findViewById(R.id.tools_item);
        vciUpdateItem = root.findViewById(R.id.vci_update_item);
        explainItem = root.findViewById(R.id.explain_item);
        contactUsItem = root.findViewById(R.id.contact_us_item);
        ordersItem = root.findViewById(R.id.orders_item);
        suggestionsItem = root.findViewById(R.id.suggestions_item);
        // The included view with id header_mine is wrapped by its own binding class rather than
        // stored as a plain view.
        headerMine = LayoutHeaderMineObdgoBinding.bind(root.findViewById(R.id.header_mine));
    }

    @NonNull
    public static FragmentObdgoProMineMianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObdgoProMineMianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obdgo_pro_mine_mian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentObdgoProMineMianBindingImpl(null, root);
    }

    @NonNull
    public static FragmentObdgoProMineMianBinding bind(@NonNull View root) {
        return new FragmentObdgoProMineMianBindingImpl(null, root);
    }

    /** Sends the clicks on the menu entries to the listener. */
    public void setMenuClick(@Nullable MineMenuListener listener) {
        // A null listener returns at once, so any click listeners set by an earlier call stay in
        // place; they are not cleared.
        if (listener == null) {
            return;
        }
        // Each method reference becomes a View.OnClickListener, so every listener method receives
        // the clicked view; a later call replaces these listeners view by view.
        couponLayout.setOnClickListener(listener::onCouponClick);
        // The user area and the login text both go to onPersonalClick, so either tap reaches the
        // same handler.
        userLayout.setOnClickListener(listener::onPersonalClick);
        loginText.setOnClickListener(listener::onPersonalClick);
        toolsItem.setOnClickListener(listener::onToolsClick);
        pointsLayout.setOnClickListener(listener::onPointsClick);
        vciUpdateItem.setOnClickListener(listener::onVciUpdateClick);
        explainItem.setOnClickListener(listener::onExplainClick);
        contactUsItem.setOnClickListener(listener::onContactUsClick);
        ordersItem.setOnClickListener(listener::onOrdersClick);
        // Views given no listener here, such as the avatar, the name and points texts, the title
        // and the header binding, keep whatever click handling they already had.
        suggestionsItem.setOnClickListener(listener::onSuggestionsClick);
    }
}
