/*
 * Welcome page fragment that inflates its layout through a view binding and, on first creation,
 * sets artwork chosen by screen size and locale. Large screens get one full background image, and
 * other screens get an illustration plus a text image. Each comes in a Chinese or an English
 * variant.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;

import com.syvilio.tabscanap.databinding.FragmentWelcomePg01Binding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class WelcomeFragment04 extends BaseBindingFragment {

    /**
     * Assigned in createContentView and read by onFirstCreateView, so the content view must be
     * created before that method runs or it fails on null.
     */
    public FragmentWelcomePg01Binding binding;

    @Override
    public final View createContentView() {
        binding = FragmentWelcomePg01Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void onFirstCreateView() {
        if (ResUtils.isLargeScreen()) {
            if (UserUtils.isChineseLocale()) {
                binding.ivBackground.setImageResource(R.drawable.frg_welcome_bg_pg04_cn);
            } else {
                binding.ivBackground.setImageResource(R.drawable.frg_welcome_bg_pg04_en);
            }
        } else {
            if (UserUtils.isChineseLocale()) {
                binding.ivImage.setImageResource(R.drawable.welcome_page_img_04_cn);
                binding.ivText.setImageResource(R.drawable.welcome_page_tv_04_cn);
            } else {
                binding.ivImage.setImageResource(R.drawable.welcome_page_img_04_en);
                binding.ivText.setImageResource(R.drawable.welcome_page_tv_04_en);
            }
        }
    }
}
