/*
 * Launch screen that locks orientation, goes fullscreen and asks for storage permission plus
 * either Bluetooth or location permission. When permission is granted, it resets the shared
 * diagnostic device state, starts the background start-up tasks and hands over to
 * ProSplashActivity. A refusal shows a message and closes the screen. If the activity was only
 * brought to the front of an existing task, it closes at once, so start-up is not repeated in that
 * case.
 */
package com.syvilio.tabscanap.activity.normal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.syvilio.tabscanap.activity.obdgopro.ProSplashActivity;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticLifecycle;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.AppInitializer;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import app.click.MultiTaskHandler;

import app.listener.AppInitTask;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import permission.PermissionRequester;

public class InitializeActivity extends FragmentActivity {





    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Locks to whichever orientation ResUtils reports, so the screen does not rotate during
        // start-up.
        if (ResUtils.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ArrayList<String> permissionRequests = new ArrayList<>();
        permissionRequests.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionRequests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Android 12 (API S) and later use the Bluetooth scan, advertise and connect permissions;
        // older versions need location access for Bluetooth scanning instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequests.add(Manifest.permission.BLUETOOTH_SCAN);      // 蓝牙搜索
            permissionRequests.add(Manifest.permission.BLUETOOTH_ADVERTISE); // 蓝牙广播
            permissionRequests.add(Manifest.permission.BLUETOOTH_CONNECT);   // 蓝牙连接
        } else {
            permissionRequests.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionRequests.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        PermissionRequester permissionRequester = new PermissionRequester(this);
        // The Boolean passed to onNext decides between the start-up path and the refusal path.
        permissionRequester.request(permissionRequests.toArray(new String[0]))
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            DiagnosticViewModel viewModel = DiagnosticViewModel.getInstance();
                            // The shared view model's lifecycle holder is created on first use, so
                            // getValue below has a holder to read.
                            if (null == viewModel.lifecycle) {
                                viewModel.lifecycle = new DiagnosticLifecycle();
                            }
                            Vci vci = viewModel.lifecycle.getValue();
                            // An existing device record is reset in place to status 0, voltage 0.0
                            // and state VciVoltage, and a missing one is created new. Either way,
                            // setValue publishes it so observers see the reset record.
                            if (null != vci) {
                                vci.VciStatus = 0;
                                vci.VciVoltage = 0.0;
                                vci.state = Vci.State.VciVoltage;
                            } else {
                                vci = new Vci();
                            }
                            viewModel.lifecycle.setValue(vci);
                            // MultiTaskHandler(4) runs on an io thread with no result handling.
                            // AppInitializer.init then runs synchronously on this thread, before
                            // AppInitTask(5) is subscribed on io and observed on the main thread.
                            Observable.create(new MultiTaskHandler(4))
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();
                            AppInitializer.init();
                            Observable.create(new AppInitTask(5))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();
                            // Finishing after starting the splash means the back key cannot return
                            // here.
                            startActivity(new Intent(Objects.requireNonNull(InitializeActivity.this), ProSplashActivity.class));
                            finish();
                        } else {
                            ResUtils.showToast(R.string.request_permission_msg);
                            // Without the permissions, the app shows the message and closes this
                            // screen without running start-up.
                            finish();
                        }
                    }
                });

    }

}
