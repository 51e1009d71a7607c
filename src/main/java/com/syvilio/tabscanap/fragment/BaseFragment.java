package com.syvilio.tabscanap.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syvilio.tabscanap.activity.obdgo.A1MainActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.custom.A1AppStoreFragment;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;

import app.click.ObserverDispatcher;

import state.DiagnosticStateObserver;

import config.AppState;

// base view and actions
public abstract class BaseFragment extends Fragment {

    public static final int DEFAULT = 0;
    public boolean firstCreated;
    public View rootView;
    public Context context;
    public Activity activity;

    /**
     * This method is invoked to retrieve view.
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * Determines whether this fragment is registered with ResUtils while its view exists.
     *
     * @return false for the app store fragment
     */
    public boolean isLoginRequired() {
        return !(this instanceof A1AppStoreFragment);
    }

    /**
     * This method is called only once for a fragment, after child layout inflating,
     * to initialize views and to add view actions and methods.
     */
    public void onFirstCreate() {
        toString();
        int logLevel = AppConstants.logLevel;
    }

    /**
     * This method is called when views are recreated, after child layout inflating,
     * and is mainly to recover view information and previous view states.
     */
    public void onReCreateView() {
        toString();
        int logLevel = AppConstants.logLevel;
    }

    /**
     * This method is used for data preparation,
     * called before the parent activity's creation is passed on.
     */
    public void onActivityReady() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return super.getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        onActivityReady();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // startActivityThenFinish uses this field, so it needs the fragment to have been attached
        // at least once.
        this.activity = activity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observers are bound to the fragment, so they outlive each view and last until the
        // fragment is destroyed.
        DiagnosticViewModel.getInstance().getCdispLiveData().observe(this, new ObserverDispatcher(3, this));
        DiagnosticViewModel.getInstance().getVciLiveData().observe(this, new DiagnosticStateObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inflated once and reused when the view is recreated. A View can have only
        // one parent, so it is first removed from its old container; adding it again would
        // otherwise throw IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // check view existence
        ViewGroup group = (ViewGroup) rootView.getParent();
        if (group != null) {
            group.removeView(rootView);
        }
        // butter knife
        ButterKnife.bind(this, rootView);
        // register with ResUtils
        if (isLoginRequired()) {
            // Registered on every view creation and unregistered in onDestroyView under the same
            // condition, which keeps the two balanced.
            ResUtils.register(this);
        }
        // lifecycle callback
        if (!firstCreated) {
            // firstCreated lives on the instance, so only the first view creation calls
            // onFirstCreate.
            firstCreated = true;
            onFirstCreate();
        } else {
            onReCreateView();
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLoginRequired()) {
            ResUtils.unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    /**
     * Cdisp事件回调
     *
     * @param circle 事件数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCdispEvent(CdispEvent circle) {
    }

    /**
     * VCI事件回调
     *
     * @param connectEvent VCI数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVciEvent(Vci connectEvent) {
    }

    public final void gotoMainOrLogin() {
        // When logged out, A1MainActivity is stored as the login target before the login screen
        // opens. Neither path finishes this activity.
        if (UserUtils.isLoggedIn()) {
            startActivityThenFinish(A1MainActivity.class, false);
        } else {
            VersionUtils.loginTarget = A1MainActivity.class;
            String tag = AppState.TAG;
            startActivityThenFinish(ProLoginActivity.class, false);
        }
    }

    public final void startActivityThenFinish(Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent(activity, clazz);
        // SINGLE_TOP reuses the target if it already sits at the top of the task instead of
        // stacking a copy. Finishing needs the fragment to have been attached, since activity is
        // set in onAttach.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }
}
