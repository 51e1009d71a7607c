/*
 * Binds the home screen header. Its root is a LinearLayout holding a car block with name, VIN,
 * vehicle info and frame number, a VCI block with an icon and status, and a right-hand action.
 * Both inflate overloads and bind wrap the view in LayoutHeaderHomeObdgoBindingImpl. The three
 * click setters attach handlers to the car, VCI and right blocks, so clicking a child view inside
 * a block triggers that block's handler only if the child does not take the click itself. Texts
 * and icons are filled by callers.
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
import listener.ActivityAction;
import listener.ClickCallback;

/**
 * Binding of layout_header_home_obdgo.
 */
public abstract class LayoutHeaderHomeObdgoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final TextView carName;
    @NonNull
    public final TextView carVin;
    @NonNull
    public final TextView vehicleInfo;
    @NonNull
    public final TextView frameNumber;
    @NonNull
    public final ImageView titleArrow;
    @NonNull
    public final LinearLayout vciLayout;
    @NonNull
    public final ImageView vciIcon;
    @NonNull
    public final ImageView vciStatus;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView rightIcon;

    protected LayoutHeaderHomeObdgoBinding(@Nullable Object component, @NonNull View root) {
        // Zero observed local fields, which fits the Impl's onFieldChange never reporting a
        // change.
        super(component, root, 0);
        // The header root is itself the title bar, so it must be a LinearLayout or the cast throws
        // ClassCastException.
        titleBar = (LinearLayout) root;
        // The remaining views are found by id once. An id absent from the layout leaves its field
        // null despite the NonNull mark.
        backLayout = root.findViewById(R.id.back_layout);
        carName = root.findViewById(R.id.car_name);
        carVin = root.findViewById(R.id.car_vin);
        vehicleInfo = root.findViewById(R.id.vehicle_info);
        frameNumber = root.findViewById(R.id.frame_number);
        titleArrow = root.findViewById(R.id.title_arrow);
        vciLayout = root.findViewById(R.id.vci_layout);
        vciIcon = root.findViewById(R.id.vci_icon);
        vciStatus = root.findViewById(R.id.vci_status);
        rightLayout = root.findViewById(R.id.right_layout);
        rightIcon = root.findViewById(R.id.right_icon);
    }

    @NonNull
    public static LayoutHeaderHomeObdgoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderHomeObdgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false supplies layout params for that parent.
        // The branch below attaches the header and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_header_home_obdgo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutHeaderHomeObdgoBindingImpl(null, root);
    }

    @NonNull
    public static LayoutHeaderHomeObdgoBinding bind(@NonNull View root) {
        // No inflation happens, so root must already be the home header with a LinearLayout on
        // top.
        return new LayoutHeaderHomeObdgoBindingImpl(null, root);
    }

    /** Runs the action when the car block (left) is clicked. */
    public void setBackClick(@Nullable ActivityAction action) {
        // ActivityAction is adapted to a click listener through a lambda that ignores the clicked
        // view. A null action removes the listener instead of installing a lambda that would fail
        // on click.
        backLayout.setOnClickListener(action == null ? null : v -> action.onAction());
    }

    /**
     * The callback is handed straight to setOnClickListener, so it acts as the VCI block's click
     * listener. Null clears it.
     */
    public void setVciClick(@Nullable ClickCallback callback) {
        vciLayout.setOnClickListener(callback);
    }

    /**
     * The same direct hand-off applies to the right block, and null clears its listener.
     */
    public void setRightClick(@Nullable ClickCallback callback) {
        rightLayout.setOnClickListener(callback);
    }
}
