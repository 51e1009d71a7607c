/*
 * Screen shown before a VCI update that asks the user to connect the device over Bluetooth, with
 * an optional help dialog. The to_bluetooth tap calls connectBluetooth from the base class. The
 * showBluetoothDialog override here calls prepareConnect and shows the Bluetooth picker dialog.
 * When a VciStatus event arrives while the shared status is 1, the picker is dismissed, a success
 * toast is shown and A1VciUpdateActivity is opened.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.obdgo.A1BluetoothFragment;
import com.syvilio.tabscanap.fragment.obdgo.A1HowToConnectFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanobdpro.R;

public class A1VciUpdateBluetoothActivity extends A1BlueBaseActivity {
    @BindView(R.id.image)
    ImageView updateImage;
    /**
     * Both dialog fragments are created once with the activity and reused for every show call.
     */
    public final A1BluetoothFragment bluetoothFragment = new A1BluetoothFragment();
    public final A1HowToConnectFragment howToConnectFragment = new A1HowToConnectFragment();

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_vci_connect;
    }

    @Override
    public void setupViews() {
        setTitleText(R.string.a1_blue_connect);
        updateImage.setImageResource(ScreenMetrics.getVciImage());
    }

    @Override
    public void onVciStatusChanged(Vci vci) {
        // Needs both the event kind and the global JNIConstant status, so other Vci events and
        // disconnects are ignored here.
        if (vci.state == Vci.State.VciStatus && JNIConstant.VciStatus == 1) {
            if (bluetoothFragment != null) {
                bluetoothFragment.dismiss();
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(View.inflate(this, R.layout.toast_blue_success, null));
                openActivityWithExtra(A1VciUpdateActivity.class, Boolean.TRUE);
            }
        }
    }

    @OnClick(R.id.to_bluetooth)
    public void onToBluetoothClicked() {
        connectBluetooth();
    }

    @OnClick(R.id.how_to_connect)
    public void onHowToConnectClicked() {
        FragmentManager fm = getSupportFragmentManager();
        howToConnectFragment.show(fm, "Help");
    }

    @Override
    public void showBluetoothDialog() {
        prepareConnect();
        FragmentManager fm = getSupportFragmentManager();
        // Show the dialog.
        bluetoothFragment.show(fm, "Bluetooth");
    }
}
