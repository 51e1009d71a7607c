package com.syvilio.tabscanap.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.Map;

/**
 * View helpers of the input dialogs; resources and toasts come from ResUtils.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static boolean isPad() {
        return ResUtils.isTablet();
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static String getString(int resId) {
        return ResUtils.getString(resId);
    }

    public static String getText(TextView view) {
        return ResUtils.getText(view);
    }

    public static void showToast(int resId) {
        ResUtils.showToast(resId);
    }

    /** True, after showing message, when value is empty. */
    public static boolean checkEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            ResUtils.showToast(message);
            return true;
        }
        return false;
    }

    /** Moves the focus into the field, with the cursor at the end of its text. */
    public static void requestFocus(EditText field) {
        field.requestFocus();
        field.setSelection(field.getText().length());
    }

    /** Puts the activity's window back after a dialog: keyboard hidden. */
    public static void resetActivityWindow(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardUtils.hideSoftInput(activity);
    }

    /** The name in the vehicle language, out of a JSON map of names by language; empty when absent. */
    public static String localizeName(String namesByLanguage) {
        Map<?, ?> names = JSON.parseObject(namesByLanguage, Map.class);
        Object name = names == null ? null : names.get(UserUtils.getVehicleLanguage(false));
        return name == null ? "" : name.toString();
    }
}
