package com.syvilio.tabscanap.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import toast.ToastUtils2;

/**
 * Resource, screen and toast helpers on the application context.
 */
public final class ResUtils {
    private ResUtils() {
    }

    private static Context context() {
        return Utils.getApp();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return context().getString(resId, args);
    }

    public static String getStr(int resId) {
        return getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return context().getResources().getDimensionPixelSize(resId);
    }

    public static int dimenPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    /** The trimmed text of a text view or edit field. */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public static void showToast(int resId) {
        ToastUtils2.show(getString(resId));
    }

    public static void showToast(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static boolean isTablet() {
        return (context().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape() {
        return context().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Locale getLocale() {
        Configuration configuration = context().getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    /** Subscribes an object to the app's event bus once. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** The device's language, whatever the app's own setting. */
    public static Locale getSystemLocale() {
        Configuration configuration = android.content.res.Resources.getSystem().getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    /** Serial numbers of the older T-series adapters, which are read with a smaller buffer. */
    public static boolean isLegacySn(String sn) {
        return sn != null && sn.startsWith("T");
    }

    /** Only Huawei and Honor systems keep the "navigationbar_is_min" setting. */
    public static boolean shouldObserveNavBar(android.app.Activity activity) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether any activity of the app is still started. */
    public static boolean isAppInForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    public static int dp2px(float dp) {
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    private static final TapGuard tapGuard = new TapGuard();

    /** Whether this tap follows the previous one within the given time; the first tap, or one on a clock that started again, never does. */
    public static boolean isFastClick(long intervalMs) {
        return tapGuard.isFastClick(intervalMs);
    }

    public static boolean isFastClick() {
        return isFastClick(500L);
    }

    /** Shows a loading dialog with the message over the current screen; null when no screen is shown. */
    public static android.app.Dialog showLoadingDialog(String message) {
        android.app.Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        app.dialog.LoadingDialog dialog = new app.dialog.LoadingDialog(activity, message);
        dialog.show();
        return dialog;
    }

    public static android.app.Dialog showLoading(String message) {
        return showLoadingDialog(message);
    }

    public static android.app.Dialog createLoadingDialog(String message) {
        return showLoadingDialog(message);
    }

    public static String getInputText(TextView view) {
        return getText(view);
    }

    /** The toggle shows or hides the password; selected means shown. */
    public static void bindPasswordToggle(android.view.View toggle, android.widget.EditText input) {
        toggle.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            input.setTransformationMethod(v.isSelected() ? null
                    : android.text.method.PasswordTransformationMethod.getInstance());
            input.setSelection(input.getText().length());
        });
    }

    /** Focuses the input and opens the keyboard on it. */
    public static void focusInput(android.widget.EditText input) {
        input.requestFocus();
        input.setSelection(input.getText().length());
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(input);
    }

    public static void showSoftInput(android.widget.EditText input) {
        focusInput(input);
    }

    /** True when no network is connected. */
    public static boolean isNetworkUnavailable() {
        return !com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    /** The toast; the app's toasts have one length, so the flag changes nothing. */
    public static void showToast(String text, boolean longToast) {
        showToast(text);
    }

    /** An ISO-8601 time of the server ("2026-01-31T10:00:00Z") in the given format; the text itself when it is no such time. */
    public static String formatDate(String isoTime, java.text.SimpleDateFormat format) {
        try {
            return format.format(java.util.Date.from(java.time.Instant.parse(isoTime)));
        } catch (RuntimeException e) {
            return isoTime;
        }
    }

    /** The server's software code for a product's software code; empty when none is given. */
    public static String getSwSnCode(String code) {
        return code == null ? "" : code;
    }

    /** A time given in seconds as text, formatted; empty when it is no number. */
    public static String formatTime(String seconds, java.text.DateFormat format) {
        try {
            return format.format(new java.util.Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Whether a Bluetooth device may be the VCI: any device that tells its name. */
    public static boolean isSupportedDevice(String name) {
        return name != null && !name.trim().isEmpty();
    }

    public static boolean isSupportedDeviceName(String name) {
        return isSupportedDevice(name);
    }

    /** The VCI's serial link pairs with a fixed PIN and needs no authenticated socket. */
    public static boolean useSecureSocket(String name) {
        return false;
    }

    public static int toPx(float dp) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dp);
    }

    /** A large screen (a tablet) gets the larger dialogs. */
    public static boolean isLargeScreen() {
        return isTablet();
    }

    /** True, with the tip shown, when the text is empty. */
    public static boolean isEmptyWithToast(String text, String tip) {
        if (android.text.TextUtils.isEmpty(text)) {
            showToast(tip);
            return true;
        }
        return false;
    }

    public static boolean isEmptyWithTip(String text, String tip) {
        return isEmptyWithToast(text, tip);
    }

    /** True, with the tip shown, when the text is empty or still the hint itself. */
    public static boolean isEmptyOrEquals(String text, String tip) {
        return isEmptyWithToast(text == null || text.equals(tip) ? "" : text, tip);
    }

    /** True for an e-mail address; otherwise false, with the error shown. */
    public static boolean isValidPattern(String text, String error) {
        if (com.blankj.utilcode.util.RegexUtils.isEmail(text)) {
            return true;
        }
        showToast(error);
        return false;
    }

    public static boolean matchesPattern(String text, String error) {
        return isValidPattern(text, error);
    }

    public static void focusView(android.widget.EditText input) {
        focusInput(input);
    }

    public static void requestFocus(android.widget.EditText input) {
        focusInput(input);
    }

    /** A login is not sent while no network is connected. */
    public static boolean isLoginBlocked() {
        return isNetworkUnavailable();
    }

    /** A time given in seconds as text, as date and time; empty when it is no number. */
    public static String formatTime(String seconds) {
        return formatTime(seconds, config.DateFormats.dateTimeSecFormat);
    }

    /** Whether a text is missing or only blanks. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A bitmap as wide as the view and the given height, for drawing the whole view into. */
    public static android.graphics.Bitmap createViewBitmap(android.view.View view, int height) {
        return android.graphics.Bitmap.createBitmap(view.getWidth(), Math.max(height, 1), android.graphics.Bitmap.Config.ARGB_8888);
    }

    public static void setBold(TextView view) {
        view.getPaint().setFakeBoldText(true);
    }

    /** The server's software code of a product; with null, that of the connected VCI. */
    public static String getSwCode(String code) {
        return getSwSnCode(code != null ? code : com.syvilio.tabscanap.jni.diagnostic.so.Communication.GetVciProductType());
    }

    /** How a car's software code appears inside its library path: as one folder of it. */
    public static String buildPathKey(String swSnCode) {
        return "/" + swSnCode + "/";
    }

    /** Whether the app runs as a 64-bit process, which loads the 64-bit brand libraries. */
    public static boolean is64Bit() {
        return android.os.Process.is64Bit();
    }

    /** A price with two decimals after its currency unit, e.g. "USD 9.90"; the number alone without a unit. */
    public static String formatPrice(double price, String unit) {
        String amount = String.format(java.util.Locale.US, "%.2f", price);
        return android.text.TextUtils.isEmpty(unit) ? amount : unit + " " + amount;
    }

    /** Opens the screen from the current one, or from the application in a new task when none is shown. */
    public static void startActivity(Class<?> target) {
        android.app.Activity activity = ActivityStack.getInstance().getTopActivity();
        android.content.Context context = activity != null ? activity : Utils.getApp();
        android.content.Intent intent = new android.content.Intent(context, target);
        if (activity == null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A server time (ISO-8601) as a date; the epoch when it is no such time. */
    public static java.util.Date parseDate(String isoTime) {
        try {
            return java.util.Date.from(java.time.Instant.parse(isoTime));
        } catch (RuntimeException e) {
            return new java.util.Date(0);
        }
    }

    /** A span of milliseconds as minutes and seconds, "29:59"; nothing below zero. */
    public static String formatDuration(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /** True while the app is driven by an automated monkey run: taps that leave the app or save files are skipped. */
    public static boolean isRestrictedMode() {
        return android.app.ActivityManager.isUserAMonkey();
    }

    /** Title text in bold. */
    public static void applyTitleStyle(android.widget.TextView title) {
        title.getPaint().setFakeBoldText(true);
    }

    /** Whether the app may read and write shared storage. */
    public static boolean isStorageGranted() {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Puts the given activity on top of the activity stack, so dialogs and screens opened from outside start from it. */
    public static void setActivity(android.app.Activity activity) {
        java.util.Stack<android.app.Activity> activities = ActivityStack.getInstance().activities;
        activities.remove(activity);
        activities.add(activity);
    }

    /** Opens the VCI connection page. */
    public static void openVciConnect() {
        startActivity(com.syvilio.tabscanap.activity.normal.VciActivity.class);
    }

    /** Shows the value in the view, or hides its row when there is no value. */
    public static void setTextOrHide(String value, TextView view, android.view.View row) {
        if (android.text.TextUtils.isEmpty(value)) {
            row.setVisibility(android.view.View.GONE);
        } else {
            view.setText(value);
            row.setVisibility(android.view.View.VISIBLE);
        }
    }
    /** Puts the soft keyboard of the activity away. */
    public static void hideKeyboard(android.app.Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the hint and answers true when the text is empty. */
    public static boolean checkEmpty(String text, String hint) {
        if (android.text.TextUtils.isEmpty(text)) {
            showToast(hint);
            return true;
        }
        return false;
    }

    /** Shows the clear button while the field has text; a tap on it empties the field. */
    public static void bindClearButton(android.view.View clear, android.widget.EditText input) {
        clear.setVisibility(input.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        clear.setOnClickListener(v -> input.setText(""));
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clear.setVisibility(s.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }

    /** The line under a field is marked while the field has the focus. */
    public static void bindFocusLine(android.view.View input, android.view.View line) {
        input.setOnFocusChangeListener((v, hasFocus) -> line.setSelected(hasFocus));
    }

    /** Closes the screen when there is one that is not already closing. */
    public static void finishActivity(android.app.Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Whether some installed app can handle the intent. */
    public static boolean canResolve(android.content.Context context, android.content.Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The car's name in the app's language from its names by language (JSON), else its first name, else the text. */
    public static String normalize(String nameWithLan) {
        try {
            java.util.Map<String, String> names = com.alibaba.fastjson2.JSON.parseObject(nameWithLan, java.util.Map.class);
            if (names != null && !names.isEmpty()) {
                String name = names.get(UserUtils.getLanguage().toLowerCase());
                return name != null ? name : names.values().iterator().next();
            }
        } catch (RuntimeException e) {
            // Not JSON: the text is the name itself.
        }
        return nameWithLan;
    }

    /** Shows the view's text in bold. */
    public static void setTextBold(android.widget.TextView view) {
        view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
    }

    /** The car info as it goes into a file name; none gives "". */
    public static String formatCarInfo(String carInfo) {
        return carInfo == null ? "" : ApkInstaller.toFileName(carInfo);
    }
}
