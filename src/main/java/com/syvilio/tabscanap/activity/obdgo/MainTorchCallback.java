/*
 * Torch callback for the main screen. Each torch mode change is copied into the activity's
 * permissionRequester.torchOn flag and the selected state of its headerR view, keeping both in
 * step with the system torch. onTorchModeUnavailable only runs the default behaviour.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

public final class MainTorchCallback extends CameraManager.TorchCallback {

    public final A1MainActivity mainActivity;

    public MainTorchCallback(A1MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
        super.onTorchModeChanged(cameraId, enabled);
        mainActivity.permissionRequester.torchOn = enabled;
        mainActivity.headerR.setSelected(enabled);
    }

    @Override
    public void onTorchModeUnavailable(@NonNull String cameraId) {
        super.onTorchModeUnavailable(cameraId);
    }
}
