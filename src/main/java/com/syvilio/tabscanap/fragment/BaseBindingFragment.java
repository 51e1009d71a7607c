package com.syvilio.tabscanap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvilio.tabscanap.activity.normal.WebViewActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMultiObserver;
import com.syvilio.tabscanap.activity.obdgopro.TypedChangeObserver;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;

import config.AppState;

import app.dialog.LoadingDialog;

/**
 * OBDGO PRO
 * Fragment的基类
 */
@SuppressWarnings("unused")
public abstract class BaseBindingFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;
    public boolean viewInflated;
    public LoadingDialog loadingDialog;

    /**
     * On every view creation the order is: content view, ResUtils registration for
     * ProCodingAllFragment only, prepareView, then one lifecycle callback. viewInflated lives on
     * the fragment instance, so it survives view destruction and later views get onViewRecreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = createContentView();
        // base binding
        if (isProCoding()) {
            ResUtils.register(this);
        }
        // child binding
        prepareView();
        // lifecycle callback
        if (!viewInflated) {
            viewInflated = true;
            onFirstCreateView();
        } else {
            onViewRecreated();
        }
        return contentView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The subclass hook runs before super.onActivityCreated.
        onActivityReady();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observers are bound to the fragment, not to its view, so they stay registered across
        // view recreation until the fragment is destroyed. initData runs after them.
        DiagnosticViewModel.getInstance().getCdispLiveData().observe(this, new TypedChangeObserver(2, this));
        DiagnosticViewModel.getInstance().getVciLiveData().observe(this, new ProMultiObserver(1, this));
        // init data for further using
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // base unbinding
        if (isProCoding()) {
            ResUtils.unregister(this);
        }
    }

    public boolean isProCoding() {
        return this instanceof ProCodingAllFragment;
    }

    /**
     * Returns the fragment's content view.
     *
     * @return view
     */
    public abstract View createContentView();

    /**
     * This method is invoked on every onCreateView, after Base Binding.
     */
    public void prepareView() {
    }

    /**
     * This method is called only once for a fragment, after Child Binding,
     * to initialize views and to add view actions and methods.
     */
    public void onFirstCreateView() {
        toString();
        int logLevel = AppConstants.logLevel;
    }

    /**
     * This method is called when views are recreated, after Child Binding,
     * to recover view content and previous states.
     */
    public void onViewRecreated() {
        toString();
        int logLevel = AppConstants.logLevel;
    }

    /**
     * This method is invoked when the parent activity is ready,
     * and you can initialize data in this callback.
     */
    public void onActivityReady() {
    }

    /**
     * This method is invoked in onCreate to prepare data for UI update.
     */
    public void initData() {
    }

    /**
     * whether the fragment is visible to the user
     */
    public boolean userVisible = false;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back after super stores it, so userVisible mirrors the last hint.
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    /**
     * 显示加载loading
     */
    public final void showLoading() {
        // Each call dismisses and replaces any earlier loadingDialog, so only one is ever on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

    /**
     * 取消显示loading
     */
    public final void dismissLoading() {
        // The field is null until showLoading has run at least once.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 打开网页
     */
    public final void openWebPage(String title, String url) {
        // The copy keeps the NEW_TASK flag. Title and url travel as extras under the keys "title"
        // and "url".
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //封装数据
        Intent att = new Intent(intent);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        att.putExtras(bundle);
        startActivity(att);
    }

    /**
     * 启动一个新activity
     */
    public final void startActivityInNewTask(Class<?> clazz, boolean finish) {
        Intent intent = new Intent(getContext(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * 登录OBDGO PRO或进入目标界面
     * @param clazz 目标界面
     */
    public final void startLoginOr(Class<?> clazz) {
        // When logged out, clazz is stored in VersionUtils.loginTarget before the login screen
        // opens.
        if (UserUtils.isLoggedIn()) {
            startActivityInNewTask(clazz, false);
        } else {
            VersionUtils.loginTarget = clazz;
            String tag = AppState.TAG;
            startActivityInNewTask(ProLoginActivity.class, false);
        }
    }

    /**
     * Cdisp事件回调
     *
     * @param circle 事件数据
     */
    public void onCdispEvent(CdispEvent circle) {
    }

    /**
     * VCI事件回调
     *
     * @param connectEvent VCI数据
     */
    public void onVciEvent(Vci connectEvent) {
    }
}
