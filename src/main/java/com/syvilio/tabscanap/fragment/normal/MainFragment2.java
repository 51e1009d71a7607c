/*
 * Runs a tab fragment that titles its header from the market string, shows two card images chosen
 * by UI language, swaps the header VCI icon on connection events and turns taps into navigation.
 * The root view is inflated once and reused across view recreations. ResUtils.register in
 * onCreateView and ResUtils.unregister in onDestroyView bracket each view lifetime.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.custom.CustomAppStoreActivity;
import com.syvilio.tabscanap.activity.normal.ProductActivity;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.immersionbar.components.SimpleImmersionFragment;
import com.syvilio.tabscanobdpro.R;

import config.AppState;

import com.gyf.immersionbar.ImmersionBar;

public class MainFragment2 extends SimpleImmersionFragment {
    @BindView(R.id.frg_main02_ivbg1)
    ImageView mFrgMain02Ivbg1;
    @BindView(R.id.frg_main02_ivbg2)
    ImageView mFrgMain02Ivbg2;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.iv_header_vci_img)
    ImageView mIvHeaderImg;
    @BindView(R.id.top_views2)
    View top_views2;

    /**
     * Set on the first onCreateView and never reset, so the title and card images are applied once
     * per fragment instance. A later language switch shows on the cards only in a new instance.
     */
    public boolean isInitialized;
    public View rootView;

    @Override
    public final void updateVciStatus(Vci event) {
        if (JNIConstant.VciStatus == 1) {
            String state = AppState.state;
            mIvHeaderImg.setImageResource(R.drawable.vci_connect_btn_bg);
        } else {
            String state = AppState.state;
            mIvHeaderImg.setImageResource(R.drawable.vci_disconnect_btn_bg);
        }
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar.with(this).titleBar(top_views2).init();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with a null parent, so container's layout params are not applied and the
            // view is not attached here.
            rootView = inflater.inflate(R.layout.frg_main02, null);
        }
        // A View can have only one parent. A reused root that is still attached to its old
        // container is detached first, so the host can add it again.
        ViewGroup vg = (ViewGroup) rootView.getParent();
        if (vg != null) {
            vg.removeView(rootView);
        }
        // Runs on every call. With the reused tree it reassigns the same views and reattaches the
        // click listeners through MainFragment2_ViewBinding.
        ButterKnife.bind(this, rootView);
        ResUtils.register(this);
        if (!isInitialized) {
            isInitialized = true;
            tv_header_title.setText(ResUtils.getString(R.string.market));
            mFrgMain02Ivbg1.setImageResource(UserUtils.isChinese() ? R.drawable.frg_main02_card1_cn
                    : R.drawable.frg_main02_card1_en);
            mFrgMain02Ivbg2.setImageResource(UserUtils.isChinese() ? R.drawable.frg_main02_card2_cn
                    : R.drawable.frg_main02_card2_en);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ResUtils.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @OnClick
    public void onViewClicked(View view) {
        // Ids that are not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_header_vci_img:
                getActivity();
                ResUtils.openVciConnect();
                break;
            case R.id.frg_main02_ivbg1: {
                String state = AppState.state;
                // TextUtils.isEmpty counts both null and "" as empty. With no serial code the tap
                // opens VciActivity; otherwise it opens CustomAppStoreActivity.
                openActivity(TextUtils.isEmpty(UserUtils.getSnCode()) ? VciActivity.class : CustomAppStoreActivity.class);
                break;
            }
            case R.id.frg_main02_ivbg2:
                openActivity(ProductActivity.class);
                break;
        }
    }


}
