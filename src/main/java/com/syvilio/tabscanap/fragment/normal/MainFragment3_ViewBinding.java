package com.syvilio.tabscanap.fragment.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

import bind.ViewFinder;

/**
 * Binds MainFragment3's views. The account, report and setting rows get listeners but no field.
 */
public class MainFragment3_ViewBinding implements Unbinder {
    @UiThread
    public MainFragment3_ViewBinding(MainFragment3 mainFragment3, View view) {
        mainFragment3.frg_main03_top = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.frg_main03_top, "field 'frg_main03_top'"), R.id.frg_main03_top, "field 'frg_main03_top'", RelativeLayout.class);
        mainFragment3.tv_header_title = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_header_title, "field 'tv_header_title'"), R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        // Whether a tap on the name reaches onViewClicked depends on the enabled state that
        // onResume sets.
        View nameView = ViewFinder.findRequiredView(view, R.id.frg_main03_name, "field 'frgMain03Name' and method 'onViewClicked'");
        mainFragment3.frgMain03Name = ViewFinder.castView(nameView, R.id.frg_main03_name, "field 'frgMain03Name'", TextView.class);
        nameView.setOnClickListener(new MainFragment3_ViewBinding$NameClickListener(mainFragment3));
        View headerImgView = ViewFinder.findRequiredView(view, R.id.iv_header_vci_img, "field 'mIvHeaderImg' and method 'onViewClicked'");
        mainFragment3.mIvHeaderImg = ViewFinder.castView(headerImgView, R.id.iv_header_vci_img, "field 'mIvHeaderImg'", ImageView.class);
        headerImgView.setOnClickListener(new MainFragment3_ViewBinding$HeaderImgClickListener(mainFragment3));
        mainFragment3.mHeadView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iv_user_icon, "field 'mHeadView'"), R.id.iv_user_icon, "field 'mHeadView'", ImageView.class);
        // The support row is bound and given a listener even though the fragment hides it on first
        // creation.
        View supportView = ViewFinder.findRequiredView(view, R.id.support, "field 'mRlSupport' and method 'onViewClicked'");
        mainFragment3.mRlSupport = ViewFinder.castView(supportView, R.id.support, "field 'mRlSupport'", RelativeLayout.class);
        supportView.setOnClickListener(new MainFragment3_ViewBinding$SupportClickListener(mainFragment3));
        mainFragment3.top_views2 = ViewFinder.findRequiredView(view, R.id.top_views2, "field 'top_views2'");
        // Each listener keeps a reference to mainFragment3 for as long as its row holds it.
        ViewFinder.findRequiredView(view, R.id.account, "method 'onViewClicked'").setOnClickListener(new MainFragment3_ViewBinding$AccountClickListener(mainFragment3));
        ViewFinder.findRequiredView(view, R.id.report, "method 'onViewClicked'").setOnClickListener(new MainFragment3_ViewBinding$ReportClickListener(mainFragment3));
        ViewFinder.findRequiredView(view, R.id.setting, "method 'onViewClicked'").setOnClickListener(new MainFragment3_ViewBinding$SettingClickListener(mainFragment3));
    }
}
