/*
 * Settings screen that shows the VCI Bluetooth link state and opens the about, update and
 * connection screens. getContentView inflates the layout lazily and caches the title bar, so
 * initViews and getTitleBarView depend on it having run first. The status label follows
 * JNIConstant.VciStatus, where 1 means connected. onVciStatusChanged refreshes the label, and on
 * connection it closes the Bluetooth fragment opened by onBluetoothRestored and shows a success
 * toast.
 */
package com.syvilio.tabscanap.activity.tech;

import android.view.View;


import com.blankj.utilcode.util.ToastUtils;
import com.syvilio.tabscanap.activity.obdgo.A1AboutActivity;
import com.syvilio.tabscanap.activity.obdgo.A1AppUpdateActivity;
import com.syvilio.tabscanap.activity.obdgo.A1MyVciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.databinding.ActTechSettingBinding;
import com.syvilio.tabscanap.fragment.obdgo.A1BluetoothFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

import handler.SettingsCallback;

public class SettingActivity extends BlueBaseActivity implements SettingsCallback {
    public static final int DEFAULT_FLAG = 0b0000_0000;

    public ActTechSettingBinding binding;
    public A1BluetoothFragment bluetoothFragment;
    public AppTitleBar titleBar;

    @Override
    public final View getTitleBarView() {
        return titleBar.getBarView();
    }

    @Override
    public final View getContentView() {
        // Inflating only once means repeated calls return the same root, binding and titleBar.
        if (binding == null) {
            binding = ActTechSettingBinding.inflate(getLayoutInflater());
            // Hands this activity to the data-bound layout as its activity variable.
            binding.setActivity(this);
            titleBar = binding.titleLayout.titleBar;
        }
        return binding.getRoot();
    }

    @Override
    public void about(View view) {
        launchActivity(A1AboutActivity.class, false);
    }

    @Override
    public final void initViews() {
        titleBar.setTitle(getString(R.string.setting));
        titleBar.setLeftImage(R.drawable.back_selector);
        titleBar.setOnLeftClickListener(v -> finish());
        // Any VciStatus other than 1 shows the disconnected text.
        binding.vciStatus.setText(JNIConstant.VciStatus == 1 ? ResUtils.getString(R.string.vci_blue_connect) : ResUtils.getString(R.string.vci_blue_disconnect));
    }

    @Override
    public void bluetooth(View view) {
        // Only a status of 0 opens the connect screen, while every other value opens the VCI
        // screen. A status of 2, for example, shows the disconnected label in initViews but still
        // leads here to A1MyVciActivity.
        if (JNIConstant.VciStatus == 0) {
            launchActivity(A1OBDConnectActivity.class, false);
        } else {
            launchActivity(A1MyVciActivity.class, false);
        }
    }

    @Override
    public final void onTitleBarReady() {
    }

    @Override
    public final void onVciStatusChanged(Vci msg) {
        binding.vciStatus.setText(JNIConstant.VciStatus == 1 ? ResUtils.getString(R.string.vci_blue_connect) : ResUtils.getString(R.string.vci_blue_disconnect));
        if (JNIConstant.VciStatus == 1) {
            // The toast appears only when this screen had the fragment showing, so a connection
            // made elsewhere only updates the label.
            if (bluetoothFragment != null && bluetoothFragment.isAdded()) {
                bluetoothFragment.dismiss();
                // Gravity 17 is Gravity.CENTER, which centres the custom toast view on screen.
                ToastUtils.make().setGravity(17, 0, 0).show(View.inflate(this, R.layout.toast_blue_success, null));
            }
        }
    }

    @Override
    public final void onBluetoothRestored() {
        hideTopRight();
        // The fragment is created once and reused; the isAdded check keeps a second show call from
        // adding it twice.
        if (bluetoothFragment == null) {
            bluetoothFragment = new A1BluetoothFragment();
        }
        if (!bluetoothFragment.isAdded()) {
            bluetoothFragment.show(getSupportFragmentManager(), "Bluetooth");
        }
    }

    @Override
    public void update(View view) {
        launchActivity(A1AppUpdateActivity.class, false);
    }

}
