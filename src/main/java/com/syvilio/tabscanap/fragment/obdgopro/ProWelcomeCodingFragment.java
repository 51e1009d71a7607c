/*
 * Shows one welcome image for the coding feature, picking the Chinese or English version by the
 * app language. The choice is made once, on the first view creation, and the kept binding carries
 * it across view recreations.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.databinding.FragmentObdgoProWelcomeCodingBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class ProWelcomeCodingFragment extends BaseBindingFragment {

    public FragmentObdgoProWelcomeCodingBinding binding;

    @Override
    public final View createContentView() {
        // Reuse the first inflated binding so the image set in onFirstCreateView stays in place.
        if (binding == null) {
            binding = FragmentObdgoProWelcomeCodingBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public final void onFirstCreateView() {
        if (UserUtils.isChinese()) {
            binding.imageView.setImageResource(R.mipmap.bg_welcome_coding_cn);
        } else {
            binding.imageView.setImageResource(R.mipmap.bg_welcome_coding_en);
        }
    }
}
