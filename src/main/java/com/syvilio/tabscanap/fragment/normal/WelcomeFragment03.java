/*
 * Fills the third welcome page with the shared welcome layout, using the page-03 artwork. Large
 * screens get a single background image. Smaller screens get a picture and a text image, and each
 * choice follows UserUtils.isChinese().
 */
package com.syvilio.tabscanap.fragment.normal;

import android.view.View;

import com.syvilio.tabscanap.databinding.FragmentWelcomePg01Binding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class WelcomeFragment03 extends BaseBindingFragment {

    public FragmentWelcomePg01Binding binding;

    @Override
    public final View createContentView() {
        binding = FragmentWelcomePg01Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void onFirstCreateView() {
        // binding is assigned only in createContentView, so this method relies on that call having
        // already run.
        if (ResUtils.isLargeScreen()) {
            if (UserUtils.isChinese())
                binding.ivBackground.setImageResource(R.drawable.frg_welcome_bg_pg03_cn);
            else
                binding.ivBackground.setImageResource(R.drawable.frg_welcome_bg_pg03_en);
        } else {
            if (UserUtils.isChinese()) {
                binding.ivImage.setImageResource(R.drawable.welcome_page_img_03_cn);
                binding.ivText.setImageResource(R.drawable.welcome_page_tv_03_cn);
            } else {
                binding.ivImage.setImageResource(R.drawable.welcome_page_img_03_en);
                binding.ivText.setImageResource(R.drawable.welcome_page_tv_03_en);
            }
        }
    }
}
