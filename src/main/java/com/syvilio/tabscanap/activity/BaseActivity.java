/*
 * Base for the app's screens. Its onCreate registers the activity in the shared ActivityStack,
 * applies the locale and orientation rules, sets content from a view or a layout id, and then
 * calls the hooks that subclasses override. It also keeps the title bar, a loading dialog and the
 * VCI connection status in step. It hides the keyboard on taps outside a focused EditText, and it
 * tells the native Communication layer when the app becomes active or inactive, using a flag in
 * AppState shared by all activities.
 */
package com.syvilio.tabscanap.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.ChangeOrientation;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.RefreshFooterCreator;
import com.syvilio.tabscanap.util.LocaleConfig;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.widget.hardcustom.MyAppTitle;
import com.syvilio.tabscanobdpro.R;

import app.dialog.LoadingDialog;

import java.util.AbstractCollection;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;

import permission.PermissionRequester;

import com.gyf.immersionbar.ImmersionBar;
import immersion.ImmersiveHelper;

import config.AppState;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read once when the class loads, from ScreenMetrics as SyvilioApplication left it; it feeds
     * the xdpi calculation in onCreate.
     */
    public static final float screenWidth;
    public LoadingDialog dialog;

    /**
     * Watches the "navigationbar_is_min" system setting; it is registered in onCreate only when
     * ResUtils.shouldObserveNavBar allows it.
     */
    public final ContentObserver navBarObserver = new ContentObserver(new Handler()) {
        @Override
        public final void onChange(boolean selfChange) {
            if (Settings.System.getInt(BaseActivity.this.getContentResolver(), "navigationbar_is_min", 0) == 1) {
                // 导航栏隐藏
                int logLevel = AppConstants.logLevel;
            } else {
                // 导航栏显示
                int logLevel = AppConstants.logLevel;
            }
        }
    };

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Runs the permission request; a granted result calls onPermissionGranted with success, and a
     * denied one passes fail to ResUtils.showToast.
     */
    public final void requestPermissionsThen(final int fail, final int success, String... permissions) {
        new PermissionRequester(this)
                .request(permissions)
                .subscribe(new com.syvilio.tabscanap.util.ResultObserver() {

                    @Override
                    public final void onNext(Object value) {
                        if ((Boolean) value) {
                            onPermissionGranted(success);
                        } else {
                            ResUtils.showToast(fail);
                        }
                    }
                });
    }

    public void onPermissionGranted(int id) {

    }

    public MyAppTitle appTitle;

    /**
     * Requires initTitleBar to have run first, since appTitle is only set there.
     */
    public final void hideTopRight() {
        appTitle.rootView.findViewById(R.id.topRight).setVisibility(View.GONE);
    }

    public abstract void initViews();

    /**
     * A subclass returns a view here to skip the layout id path and the ButterKnife binding in
     * onCreate.
     */
    public View getContentView() {
        return null;
    }

    @LayoutRes
    public int getLayoutId() {
        return Resources.ID_NULL;
    }

    public void observeVci() {
        DiagnosticViewModel.getInstance().getVciLiveData().observe(this, vci -> onVciStatusChanged((Vci) vci));
    }

    /**
     * Looks up the title view from the current content, so it must be called after setContentView,
     * typically from initViews. The right collection icon is shown only when canSubscribe is true.
     */
    public final void initTitleBar(String title, boolean canSubscribe) {
        appTitle = findViewById(R.id.myNewAppTitle);
        appTitle.titleBar.leftBackView.setVisibility(View.VISIBLE);

        appTitle.titleBar.leftCollectionView.setVisibility(View.INVISIBLE);
        appTitle.titleBar.rightCollectionView.setVisibility(canSubscribe ? View.VISIBLE : View.GONE);
        appTitle.setAppTitle(title);

        appTitle.setOnLeftBackClickListener(v -> finish());
        appTitle.setOnLeftCollectionClickListener(v -> {

        });
        appTitle.setOnRightMoreClickListener(this::onRightMoreClick);
    }

    /**
     * Uses the global JNIConstant.VciStatus rather than the passed Vci; a value of 1 shows the
     * title bar as connected. The null check covers screens that never call initTitleBar.
     */
    public void onVciStatusChanged(Vci vci) {
        if (JNIConstant.VciStatus == 1) {
            String tag = AppState.tag;
        } else {
            String tag = AppState.tag;
        }
        if (appTitle != null) {
            appTitle.setVciStatus(JNIConstant.VciStatus == 1);
        }
    }

    public void onRightMoreClick(View v) {

    }

    public void onOrientationChanged() {

    }

    /**
     * Only phones are locked to portrait; on tablets, as ResUtils.isTablet decides, the
     * orientation is left free.
     */
    public void lockPortrait() {
        if (!ResUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * An EventBus handler for the ChangeOrientation event that SyvilioApplication posts when the
     * orientation really changes.
     */
    @Subscribe
    public void changeOrientation(final ChangeOrientation orientation) {
        onOrientationChanged();
    }

    public void beforeCreate() {
    }

    public void initTopViews() {
        ImmersionBar navigationHelper = ImmersionBar.with(this);
        navigationHelper.titleBar(R.id.top_views);
        navigationHelper.init();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        String tag = AppState.tag;
        // Only ACTION_DOWN is checked, and the event is always passed on, so touch handling is
        // unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            //判断是否点击的是输入框区域，如果不是，隐藏键盘
            if (isShouldHideKeyboard(currentFocus, ev)) {
                InputMethodManager imm = ((InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE));

                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     当前的获取焦点的view
     * @param event 点击事件
     * @return true点击到其他控件，false点击到edittext框内
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus returns false. The bounds are strict: with left 100 and
        // width 200, a tap at x 150 keeps the keyboard, while x 100 or x 350 hides it.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是在正常情况点击的是输入框
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Null views are ignored, so performClick overrides always get a real view.
        if (v != null) {
            performClick(v);
        }
    }

    public void performClick(View v) {

    }

    public final void setShareIcon() {
        appTitle.setMoreImgDrawable(R.drawable.report_share);
    }

    /**
     * An open dialog is dismissed first, so only one loading dialog is shown at a time.
     */
    public final void showDialog() {
        dismissDialog();
        dialog = new LoadingDialog(this);
        dialog.show();
    }

    public void openActivity(Class target) {
        openActivityThenFinish(target, Boolean.FALSE);
    }

    /**
     * finish is unboxed, so a null Boolean here throws.
     */
    public final void openActivityThenFinish(Class target, Boolean finish) {
        startActivity(new Intent(this, target));
        if (finish) finish();
    }

    public final void openActivitySingleTop(Class target, boolean finish) {
        Intent intent = new Intent(this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (finish) finish();
    }

    public final void openActivitySingleTopForResult(Class target, boolean finish, int requestCode) {
        Intent intent = new Intent(this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, requestCode);
        if (finish) {
            finish();
        }
    }

    public void refreshLayouts() {
        RefreshFooterCreator.resetFooter();
    }

    public BaseActivity currentActivity;
    public BaseActivity latestActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // beforeCreate runs before super.onCreate, so subclasses can change window or theme
        // settings while that is still allowed.
        beforeCreate();
        super.onCreate(savedInstanceState);

        latestActivity = this;
        currentActivity = this;
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activityStack.activities == null) {
            activityStack.activities = new Stack<>();
        }
        // Each created activity is pushed onto the shared stack and removed again in onDestroy.
        activityStack.activities.add(this);

        LocaleConfig.apply(getResources());
        lockPortrait();
        onOrientationChanged();

        Point realSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(realSize);
        // Example: a 1080-pixel-wide display with screenWidth 1080 gives 1080 / 1080 * 72 = 72
        // xdpi.
        float xdpi = realSize.x / screenWidth * 72;
        getResources().getDisplayMetrics().xdpi = xdpi;

        //沉浸式
        new ImmersiveHelper(this);

        final View view = getContentView();
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }

        // Observation is tied to this activity's lifecycle, so VCI updates stop after it is
        // destroyed.
        observeVci();
        ResUtils.register(currentActivity);
        initTopViews();
        // initViews runs after the content is set and bound, so subclasses can look up views and
        // call initTitleBar there.
        initViews();
        if (ResUtils.shouldObserveNavBar(currentActivity)) {
            // 观察虚拟导航栏
            getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true, navBarObserver);
        }
        String tag = AppState.tag;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        appTitle = null;
        getContentResolver().unregisterContentObserver(navBarObserver);
        ResUtils.unregister(currentActivity);
        AbstractCollection activities = ActivityStack.getInstance().activities;
        if (activities != null) {
            activities.remove(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag in AppState is shared by all activities, so only the first resume after the app
        // went to the background reactivates the native side.
        if (AppState.apkInactive) {
            Communication.SetApkActive(1);
            int logLevel = AppConstants.logLevel;
            AppState.apkInactive = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the app's foreground state rather than this screen's, so switching between the
        // app's own activities does not mark it inactive.
        if (!ResUtils.isAppInForeground()) {
            Communication.SetApkActive(0);
            int logLevel = AppConstants.logLevel;
            AppState.apkInactive = true;
        }
    }

    static {
        // Runs at class load, so later changes to ScreenMetrics.widthPixels are not seen.
        screenWidth = ScreenMetrics.widthPixels;
    }

}
