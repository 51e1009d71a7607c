/*
 * Binds the header of the personal screen. Its root is a LinearLayout with an avatar, a user name,
 * a title and an action icon. The factories wrap the view in LayoutHeaderMineObdgoBindingImpl, and
 * two setters route clicks: one callback serves both the avatar and the name, and another serves
 * the action icon.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.syvilio.tabscanobdpro.R;
import listener.ClickCallback;

/**
 * Binding of layout_header_mine_obdgo.
 */
public abstract class LayoutHeaderMineObdgoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ImageView headerAction;

    protected LayoutHeaderMineObdgoBinding(@Nullable Object component, @NonNull View root) {
        // The 0 means no observed local fields, matching the Impl's onFieldChange always returning
        // false.
        super(component, root, 0);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        headerLayout = (LinearLayout) root;
        // The field names differ from the ids, each of which carries a header_ prefix. A missing
        // id leaves its field null.
        avatar = root.findViewById(R.id.header_avatar);
        userName = root.findViewById(R.id.header_user_name);
        headerTitle = root.findViewById(R.id.header_title);
        headerAction = root.findViewById(R.id.header_action);
    }

    @NonNull
    public static LayoutHeaderMineObdgoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderMineObdgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the header's layout params while attach stays false here. The branch
        // below attaches the header and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_header_mine_obdgo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutHeaderMineObdgoBindingImpl(null, root);
    }

    @NonNull
    public static LayoutHeaderMineObdgoBinding bind(@NonNull View root) {
        // root must already be the inflated header, since bind only wraps it.
        return new LayoutHeaderMineObdgoBindingImpl(null, root);
    }

    /** Clicks on the avatar and the name. */
    public void setPersonalClick(@Nullable ClickCallback callback) {
        // The same callback object becomes the listener of both views, so a click on either runs
        // identical code. Null clears both listeners.
        avatar.setOnClickListener(callback);
        userName.setOnClickListener(callback);
    }

    /** Clicks on the action at the right of the header. */
    public void setHeaderCallback(@Nullable ClickCallback callback) {
        // The callback goes straight to setOnClickListener, and null removes the action's
        // listener.
        headerAction.setOnClickListener(callback);
    }
}
