/*
 * View binding for the technician settings page: it inflates the layout, finds the title bar and
 * the VCI status text, and setActivity later routes the about, Bluetooth and update rows' taps to
 * a callback.
 */
package com.syvilio.tabscanap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvilio.tabscanobdpro.R;

import handler.SettingsCallback;

/** Binding of act_tech_setting: title bar, VCI state and the about, Bluetooth and update rows. */
public final class ActTechSettingBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ActTechMainBinding.TitleLayout titleLayout;
    @NonNull
    public final TextView vciStatus;

    private ActTechSettingBinding(@NonNull View root) {
        this.root = root;
        // Reuses the main page's title holder, which looks the title bar up anywhere under this
        // root.
        titleLayout = new ActTechMainBinding.TitleLayout(root);
        vciStatus = root.findViewById(R.id.vci_status);
    }

    @NonNull
    public static ActTechSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActTechSettingBinding(inflater.inflate(R.layout.act_tech_setting, null, false));
    }

    /** Sends the rows' taps to the page. */
    public void setActivity(SettingsCallback activity) {
        // Each row gets a method reference as its click listener, so the callback methods receive
        // the tapped view; calling this again replaces the earlier listeners, and all three row
        // ids must be in the layout.
        root.findViewById(R.id.setting_about).setOnClickListener(activity::about);
        root.findViewById(R.id.setting_bluetooth).setOnClickListener(activity::bluetooth);
        root.findViewById(R.id.setting_update).setOnClickListener(activity::update);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
