/*
 * Guides the user through connecting the VCI over Bluetooth. Its buttons open a help dialog, start
 * the base class's Bluetooth connect flow, or go on to diagnosis. When a Vci event reports status
 * 1, the Bluetooth dialog is dismissed, a success toast is shown and the screen closes through the
 * same path as the diagnosis button, which refuses while the status is 0.
 */
package com.syvilio.tabscanap.activity.obdgo;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.obdgo.A1BluetoothFragment;
import com.syvilio.tabscanap.fragment.obdgo.A1HowToConnectFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public class A1OBDConnectActivity extends A1BlueBaseActivity {
    /**
     * Each dialog fragment is created once per activity and reused on every show.
     */
    public final A1BluetoothFragment bluetoothFragment = new A1BluetoothFragment();
    public final A1HowToConnectFragment howToConnectFragment = new A1HowToConnectFragment();

    @Override
    public final void initView() {
        setHeaderTitle(R.string.a1_vci_obd);
    }

    @Override
    public final void onVciStatusChanged(Vci event) {
        if (event.VciStatus == 1 && bluetoothFragment != null) {
            bluetoothFragment.dismiss();
            ResUtils.showToast(ResUtils.getString(R.string.blue_connect_success), true);
            onToDiagClicked();
        }
    }

    @OnClick
    public void onHowToConnectClicked() {
        FragmentManager manager = getSupportFragmentManager();
        howToConnectFragment.show(manager, "Help");
    }

    @OnClick
    public void onToBluetoothClicked() {
        startBluetoothConnect();
    }

    @OnClick
    public void onToDiagClicked() {
        // With status 0 a toast says there is no connection and the screen stays open; any other
        // status closes it.
        if (JNIConstant.VciStatus == 0) {
            ResUtils.showToast(R.string.update_unconnect);
            return;
        }
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_obd_connect;
    }

    @Override
    public final void showBluetoothDialog() {
        prepareDialog();
        FragmentManager manager = getSupportFragmentManager();
        bluetoothFragment.show(manager, "Bluetooth");
    }
}
