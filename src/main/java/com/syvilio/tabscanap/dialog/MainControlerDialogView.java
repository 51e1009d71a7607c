/*
 * Modal dialog that collects a vehicle's VIN, license plate, and current and last service mileage,
 * then stores them as JSON in SPUtils under "car_information". The VIN can be typed, scanned
 * through MyCaptureActivity (the result returns to the host activity with request code 995), or
 * read from the connected device. In that last case VinCodeTask tries Communication.GetVinCode
 * first and, when the result is shorter than 17 characters, starts ObdVinTask. ObdVinTask walks
 * AppState.obdProtocols while a progress panel replaces the edit panel. The class closes itself
 * only through dismissDialog, which records in resultFlag whether the user moved on (true) or
 * backed out (false).
 */
package com.syvilio.tabscanap.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvilio.tabscanap.activity.normal.MyCaptureActivity;
import com.syvilio.tabscanap.bean.normal.CarBrand;
import com.syvilio.tabscanap.bean.normal.CarInformationBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanobdpro.R;

import app.base.common.device.DeviceUtils;
import config.AppState;
import toast.ToastUtils2;
import com.blankj.utilcode.util.GsonUtils;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UiUtils;
import app.core.main.util.VinTextWatcher;
import permission.PermissionRequester;

public class MainControlerDialogView extends Dialog {
    public String logTag = "MainControlerDialogView";
    @BindView(R.id.view_content)
    public LinearLayout view_content;
    @BindView(R.id.edt_vin)
    public EditText mEdtVin;
    @BindView(R.id.edt_license_plate)
    public EditText mEdtLicensePlate;
    @BindView(R.id.edt_now_mileage)
    public EditText mEdtNowMileage;
    @BindView(R.id.edt_last_mileage)
    public EditText mEdtLastMileage;
    @BindView(R.id.cb_no_longer_remind)
    public CheckBox mCbNoLongerRemind;
    @BindView(R.id.next_step)
    public TextView mNextStep;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.pbObd)
    public ProgressBar mPbObd;
    @BindView(R.id.tvObd)
    public TextView mTvObd;
    @BindView(R.id.LL_obd)
    public LinearLayout mLLObd;
    @BindView(R.id.ll_edit)
    public LinearLayout mLlEdit;
    @BindView(R.id.layObdRoot)
    public LinearLayout mLayObdRoot;
    /**
     * Cast from the constructor's context, so the dialog can only be built from a
     * FragmentActivity; any other context throws ClassCastException.
     */
    public FragmentActivity activity;
    public Context context;
    /**
     * 车型号
     */
    public CarBrand carBrand;
    /**
     * 是否正在通过OBD定位获取VIN码
     */
    public boolean obdScanning;
    /**
     * 对话框的执行结果, 直接点击dismiss时为false
     */
    public boolean resultFlag;
    /**
     * Shared main-looper handler, used to run UI updates from VinCodeTask's background thread and
     * to delay the window reset after dismissal.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public PermissionRequester permissionHelper;

    public MainControlerDialogView(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        activity = (FragmentActivity) context;
        View inflate = View.inflate(context, R.layout.main_controler_dialog_view, null);
        // Views must be bound before the layout code below reads view_content, mLLObd and the
        // other fields.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // On a phone, the content width becomes the screen width minus UiUtils.dp2px(40). On a
        // pad, the dialog window is stretched to fill the screen instead.
        if (!UiUtils.isPad()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_content.getLayoutParams();
            layoutParams.width = ScreenMetrics.widthPixels - UiUtils.dp2px(40);
            view_content.setLayoutParams(layoutParams);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        //初始化vin
        mEdtVin.setText(JNIConstant.VIN_CODE);
        // Clears any saved car information each time the dialog is built, so only a completed
        // next_step leaves data behind.
        SPUtils.getInstance().put("car_information", "");
        setCanceledOnTouchOutside(false);
        permissionHelper = new PermissionRequester(activity);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mEdtVin.addTextChangedListener(new VinTextWatcher(mEdtVin, activity));
        // The "no longer remind" choice is persisted as soon as the box changes, not only when the
        // dialog closes.
        mCbNoLongerRemind.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("main_dialog_tag", isChecked));
        // The maximum equals the protocol count, which matches onProgressUpdate setting progress
        // to index + 1; the last protocol fills the bar.
        mPbObd.setMax(AppState.obdProtocols.length);
        mLayObdRoot.setBackground(null);
        //OBD进度区域的高度与编辑区域一致
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLLObd.getLayoutParams();
        // Matching heights lets ObdVinTask swap the progress panel and the edit panel without
        // resizing the dialog.
        params.height = SizeUtils.getMeasuredHeight(mLlEdit);
        mLLObd.setLayoutParams(params);
        //返回键关闭对话框
        setOnKeyListener((dialog, keyCode, event) -> {
            // Only the key-up of Back closes the dialog, as a cancel (false). Returning true
            // consumes it; other keys fall through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismissDialog(false);
                return true;
            } else {
                return false;
            }
        });
        setOnDismissListener(new MainControllerDismissListener(this));
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog(boolean isNext) {
        // resultFlag is set before dismiss(), so the dismiss listener, which holds this dialog,
        // reads the choice made here.
        resultFlag = isNext;
        dismiss();
        // The activity window is reset 5 ms after dismissal instead of immediately.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtils.resetActivityWindow(activity);
            }
        }, 5);

    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Both the focused view and its window token are checked, because there is nothing to hide
        // from without them.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        //获取当前手指击的点
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Context context = getContext();
            int x = (int) event.getX();
            int y = (int) event.getY();
            //获取系统标准的滑动距离,用这个值来当误差值
            ViewConfiguration configuration = ViewConfiguration.get(context);
            int scaledWindowTouchSlop = configuration.getScaledWindowTouchSlop();
            View decorView = getWindow().getDecorView();
            int w = decorView.getWidth();
            int h = decorView.getHeight();
            // Only a down event beyond the decor view by more than the touch slop counts as
            // outside. For example, with slop 16 and width 800, x = -20 or x = 820 hides the
            // keyboard and is consumed, while x = -10 goes to super.
            boolean notBT = x < -scaledWindowTouchSlop || y < -scaledWindowTouchSlop || (x > (w + scaledWindowTouchSlop))
                    || (y > (h + scaledWindowTouchSlop));
            if (notBT) {
                hideKeyboard();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.iv_dismiss, R.id.next_step, R.id.iv_location, R.id.iv_scan, R.id.ignore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                hideKeyboard();
                // The observer receives a boolean grant result. The scan is started on the host
                // activity, so request code 995 arrives in that activity's onActivityResult, not
                // here.
                permissionHelper.request(Manifest.permission.CAMERA).subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object object) {
                        if ((boolean) object) {
                            Intent intent = new Intent(context, MyCaptureActivity.class);
                            activity.startActivityForResult(intent, 995);
                        } else {
                            UiUtils.showToast(R.string.scan_permission);
                        }
                    }
                });
                break;
            case R.id.iv_location:
                hideKeyboard();
                // When VciStatus is 0, the device read is refused with a tip; any other value
                // starts the direct read.
                if (JNIConstant.VciStatus == 0) {
                    UiUtils.showToast(R.string.con_tip);
                    return;
                }
                new VinCodeTask().execute();
                break;
            case R.id.iv_dismiss:
                dismissDialog(false);
                break;
            case R.id.ignore:
                // Skipping clears stored car data but still closes with true. The remind flag is
                // written again here when the box is checked.
                SPUtils.getInstance().put("car_information", "");
                dismissDialog(true);
                if (mCbNoLongerRemind.isChecked()) {
                    SPUtils.getInstance().put("main_dialog_tag", true);
                }
                break;
            case R.id.next_step:
                String strVinCode = UiUtils.getText(mEdtVin);
                String strLicensePlate = UiUtils.getText(mEdtLicensePlate);
                String strNowMileage = UiUtils.getText(mEdtNowMileage);
                String strLastMileage = UiUtils.getText(mEdtLastMileage);
                // Checks run in order: VIN present, VIN exactly 17 characters, current mileage
                // required whenever last mileage is given, and last mileage not above current. For
                // example, now 12000 with last 15000 is rejected, now empty with last 5000 prompts
                // for current, and both empty passes.
                if (UiUtils.checkEmpty(strVinCode, UiUtils.getString(R.string.not_vin_hint1))) {
                    UiUtils.requestFocus(mEdtVin);
                    return;
                }
                if (strVinCode.length() != 17) {
                    UiUtils.showToast(R.string.not_vin_hint2);
                    return;
                }
                if (TextUtils.isEmpty(strNowMileage) && !TextUtils.isEmpty(strLastMileage)) {
                    ToastUtils2.show(String.format(UiUtils.getString(R.string.plase_input), UiUtils.getString(R.string.now_maintenance_mileage)).replace(":", ""));
                    UiUtils.requestFocus(mEdtNowMileage);
                    return;
                }
                if (!TextUtils.isEmpty(strNowMileage) && !TextUtils.isEmpty(strLastMileage) && Integer.parseInt(strLastMileage) > Integer.parseInt(strNowMileage)) {
                    UiUtils.showToast(R.string.kilometer_input_error);
                    return;
                }
                CarInformationBean carInformationBean = new CarInformationBean();
                carInformationBean.setVinCode(strVinCode);
                carInformationBean.setLicensePlate(strLicensePlate);
                carInformationBean.setNowMileage(strNowMileage);
                carInformationBean.setLastMileage(strLastMileage);
                // The entered data is saved, and the typed VIN becomes the shared
                // JNIConstant.VIN_CODE before the dialog closes as success.
                SPUtils.getInstance().put("car_information", GsonUtils.toJson(carInformationBean));
                JNIConstant.VIN_CODE = strVinCode;
                dismissDialog(true);
                break;
        }
    }

    /**
     * 获取vin码
     * 首先直接读取vin码,如果失败, 则定位obd协议再获取vincode
     */
    @SuppressLint("StaticFieldLeak")
    public class VinCodeTask extends AsyncTask<String, Object, Object> {
        @Override
        public Object doInBackground(String... strings) {
            // This runs off the main thread. A result of 17 or more characters is trimmed to its
            // first 17 (an 18-character read keeps the first 17) and posted to the UI thread.
            // Anything shorter clears the shared VIN and falls back to the protocol scan.
            JNIConstant.VIN_CODE = Communication.GetVinCode();
            if (TextUtils.isEmpty(JNIConstant.VIN_CODE) || JNIConstant.VIN_CODE.length() < 17) {
                JNIConstant.VIN_CODE = "";
                // ObdVinTask is started from this background thread, so its onPreExecute also runs
                // here. That is why it posts its view changes with runOnUiThread.
                new ObdVinTask().execute();
            } else {
                String substring = JNIConstant.VIN_CODE.substring(0, 17);
                mainHandler.post(() -> {
                    mEdtVin.setText(substring);
                    mEdtVin.setSelection(substring.length());
                });
            }
            return 0;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ObdVinTask extends AsyncTask<Void, Integer, Object> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Set before the loop starts, because doInBackground stops as soon as the flag is
            // false.
            obdScanning = true;
            Log.i(logTag, "准备发送OBD命令!");
            activity.runOnUiThread(() -> {
                mLLObd.setVisibility(View.VISIBLE);
                mLlEdit.setVisibility(View.GONE);
            });
        }

        @Override
        public Object doInBackground(Void... srcips) {
            Log.i(AppState.TAG, "doInBackground");
            for (int i = 0; i < AppState.obdProtocols.length; i++) {
                // The scan stops early if obdScanning is cleared, the activity is destroyed, or
                // VciStatus becomes 0.
                if (!obdScanning || activity.isDestroyed() || JNIConstant.VciStatus == 0) {
                    break;
                }
                // Progress is published before each attempt, so the display shows the attempt
                // number as index + 1.
                publishProgress(i);
                int options = AppState.obdProtocols[i];
                // Protocol values up to 8 are queried with 1500 as the second argument; higher
                // values use 300.
                if (options <= 8) {
                    JNIConstant.VIN_CODE = Communication.GetObdVinCode(options, 1500);
                } else {
                    JNIConstant.VIN_CODE = Communication.GetObdVinCode(options, 300);
                }
                // An empty result moves on to the next protocol. The first non-empty result ends
                // the loop, even if it is short.
                if (TextUtils.isEmpty(JNIConstant.VIN_CODE)) {
                    String substring = "OBD定位获取到VIN码" + JNIConstant.VIN_CODE;
                    Log.i(AppState.TAG, substring);
                    if (TextUtils.isEmpty(JNIConstant.VIN_CODE)) {
                        continue;
                    }
                }
                break;
            }
            // Returns 1 only for a non-empty result of at least 17 characters, otherwise 0. A
            // 10-character reply therefore ends the scan but still reports failure.
            return !TextUtils.isEmpty(JNIConstant.VIN_CODE) && JNIConstant.VIN_CODE.length() >= 17 ? 1 : 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(Integer[] values) {
            super.onProgressUpdate(values);
            mPbObd.setProgress(values[0] + 1);
            // For index 2 out of 9 protocols, this shows the locating text followed by "(3/9)".
            mTvObd.setText(UiUtils.getString(R.string.car_locating) + "(" + (values[0] + 1) + "/" + AppState.obdProtocols.length + ")");
        }

        @Override
        public void onPostExecute(Object aVoid) {
            super.onPostExecute(aVoid);
            // No views are touched once the host activity is destroyed, and the scan flag and
            // panels are then left as they are.
            if (activity.isDestroyed()) return;
            if (1 == (int) aVoid) {
                String substring = JNIConstant.VIN_CODE.substring(0, 17);
                mEdtVin.setText(substring);
                mEdtVin.setSelection(substring.length());
            } else {
                UiUtils.showToast(R.string.obd_get_vin_fail);
            }
            // The flag is reset and the edit panel restored on both the success and failure paths.
            obdScanning = false;
            mLLObd.setVisibility(View.GONE);
            mLlEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // INVISIBLE hides the scan icon but keeps its space in the layout; the check runs on every
        // show, not once at construction.
        if (!DeviceUtils.supportsScan()) {
            mIvScan.setVisibility(View.INVISIBLE);
        } else {
            mIvScan.setVisibility(View.VISIBLE);
        }
        super.show();
    }
}
