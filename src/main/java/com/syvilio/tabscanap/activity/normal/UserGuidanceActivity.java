/*
 * User guide screen that sets its title and picks the Chinese or English top image from
 * UserUtils.isChinese(); its views are assigned by UserGuidanceActivity_ViewBinding.
 */
package com.syvilio.tabscanap.activity.normal;

import android.widget.ImageView;

import butterknife.BindView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

/**
 * 使用指南
 */

public class UserGuidanceActivity extends BaseActivity {

    @BindView(R.id.iv_top_img)
    ImageView mIvTopImg;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @Override
    public final int getLayoutId() {
        return R.layout.act_user_guidance;
    }

    @Override
    public final void initViews() {
        initTitleBar(getString(R.string.user_guidance), false);
        boolean cn = UserUtils.isChinese();
        // The language is read once here, so a language change shows up only when the screen is
        // created again.
        mIvTopImg.setImageResource(cn ? R.drawable.user_guidance_top_img_cn : R.drawable.user_guidance_top_img_en);
    }
}
