/*
 * Runs the main screen. initView registers one diagnosis tab in a fragment tab host, and
 * reunionTabhost builds that tab's indicator, hides the botView strip and shows the right header
 * button only on devices with a camera flash. The header buttons go through headerLeft (back,
 * login or the garage dialog) and headerRight (report date picker or torch toggle); both only show
 * a hint while JNIConstant.A1Diag is set. The title bar shows the current garage vehicle and its
 * VIN, refreshed on resume and on RefrehTitle events by a task that runs on an io thread and
 * finishes on the main thread. The torch callback registered in headerRight is unregistered in
 * onDestroy, and EventBus handlers also clear the login state and start the report guide.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;
import com.syvilio.tabscanap.bean.event.FirstGuide;
import com.syvilio.tabscanap.bean.event.RefrehTitle;
import com.syvilio.tabscanap.bean.normal.Maintabinfo;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.dialog.obdgo.A1ReportDatePicker;
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog;
import com.syvilio.tabscanap.fragment.obdgopro.ProOBDDiagFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.CameraFlashController;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.simplecustom.MainTabHost;
import com.syvilio.tabscanobdpro.R;

import app.data2.GarageManager;

import app.coding2.DiagnosingHint;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import config.AppState;

import app.click.MultiTaskHandler;

import event.RemoveUserEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class A1MainActivity extends A1BaseActivity {

    /**
     * Created with the activity and handed to the report date picker, which calls it to save the
     * chosen range and post an update event.
     */
    public final DateRangeListener dateRangeListener = new DateRangeListener();
    @BindView(R.id.botView)
    LinearLayout botView;
    @BindView(R.id.tabs)
    MainTabHost tabHost;
    @BindView(R.id.tv_header_title1)
    TextView vinTitle;
    /**
     * Created on the first torch press and then reused; on API 23+ onDestroy also uses its camera
     * manager to unregister the torch callback.
     */
    public CameraFlashController permissionRequester;
    public A1ReportDatePicker reportDatePicker;
    public ProGarageDialog garageDialog;
    /**
     * Non-null only after a torch callback was registered, which is what onDestroy checks before
     * unregistering.
     */
    private MainTorchCallback torchCallback;
    /**
     * Set once reunionTabhost has added the tab; headerLeft uses it to choose between going back
     * and the login or garage flow.
     */
    public boolean tabsReady = false;
    /**
     * Static, so the list is shared by every instance and outlives the activity; reunionTabhost
     * turns only the entry at index 0 into a tab.
     */
    public static final ArrayList<Maintabinfo> tabInfos = new ArrayList<>();

    @Override
    public final void initView() {
        String s = AppState.SCREEN_SIZE;
        tabInfos.add(new Maintabinfo(ResUtils.getString(R.string.main_diagnose),
                R.drawable.ic_a1_bottom_home,
                ProOBDDiagFragment.class));
        // setup must run before any tab is added; it ties the host to this activity's fragment
        // manager and to the tab_content container that shows each tab's fragment.
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        reunionTabhost(tabInfos);
    }

    /**
     * Builds one tab from the first entry: its title is also the tab tag, the indicator shows the
     * title with the icon drawn above it, and the host creates the fragment class when the tab is
     * shown.
     */
    private void reunionTabhost(ArrayList<Maintabinfo> tabInfos) {
        Maintabinfo mainTabInfo = tabInfos.get(0);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(mainTabInfo.titleResId);
        View inflate = View.inflate(this, R.layout.tabindicator_diag_obd, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tab_title);
        textView.setText(mainTabInfo.titleResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, mainTabInfo.topResId, 0, 0);
        tabSpec.setIndicator(inflate);
        tabHost.addTab(tabSpec, mainTabInfo.clz, null);
        botView.setVisibility(View.GONE);

        tabsReady = true;

        headerLeft.setImageResource(R.drawable.ic_a1_top_back);


        // Whether the device reports a flash decides whether the right header button, which
        // toggles the torch, is shown at all.
        if (CameraFlashController.hasFlash()) {
            headerR.setVisibility(View.VISIBLE);
        } else {
            headerR.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean useTitleBar() {
        return true;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setupListeners() {

    }

    /**
     * If JNIConstant.A1Diag is set, only a hint is shown. Otherwise, once tabs are ready it acts
     * like back. Before that, a user who is not logged in is sent to the login screen, and a
     * logged-in user gets the garage dialog, which is created once with bottom gravity and then
     * reused.
     */
    @OnClick
    @Override
    public void headerLeft(View v) {
        if (JNIConstant.A1Diag) {
            DiagnosingHint.showDiagnosingHint();
            return;
        }
        if (tabsReady) {
            onBackPressed();
        } else {
            if (!UserUtils.isLogin()) {
                String s = AppState.SCREEN_SIZE;
                openActivity(ProLoginActivity.class, false);
                return;
            }
            if (garageDialog == null) {
                garageDialog = new ProGarageDialog(this);
                garageDialog.setGravity(Gravity.BOTTOM);
            }
            garageDialog.show();
        }
    }

    @OnClick
    public void headerRight(View view) {
        switch (ResUtils.getString(R.string.main_report).equals(null) ? 3 : 7) {
            case 3:
                // The report picker needs both a login and a current garage; login is checked
                // first, and each missing precondition shows its own toast and stops.
                if (!UserUtils.isLogin()) {
                    ResUtils.showToast(R.string.un_login_hint1);
                    return;
                }
                if (!(GarageManager.instance.hasCurrentGarage())) {
                    ResUtils.showToast(R.string.no_garage);
                    return;
                }
                // The picker is created on first use and kept, so every later show reuses it and
                // the same dateRangeListener.
                if (reportDatePicker == null) {
                    reportDatePicker = new A1ReportDatePicker(this, dateRangeListener);
                }
                reportDatePicker.show();
                return;
            case 7:
                if (permissionRequester == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23+ the torch callback is registered with the controller's camera manager
                        MainTorchCallback callback = new MainTorchCallback(this);
                        CameraFlashController controller = new CameraFlashController(this);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            controller.cameraManager.registerTorchCallback(callback, null);
                            torchCallback = callback;
                        }
                        permissionRequester = controller;
                    } else {
                        permissionRequester = new CameraFlashController(this);
                    }
                }
                try {
                    // Any exception from toggleTorch is handled as a flash that cannot be used.
                    permissionRequester.toggleTorch();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The flash is unusable: remember it and hide the flash button
                    SPUtils.getInstance().put("disFlash", true);
                    // Resetting torchOn and the selected state leaves both the controller and the
                    // button showing the torch as off.
                    permissionRequester.torchOn = false;
                    headerR.setSelected(false);
                    headerR.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The callback is only registered on API 23+, so both checks guard the unregister; it runs
        // before super.onDestroy, and clearing the field stops a second unregister.
        if (torchCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionRequester.cameraManager.unregisterTorchCallback(torchCallback);
            torchCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onBackPressed() {
        String s = AppState.SCREEN_SIZE;
        // While A1Diag is set, the back press is consumed and only the hint is shown.
        if (JNIConstant.A1Diag) {
            DiagnosingHint.showDiagnosingHint();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Runs on the main thread and clears the login flag and stored user info, so the next
     * updateVinTitle blanks the title and the VIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUser(RemoveUserEvent event) {
        int unused = AppConstants.SAVE_POSITION;
        UserUtils.setLogin(false);
        UserUtils.setUserInfo("");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume picks up garage or login changes made on other screens.
        updateVinTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTitle(RefrehTitle event) {
        updateVinTitle();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. It builds a one-step
     * guide keyed "ReportGuide" and anchored on the left header button, using layout_report_guide
     * with guide_btn as its click id, and passes it a GuideCallback.
     */
    @Subscribe
    public void reportGuide(FirstGuide event) {
        v.a_2 builder = new v.a_2(this);
        builder.b = "ReportGuide";
        builder.c = false;
        y.a_2 step = new y.a_2();
        step.a(headerLeft, 1, 0, 10, null);
        step.b = false;
        int[] clickIds = {R.id.guide_btn};
        step.c = R.layout.layout_report_guide;
        step.d = clickIds;
        builder.e.add(step);
        builder.d = new GuideCallback();
        builder.a();

    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_a1_main;
    }

    public final void updateVinTitle() {
        // MultiTaskHandler(3) runs on an io thread and the result is delivered on the main thread,
        // where the views may be changed.
        Observable.create(new MultiTaskHandler(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
                    @Override
                    public final void onComplete() {
                        Garage currentGarage = GarageManager.instance.currentGarage;
                        // Title and VIN are shown only when there is both a current garage and a
                        // login. For example, year 2015, brand B and model M give the title "2015
                        // B M", and VIN "1abc" appears as "1ABC" inside the pdf_vin format.
                        // Otherwise both lines are cleared.
                        if (GarageManager.instance.hasCurrentGarage() && UserUtils.isLogin()) {
                            setTitleText(currentGarage.getYear() + " " + currentGarage.getCarbrand() + " " + currentGarage.getModel());
                            vinTitle.setText(String.format(ResUtils.getString(R.string.pdf_vin), currentGarage.getVin().toUpperCase()));
                        } else {
                            setTitleText("");
                            vinTitle.setText("");
                        }
                    }
                });
    }
}
