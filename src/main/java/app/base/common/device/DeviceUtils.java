package app.base.common.device;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * What the device can do.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether a camera is there to scan a VIN code with. */
    public static boolean supportsScan() {
        return Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
