package lib.shared.app.util;

import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;

/**
 * Records the display size for the current orientation; made anew when the orientation changes.
 */
public class ScreenAdapter {
    public ScreenAdapter() {
        DisplayMetrics dm = Utils.getApp().getResources().getDisplayMetrics();
        ScreenMetrics.densityDpi = dm.densityDpi;
        ScreenMetrics.widthPixels = dm.widthPixels;
        ScreenMetrics.heightPixels = dm.heightPixels;
    }
}
