/*
 * Binds MainFragment3's header block, title, name label, VCI icon, avatar, support row and top
 * spacer from the inflated root. It also installs click listeners that all forward the tapped view
 * to onViewClicked. A lookup fails with an exception naming the field or method when an id is
 * absent or its view has another type, so layout edits surface at bind time.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;


public class MainFragment3_ViewBinding implements Unbinder {
    @UiThread
    public MainFragment3_ViewBinding(MainFragment3 mainFragment3, View view) {
        mainFragment3.frg_main03_top = Utils.castView(Utils.findRequiredView(view, R.id.frg_main03_top, "field 'frg_main03_top'"), R.id.frg_main03_top, "field 'frg_main03_top'", RelativeLayout.class);
        mainFragment3.tv_header_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_header_title, "field 'tv_header_title'"), R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        View nameView = Utils.findRequiredView(view, R.id.frg_main03_name, "field 'frgMain03Name' and method 'onViewClicked'");
        mainFragment3.frgMain03Name = Utils.castView(nameView, R.id.frg_main03_name, "field 'frgMain03Name'", TextView.class);
        // This listener stays attached while MainFragment3 disables the label, but a disabled view
        // does not deliver the click.
        nameView.setOnClickListener(v -> mainFragment3.onViewClicked(v));
        View headerImgView = Utils.findRequiredView(view, R.id.iv_header_vci_img, "field 'mIvHeaderImg' and method 'onViewClicked'");
        mainFragment3.mIvHeaderImg = Utils.castView(headerImgView, R.id.iv_header_vci_img, "field 'mIvHeaderImg'", ImageView.class);
        headerImgView.setOnClickListener(v -> mainFragment3.onViewClicked(v));
        mainFragment3.mHeadView = Utils.castView(Utils.findRequiredView(view, R.id.iv_user_icon, "field 'mHeadView'"), R.id.iv_user_icon, "field 'mHeadView'", ImageView.class);
        View supportView = Utils.findRequiredView(view, R.id.support, "field 'mRlSupport' and method 'onViewClicked'");
        mainFragment3.mRlSupport = Utils.castView(supportView, R.id.support, "field 'mRlSupport'", RelativeLayout.class);
        supportView.setOnClickListener(v -> mainFragment3.onViewClicked(v));
        // Kept as a plain View, so no type check is made.
        mainFragment3.top_views2 = Utils.findRequiredView(view, R.id.top_views2, "field 'top_views2'");
        // The account, report and setting rows are click-only: no field holds them, so the
        // fragment can't change them directly.
        Utils.findRequiredView(view, R.id.account, "method 'onViewClicked'").setOnClickListener(v -> mainFragment3.onViewClicked(v));
        Utils.findRequiredView(view, R.id.report, "method 'onViewClicked'").setOnClickListener(v -> mainFragment3.onViewClicked(v));
        Utils.findRequiredView(view, R.id.setting, "method 'onViewClicked'").setOnClickListener(v -> mainFragment3.onViewClicked(v));
    }

    /**
     * Releases nothing; fields and listeners remain set.
     */
    @Override
    public void unbind() {
    }
}
