/*
 * Home tab of the normal version. The header title is set once when the view is first created, and
 * each onResume reads the login state to show either the login prompt or the report area. Click
 * handlers route the VCI icon to the connect screen, "see more" to the report list and the login
 * prompt to the login screen, each opened through the hosting BaseActivity.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syvilio.tabscanap.activity.normal.CarReportActivity;
import com.syvilio.tabscanap.activity.normal.LoginActivity;
import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.simplecustom.ObservableScrollView;
import com.syvilio.tabscanobdpro.R;

import com.syvilio.tabscanap.activity.BaseActivity;

/**
 * Home tab of the normal version: header with the VCI icon, the tool entries (trouble codes, warning
 * lamps, oil) and the latest reports, or a login prompt when nobody is signed in.
 */
public class MainFragment1 extends BaseFragment {
    public ObservableScrollView mObservableScrollView;
    public RelativeLayout mHeaderContent;
    public ConvenientBanner convenientBanner;
    public TextView tv_header_title;
    public GridView gridview;
    public LinearLayout mLlProfessionalFunction;
    public ImageView mIvMaintenanceArea;
    public ImageView mIvHeaderImg;
    public RelativeLayout mRlHeaderImg;
    public View mIvHeaderView;
    public TextView mTvOil;
    public LinearLayout mRootViewT3;
    public LinearLayout mRootViewT2;
    public GridView mFunctionGrid;
    public RecyclerView mMainReport;
    public RelativeLayout mRlSeeMore;
    public RelativeLayout mReportLay;
    public TextView mSeeMore;
    public LinearLayout toLogin;
    public LinearLayout noData;
    public View top_views2;
    public ImageView hintIv;
    public ImageView hintIvDE;
    public LinearLayout oilLay;

    /** State kept for the tab between view re-creations. */
    public static final class DataHolder<T> {
        public T data;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frg_main01;
    }

    @Override
    public final void onFirstCreate() {
        // Runs only on first creation, so the title is not set again when the view returns.
        tv_header_title.setText(ResUtils.getString(R.string.main_home));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the tab follows a login or logout made on another screen.
        boolean loggedIn = UserUtils.isLoggedIn();
        toLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        mReportLay.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        // The cast assumes the fragment lives in a BaseActivity; any other host throws
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) getActivity();
        // Ids other than the two cases are ignored.
        switch (view.getId()) {
            case R.id.iv_header_vci_img:
                ResUtils.openVciConnect();
                break;
            case R.id.rl_see_more:
                activity.openActivity(CarReportActivity.class);
                break;
        }
    }

    /**
     * Opens the login screen; the cast assumes a BaseActivity host.
     */
    public void toLogin(View view) {
        ((BaseActivity) getActivity()).openActivity(LoginActivity.class);
    }

    /** The reports shown, kept as one list object that loaders clear and refill. */
    public final java.util.ArrayList<Object> reportList = new java.util.ArrayList<>();
}
