/*
 * Shows the details of the VCI. initView fills in the serial number and password from stored user
 * data, using fallbacks when they are empty, and starts two background loads whose listeners fill
 * in the version fields. It then renders the connection state, which updateConnectionState renders
 * again on each Vci status event. Disconnect clears the Bluetooth session, sets auto-connect,
 * drops the link and closes the screen.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.BluetoothConnector;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import bluetooth.BluetoothSessionHolder;

import app.listener.AppInitTask;

import app.click.ResultMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class A1MyVciActivity extends A1BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.my_vci)
    TextView myVci;
    @BindView(R.id.vci_hint)
    TextView vciHint;
    @BindView(R.id.sn_code)
    TextView snCode;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.firmware_version)
    TextView firmwareVersion;
    @BindView(R.id.communication_version)
    TextView communicationVersion;
    @BindView(R.id.dynamic_version)
    TextView dynamicVersion;
    @BindView(R.id.disconnect)
    TextView disconnect;
    @BindView(R.id.image)
    ImageView updateImage;

    @Override
    public final void initView() {
        setHeaderTitle(R.string.my_vci);
        String mySn = UserUtils.getVciSerial();
        // An empty or null serial falls back to the seria_rule text when connected (VciStatus 1)
        // and to "---" otherwise; the password below follows the same rule.
        if (TextUtils.isEmpty(mySn)) {
            if (JNIConstant.VciStatus == 1) {
                mySn = getString(R.string.seria_rule);
            }else mySn = "---";
        }
        myVci.setText(mySn);
        snCode.setText(mySn);

        String myPwd = UserUtils.getVciPassword();
        if (TextUtils.isEmpty(myPwd)) {
            if (JNIConstant.VciStatus == 1) {
                myPwd = getString(R.string.seria_rule);
            } else {
                myPwd = "---";
            }
        }
        password.setText(myPwd);

        // Both loads run on io threads and deliver on the main thread, where the listeners write
        // into the version views.
        Observable.create(new ResultMapper(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyVciVersionListener(this));

        Observable.create(new AppInitTask(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cast(String.class)
                .subscribe(new MyVciDynamicVersionListener(this));
        updateConnectionState();
    }

    @Override
    public final void onVciStatusChanged(Vci event) {
        updateConnectionState();
    }

    @OnClick
    public void onDisconnect(View v) {
        // The session is cleared and autoConnect set to true before disconnect is called, and only
        // then does the screen finish.
        BluetoothSessionHolder.setSession(null);
        BluetoothConnector.autoConnect = true;
        BluetoothConnector.disconnect();
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_my_vci;
    }

    /**
     * Status 1 counts as connected and shows the disconnect button; any other value hides it. Both
     * branches use the same green text color, and the image is set again on every call.
     */
    public final void updateConnectionState() {
        if (JNIConstant.VciStatus == 1) {
            vciHint.setTextColor(ResUtils.getColor(R.color.a1_green));
            vciHint.setText(ResUtils.getString(R.string.vci_blue_connect));
            disconnect.setVisibility(View.VISIBLE);
        } else {
            vciHint.setText(ResUtils.getString(R.string.vci_blue_disconnect));
            vciHint.setTextColor(ResUtils.getColor(R.color.a1_green));
            disconnect.setVisibility(View.GONE);
        }
        updateImage.setImageResource(ScreenMetrics.getUpdateImage());
    }
}
