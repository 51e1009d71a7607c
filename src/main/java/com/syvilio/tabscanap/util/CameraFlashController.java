/*
 * Turns the torch on and off. On API 23 and later it uses CameraManager.setTorchMode; on older
 * releases it holds a legacy Camera open in torch flash mode with preview running. torchOn holds
 * the last requested state and flips on every toggleTorch call, even when the platform call fails.
 * hasFlash stores a negative answer in SharedPreferences under "disFlash", so later checks skip
 * the feature scan.
 */
package com.syvilio.tabscanap.util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public final class CameraFlashController {
    public final CameraManager cameraManager;
    public Camera camera = null;
    public boolean torchOn = false;

    public CameraFlashController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * @return true if have flash
     */
    public static boolean hasFlash() {
        // A stored true means the device has no flash; once it is set, the feature list is never
        // scanned again.
        boolean hasFlash = SPUtils.getInstance().getBoolean("disFlash");
        if (hasFlash) return false;
        Context context = Utils.getApp();
        PackageManager pm = context.getPackageManager();
        boolean available = false;
        for (FeatureInfo f : pm.getSystemAvailableFeatures()) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                available = true;
                break;
            }
        }
        // Only a missing flash is cached; a positive result is recomputed on every call.
        if(!available){
            SPUtils.getInstance().put("disFlash",true);
        }
        return available;
    }

    public final void toggleTorch() {
        if (torchOn) {
            if (torchOn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // Always targets the first camera id in the list.
                        cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], false);
                    } catch (CameraAccessException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (camera != null) {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                }
                // Cleared even when setTorchMode threw, so the next toggle tries to switch the
                // torch on again.
                torchOn = false;
            }
        } else {
            if (!torchOn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On the legacy path the opened Camera is kept in the field so the off branch
                    // can stop its preview and release it.
                    if (hasFlash()) {
                        if (camera == null) {
                            camera = Camera.open();
                        }
                        Camera.Parameters params = camera.getParameters();
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(params);
                        camera.startPreview();
                    }
                }
                // Set whether or not the legacy path found a flash and opened the camera.
                torchOn = true;
            }
        }
    }
}
