/*
 * Fills the first welcome page. It inflates the shared welcome-page binding and, in
 * onFirstCreateView, picks images by screen size and UI language. Large screens get only a full
 * background image. Smaller screens get a separate picture and text image, and the background is
 * left as the layout sets it.
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;

import com.syvilio.tabscanap.databinding.FragmentWelcomePg01Binding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class WelcomeFragment01 extends BaseBindingFragment {
    public FragmentWelcomePg01Binding binding;

    @Override
    public final View createContentView() {
        binding = FragmentWelcomePg01Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void onFirstCreateView() {
        // Each branch uses the Chinese artwork when UserUtils.isChinese() is true and the English
        // artwork otherwise.
        if (ResUtils.isLargeScreen()) {
            if (UserUtils.isChinese())
                binding.ivBackground.setImageResource(R.drawable.frg_welcome_bg_pg01_cn);
            else
                binding.ivBackground.setImageResource(R.drawable.frg_welcome_bg_pg01_en);
        } else {
            if (UserUtils.isChinese()) {
                binding.ivImage.setImageResource(R.drawable.welcome_page_img_01_cn);
                binding.ivText.setImageResource(R.drawable.welcome_page_tv_01_cn);
            } else {
                binding.ivImage.setImageResource(R.drawable.welcome_page_img_01_en);
                binding.ivText.setImageResource(R.drawable.welcome_page_tv_01_en);
            }
        }
    }
}
