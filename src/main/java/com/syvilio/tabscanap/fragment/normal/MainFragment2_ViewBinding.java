/*
 * Binds MainFragment2's title, VCI icon, top spacer and two card images from the inflated root. If
 * an id is missing or has the wrong type, binding fails with an exception that names the field.
 * The VCI icon and both cards also forward taps to onViewClicked, where the view's id picks the
 * action.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;


public class MainFragment2_ViewBinding implements Unbinder {
    @UiThread
    public MainFragment2_ViewBinding(MainFragment2 mainFragment2, View view) {
        mainFragment2.tv_header_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_header_title, "field 'tv_header_title'"), R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        View headerImgView = Utils.findRequiredView(view, R.id.iv_header_vci_img, "field 'mIvHeaderImg' and method 'onViewClicked'");
        mainFragment2.mIvHeaderImg = Utils.castView(headerImgView, R.id.iv_header_vci_img, "field 'mIvHeaderImg'", ImageView.class);
        headerImgView.setOnClickListener(v -> mainFragment2.onViewClicked(v));
        // Kept as a plain View, so no type check is made for this id.
        mainFragment2.top_views2 = Utils.findRequiredView(view, R.id.top_views2, "field 'top_views2'");
        View card1View = Utils.findRequiredView(view, R.id.frg_main02_ivbg1, "field 'mFrgMain02Ivbg1' and method 'onViewClicked'");
        mainFragment2.mFrgMain02Ivbg1 = Utils.castView(card1View, R.id.frg_main02_ivbg1, "field 'mFrgMain02Ivbg1'", ImageView.class);
        card1View.setOnClickListener(v -> mainFragment2.onViewClicked(v));
        View card2View = Utils.findRequiredView(view, R.id.frg_main02_ivbg2, "field 'mFrgMain02Ivbg2' and method 'onViewClicked'");
        mainFragment2.mFrgMain02Ivbg2 = Utils.castView(card2View, R.id.frg_main02_ivbg2, "field 'mFrgMain02Ivbg2'", ImageView.class);
        card2View.setOnClickListener(v -> mainFragment2.onViewClicked(v));
    }

    /**
     * Clears nothing; fields and listeners stay set.
     */
    @Override
    public void unbind() {
    }
}
