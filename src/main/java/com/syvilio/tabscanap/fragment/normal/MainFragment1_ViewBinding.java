/*
 * Wires a MainFragment1 to its inflated layout. Each required view is looked up by id under the
 * root view, checked against the field's widget type, and stored on the fragment. Tappable views
 * get listeners that forward the tapped View to the fragment. Most taps go to the single
 * onViewClicked(View) handler, which has to tell sources apart by the view it receives; the login
 * row goes to toLogin(View) instead. All the work happens once in the constructor, and after that
 * the binding holds no state of its own.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syvilio.tabscanap.widget.simplecustom.ObservableScrollView;
import com.syvilio.tabscanobdpro.R;


public class MainFragment1_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread, as the annotation marks, once the layout has been inflated; view is
     * the root that every id is searched under. If an id is missing under view, or its view has a
     * different widget type, binding fails with an exception whose message carries the description
     * string. A layout edit that drops or retypes a view therefore breaks binding at once instead
     * of leaving a null field.
     */
    @UiThread
    public MainFragment1_ViewBinding(MainFragment1 mainFragment1, View view) {
        mainFragment1.mObservableScrollView = Utils.castView(Utils.findRequiredView(view, R.id.sv_main_content, "field 'mObservableScrollView'"), R.id.sv_main_content, "field 'mObservableScrollView'", ObservableScrollView.class);
        mainFragment1.mHeaderContent = Utils.castView(Utils.findRequiredView(view, R.id.rl_header_content, "field 'mHeaderContent'"), R.id.rl_header_content, "field 'mHeaderContent'", RelativeLayout.class);
        mainFragment1.convenientBanner = Utils.castView(Utils.findRequiredView(view, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        mainFragment1.tv_header_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_header_title, "field 'tv_header_title'"), R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        mainFragment1.gridview = Utils.castView(Utils.findRequiredView(view, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'", GridView.class);
        mainFragment1.mLlProfessionalFunction = Utils.castView(Utils.findRequiredView(view, R.id.ll_professional_function, "field 'mLlProfessionalFunction'"), R.id.ll_professional_function, "field 'mLlProfessionalFunction'", LinearLayout.class);
        // A view that is both a field and a click source is looked up once into a local, then cast
        // for the field and given a listener, so both uses share one instance. The description
        // names both uses, so a missing id reports the field and the method together.
        View maintenanceAreaView = Utils.findRequiredView(view, R.id.iv_maintenance_area, "field 'mIvMaintenanceArea' and method 'onViewClicked'");
        mainFragment1.mIvMaintenanceArea = Utils.castView(maintenanceAreaView, R.id.iv_maintenance_area, "field 'mIvMaintenanceArea'", ImageView.class);
        maintenanceAreaView.setOnClickListener(v -> mainFragment1.onViewClicked(v));
        View headerImgView = Utils.findRequiredView(view, R.id.iv_header_vci_img, "field 'mIvHeaderImg' and method 'onViewClicked'");
        mainFragment1.mIvHeaderImg = Utils.castView(headerImgView, R.id.iv_header_vci_img, "field 'mIvHeaderImg'", ImageView.class);
        headerImgView.setOnClickListener(v -> mainFragment1.onViewClicked(v));
        mainFragment1.mRlHeaderImg = Utils.castView(Utils.findRequiredView(view, R.id.rl_header_vci_img, "field 'mRlHeaderImg'"), R.id.rl_header_vci_img, "field 'mRlHeaderImg'", RelativeLayout.class);
        // Stored as a plain View with no cast, so any widget type under this id is accepted;
        // top_views2 below is bound the same way.
        mainFragment1.mIvHeaderView = Utils.findRequiredView(view, R.id.rl_header_view, "field 'mIvHeaderView'");
        View oilView = Utils.findRequiredView(view, R.id.tv_oil, "field 'mTvOil' and method 'onViewClicked'");
        mainFragment1.mTvOil = Utils.castView(oilView, R.id.tv_oil, "field 'mTvOil'", TextView.class);
        oilView.setOnClickListener(v -> mainFragment1.onViewClicked(v));
        mainFragment1.mRootViewT3 = Utils.castView(Utils.findRequiredView(view, R.id.root_view_t3, "field 'mRootViewT3'"), R.id.root_view_t3, "field 'mRootViewT3'", LinearLayout.class);
        mainFragment1.mRootViewT2 = Utils.castView(Utils.findRequiredView(view, R.id.root_view_t2, "field 'mRootViewT2'"), R.id.root_view_t2, "field 'mRootViewT2'", LinearLayout.class);
        mainFragment1.mFunctionGrid = Utils.castView(Utils.findRequiredView(view, R.id.function_grid, "field 'mFunctionGrid'"), R.id.function_grid, "field 'mFunctionGrid'", GridView.class);
        mainFragment1.mMainReport = Utils.castView(Utils.findRequiredView(view, R.id.main_report, "field 'mMainReport'"), R.id.main_report, "field 'mMainReport'", RecyclerView.class);
        View seeMoreView = Utils.findRequiredView(view, R.id.rl_see_more, "field 'mRlSeeMore' and method 'onViewClicked'");
        mainFragment1.mRlSeeMore = Utils.castView(seeMoreView, R.id.rl_see_more, "field 'mRlSeeMore'", RelativeLayout.class);
        seeMoreView.setOnClickListener(v -> mainFragment1.onViewClicked(v));
        mainFragment1.mReportLay = Utils.castView(Utils.findRequiredView(view, R.id.report_lay, "field 'mReportLay'"), R.id.report_lay, "field 'mReportLay'", RelativeLayout.class);
        mainFragment1.mSeeMore = Utils.castView(Utils.findRequiredView(view, R.id.see_more, "field 'mSeeMore'"), R.id.see_more, "field 'mSeeMore'", TextView.class);
        // The login row is the only view here that is routed to toLogin rather than onViewClicked.
        View toLoginView = Utils.findRequiredView(view, R.id.to_login, "field 'toLogin' and method 'toLogin'");
        mainFragment1.toLogin = Utils.castView(toLoginView, R.id.to_login, "field 'toLogin'", LinearLayout.class);
        toLoginView.setOnClickListener(v -> mainFragment1.toLogin(v));
        mainFragment1.noData = Utils.castView(Utils.findRequiredView(view, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'", LinearLayout.class);
        mainFragment1.top_views2 = Utils.findRequiredView(view, R.id.top_views2, "field 'top_views2'");
        mainFragment1.hintIv = Utils.castView(Utils.findRequiredView(view, R.id.index_hint, "field 'hintIv'"), R.id.index_hint, "field 'hintIv'", ImageView.class);
        mainFragment1.hintIvDE = Utils.castView(Utils.findRequiredView(view, R.id.index_hint_de, "field 'hintIvDE'"), R.id.index_hint_de, "field 'hintIvDE'", ImageView.class);
        mainFragment1.oilLay = Utils.castView(Utils.findRequiredView(view, R.id.oil_lay, "field 'oilLay'"), R.id.oil_lay, "field 'oilLay'", LinearLayout.class);
        // These five views get a click listener but no field, so the fragment reacts to their taps
        // but can't reach them through a field. Each lookup still fails if its id is absent from
        // the layout.
        Utils.findRequiredView(view, R.id.tv_eobd, "method 'onViewClicked'").setOnClickListener(v -> mainFragment1.onViewClicked(v));
        Utils.findRequiredView(view, R.id.tv_pcbu, "method 'onViewClicked'").setOnClickListener(v -> mainFragment1.onViewClicked(v));
        Utils.findRequiredView(view, R.id.tv_lamp, "method 'onViewClicked'").setOnClickListener(v -> mainFragment1.onViewClicked(v));
        Utils.findRequiredView(view, R.id.maintenance_tv, "method 'onViewClicked'").setOnClickListener(v -> mainFragment1.onViewClicked(v));
        Utils.findRequiredView(view, R.id.tv_detect, "method 'onViewClicked'").setOnClickListener(v -> mainFragment1.onViewClicked(v));
    }

    /**
     * Required by Unbinder. It resets no field and detaches no listener, so everything the
     * constructor set stays in place for as long as the fragment and its views live.
     */
    @Override
    public void unbind() {
    }
}
