/*
 * Holds the choices for the acceleration test screen as two toggles: meterMode (meter view or
 * real-road view) and obdMode (OBD or GPS data source). The constructor builds two coloured,
 * multi-line tip texts for binding. launchSelectedScreen asks for the permissions the chosen
 * combination needs through permissionHost, and only then opens one of four activities. The four
 * activities match the four true/false pairs of the toggles.
 */
package com.syvilio.tabscanap.model.module.viewmodel;

import android.os.Build;
import android.text.SpannableStringBuilder;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsMeterActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsRealActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccOBDMeterActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAccOBDRealActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanobdpro.R;

import app.action.CallbackDispatcher;

import app.coding2.ActivityNavigator;

public class AccChooseViewModel extends BaseObservable {

    /**
     * Has to be set by the screen and has to be a CallbackDispatcher, since it is cast to one;
     * when it is null, the permission checks are skipped and the launch goes ahead.
     */
    public PermissionHost permissionHost;
    /**
     * Both toggles start false, so the default choice is real-road view with GPS source, which
     * needs camera and location permissions.
     */
    public final ObservableField<Boolean> meterMode = new ObservableField<>(false);
    public final ObservableField<Boolean> obdMode = new ObservableField<>(false);
    public final ObservableField<SpannableStringBuilder> cameraTip = new ObservableField<>();
    public final ObservableField<SpannableStringBuilder> gpsTip = new ObservableField<>();

    public AccChooseViewModel() {
        SpanUtils builder = new SpanUtils();
        // Three lines: the title in white, the permission note in yellow and the sharing tip in
        // grey; each setForegroundColor applies to the text appended just before it.
        SpannableStringBuilder cameraTip = builder.append(ResUtils.getString(R.string.real_road)).setForegroundColor(ResUtils.getColor(R.color.white))
                .append("\n")
                .append(ResUtils.getString(R.string.required_camera_permission)).setForegroundColor(ResUtils.getColor(R.color.a1_yellow))
                .append("\n")
                .append(ResUtils.getString(R.string.acc_share_video_tip)).setForegroundColor(ResUtils.getColor(R.color.color_grey2))
                .create();
        this.cameraTip.set(cameraTip);
        // A fresh SpanUtils is needed because the first one already holds the camera tip text.
        builder = new SpanUtils();
        SpannableStringBuilder gpsTip = builder.append(ResUtils.getString(R.string.source_gps)).setForegroundColor(ResUtils.getColor(R.color.white))
                .append("\n")
                .append(ResUtils.getString(R.string.required_gps_permission)).setForegroundColor(ResUtils.getColor(R.color.a1_yellow))
                .create();
        this.gpsTip.set(gpsTip);
    }


    public final void launchSelectedScreen() {
        Boolean meterMode = this.meterMode.get();
        Boolean obdMode = this.obdMode.get();
        // An unset toggle means no choice has been made, so nothing is launched.
        if (meterMode == null || obdMode == null) {
            return;
        }
        // Real-road view needs the camera; a true result from the request (code 994) stops the
        // launch here.
        if (!meterMode) {
            //实景模式
            boolean isNotGranted = permissionHost != null && ((CallbackDispatcher) permissionHost).requestPermissionsIfNeeded(new String[]{"android.permission.CAMERA"}, 994);

            if (isNotGranted) {
                int debugFlag = AppConstants.debugFlag;
                return;
            }

        }
        // The GPS source needs location: on API level M or lower only coarse location is
        // requested, above it coarse and fine, both with code 989.
        if (!obdMode) {
            //GPS数据源需要定位权限
            boolean isNotGranted = permissionHost != null &&
                    (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ?
                            ((CallbackDispatcher) permissionHost).requestPermissionsIfNeeded(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 989) :
                            ((CallbackDispatcher) permissionHost).requestPermissionsIfNeeded(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 989));
            if (isNotGranted) {
                int debugFlag = AppConstants.debugFlag;
                return;
            }
        }

        // Example: meterMode true and obdMode true skip both checks and open
        // ProAccOBDMeterActivity directly; meterMode false and obdMode false need the camera and
        // location checks before ProAccGpsRealActivity opens.
        if (meterMode) {
            if (obdMode) {
                ActivityNavigator.launchActivity(ProAccOBDMeterActivity.class);
            } else {
                ActivityNavigator.launchActivity(ProAccGpsMeterActivity.class);
            }
        } else {
            if (obdMode) {
                ActivityNavigator.launchActivity(ProAccOBDRealActivity.class);
            } else {
                ActivityNavigator.launchActivity(ProAccGpsRealActivity.class);
            }
        }
    }

    /**
     * Declares no methods; implementers must also extend CallbackDispatcher for the casts above to
     * work.
     */
    public interface PermissionHost {
    }

}
