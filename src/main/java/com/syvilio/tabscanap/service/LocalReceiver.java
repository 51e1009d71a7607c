/*
 * Reacts to the system locale-change broadcast by clearing the stored "repair_list" value and
 * picking one of three language codes (CN, HK, EN) from the new system locale. It stores that code
 * in UserUtils, AppState and SharedPreferences, then reapplies the locale to the app's resources.
 * Finally it finishes every activity tracked by ActivityStack and starts InitializeActivity in a
 * new task. The steps run in a fixed order: the language must be stored before LocaleConfig.apply
 * runs, and the old activities are closed before the relaunch so that no screen keeps the old
 * language.
 */
package com.syvilio.tabscanap.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.SyvilioApplication;
import com.syvilio.tabscanap.activity.normal.InitializeActivity;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.LocaleConfig;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;

import java.util.Locale;

import config.AppState;

public class LocalReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Only locale-change broadcasts are handled; any other action falls through with no
        // effect.
        if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
            // Empties the cached repair list so it is rebuilt for the new language.
            SPUtils.getInstance().put("repair_list", "");

            Locale systemLocal = ResUtils.getSystemLocale();
            systemLocal.toString();
            int logLevel = AppConstants.logLevel;
            // zh_CN maps to CN, and zh_HK and zh_TW (with or without a script suffix) map to HK.
            // Any other locale whose string contains "zh" anywhere (e.g. zh_SG) falls back to CN,
            // and everything else maps to EN.
            switch (systemLocal.toString()) {
                case "zh_CN":
                    // 中国 简中
                    UserUtils.setLanguage("CN");
                    break;
                case "zh_HK":
                case "zh_TW":
                    // 香港 繁中
                    String tag = AppState.TAG;
                    UserUtils.setLanguage("HK");
                    break;
                default:
                    // Locales that miss the exact cases come here, for example "zh_TW_#Hant" has
                    // language "zh" and country "TW" and so gets HK, while "zh_CN_#Hans" fails
                    // this test and reaches the contains check below.
                    if ("zh".equals(systemLocal.getLanguage())
                            && ("HK".equals(systemLocal.getCountry()) || "TW".equals(systemLocal.getCountry()))) {
                        UserUtils.setLanguage("HK");
                    } else if(systemLocal.toString().toLowerCase().contains("zh")) {
                        UserUtils.setLanguage("CN");
                    }else {
                        UserUtils.setLanguage("EN");
                    }
                    break;
            }
            // Reads the code back from UserUtils so that AppState holds exactly what was stored.
            AppState.language = UserUtils.getLanguage();
            // Persisted under the key "lanuage" as spelled here; any reader must use the same key.
            SPUtils.getInstance().put("lanuage", AppState.language);

            int initialValue = SyvilioApplication.INITIAL_VALUE;
            // Applies the chosen language to the application resources before any new activity
            // inflates its views.
            LocaleConfig.apply(Utils.getApp().getResources());
            ActivityStack activityStack = ActivityStack.getInstance();
            // Each non-null tracked activity is finished and the list is then cleared, so the
            // stack is empty when InitializeActivity starts.
            if (activityStack.activities != null) {
                int size = activityStack.activities.size();
                for (int i = 0; i < size; i++) {
                    if (activityStack.activities.get(i) != null) {
                        activityStack.activities.get(i).finish();
                    }
                }
                activityStack.activities.clear();
            }
            Intent in = new Intent(context, InitializeActivity.class);
            // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP drops
            // any existing InitializeActivity instance above the target.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(in);
        }
    }
}
