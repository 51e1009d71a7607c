package com.syvilio.tabscanap.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvilio.tabscanap.jni.diagnostic.so.Communication;

import config.AppState;

/**
 * When the screen goes off the VCI is told the app is inactive; BaseActivity.onResume makes it
 * active again, as it does after the app went to the background.
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && !AppState.apkInactive) {
            Communication.SetApkActive(0);
            AppState.apkInactive = true;
        }
    }
}
