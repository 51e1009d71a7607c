/*
 * Runs a tab fragment that shows the user's name with an ID-card icon when logged in, or an
 * underlined login prompt when not. It keeps the header VCI icon in step with connection status
 * and routes row taps to activities. The root is inflated once and reused, so the one-time setup
 * guarded by isInitialized stays applied across view recreation. Login state is refreshed on every
 * onResume, because it can change while the fragment is out of view.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.activity.custom.CustomSettingActivity;
import com.syvilio.tabscanap.activity.normal.AccountActivity;
import com.syvilio.tabscanap.activity.normal.CarReportActivity;
import com.syvilio.tabscanap.activity.normal.LoginActivity;
import com.syvilio.tabscanap.activity.normal.SupportActivity;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.immersionbar.components.SimpleImmersionFragment;
import com.syvilio.tabscanobdpro.R;

import app.common.util.CommonUtils;

import config.AppState;

import com.gyf.immersionbar.ImmersionBar;

public class MainFragment3 extends SimpleImmersionFragment {
    @BindView(R.id.iv_user_icon)
    ImageView mHeadView;
    @BindView(R.id.frg_main03_name)
    TextView frgMain03Name;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.iv_header_vci_img)
    ImageView mIvHeaderImg;
    @BindView(R.id.top_views2)
    View top_views2;
    @BindView(R.id.support)
    RelativeLayout mRlSupport;
    @BindView(R.id.frg_main03_top)
    RelativeLayout frg_main03_top;
    public View rootView;
    public boolean isInitialized;

    @Override
    public final void updateVciStatus(Vci event) {
        // Status 1 shows the connected icon, and every other value shows the disconnected one; the
        // event itself is not read.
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
        if (rootView == null)
            rootView = inflater.inflate(R.layout.frg_main03, null);
        ViewGroup vg = (ViewGroup) rootView.getParent();
        // Detaches the reused root from any earlier parent, since a View can have only one and the
        // host needs to add it again.
        if (vg != null) vg.removeView(rootView);
        ButterKnife.bind(this, rootView);
        ResUtils.register(this);
        if (!isInitialized) {
            isInitialized = true;
            String state = AppState.state;
            // GONE takes the support row out of both layout and touch handling, so its click case
            // can't fire while the row stays hidden.
            mRlSupport.setVisibility(View.GONE);

            tv_header_title.setText(ResUtils.getString(R.string.mine_title));

            // On large screens the header block is made full width (-1 is MATCH_PARENT) and width
            // / 1.7 tall. For a 1200 px wide screen that is 1200 / 1.7 = 705.88, which the cast
            // truncates to 705 px.
            if (ResUtils.isLargeScreen()) {
                frg_main03_top.setLayoutParams(new LinearLayout.LayoutParams(
                        -1, (int) (ScreenMetrics.widthPixels / 1.7)));
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ResUtils.unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onResume() {
        super.onResume();
        // When logged in, the name is disabled, so a tap no longer reaches the LoginActivity case.
        // The ID-card drawable is drawn at its left edge, and account info is fetched.
        if (UserUtils.isLogin()) {
            frgMain03Name.setEnabled(false);
            frgMain03Name.setText(UserUtils.getUserName());
            frgMain03Name.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.drawable.iv_idcard),
                    null, null, null);
            CommonUtils.fetchAccountInfo();
        } else {
            // When logged out, the name is re-enabled so a tap opens LoginActivity. Its drawables
            // are cleared so the logged-in icon doesn't linger.
            frgMain03Name.setEnabled(true);
            frgMain03Name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Builds an underlined CharSequence from the prompt string so that it reads as a link.
            CharSequence builder = new SpanUtils()
                    .append(ResUtils.getString(R.string.support_to_login)).setUnderline().create();
            frgMain03Name.setText(builder);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Ids that are not listed do nothing.
        switch (view.getId()) {
            case R.id.iv_header_vci_img:
                getActivity();
                ResUtils.openVciConnect();
                break;
            case R.id.frg_main03_name:
                openActivity(LoginActivity.class);
                break;
            case R.id.support:
                openActivity(SupportActivity.class);
                break;
            case R.id.report: {
                String state = AppState.state;
                openActivity(CarReportActivity.class);
                break;
            }
            case R.id.setting: {
                String state = AppState.state;
                openActivity(CustomSettingActivity.class);
                break;
            }
            case R.id.account:
                openActivity(AccountActivity.class);
                break;
        }
    }

}
