/*
 * Fills the about screen. The app version is set right away from AppUtils. Two native version
 * calls run on the io thread, and their results go to AboutVersionListener and
 * AboutDynamicVersionListener on the main thread. The two calls are independent, so they can
 * finish in either order.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanobdpro.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** About: the app's version, the VCI's communication and firmware versions, the diagnosis library's version. */
public class A1AboutActivity extends A1BaseActivity {
    /**
     * These fields are public and the activity is passed to the listeners.
     */
    public TextView appVersion;
    public TextView communicationVersion;
    public TextView firmwareVersion;
    public TextView dynamicVersion;

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_about;
    }

    @Override
    public void initView() {
        setTitleText(R.string.setting_about);
        appVersion = findViewById(R.id.app_version);
        communicationVersion = findViewById(R.id.communication_version);
        firmwareVersion = findViewById(R.id.firmware_version);
        dynamicVersion = findViewById(R.id.dynamic_version);
        // The app version needs no native call, so it shows at once.
        appVersion.setText(AppUtils.getAppVersionName());
        // The native library answers on a worker thread; the listeners fill the rows.
        Observable.fromCallable(Communication::Version).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AboutVersionListener(this));
        // This second call is separate from the first one, so one failing does not stop the other.
        Observable.fromCallable(StdDisp::version).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AboutDynamicVersionListener(this));
    }
}
