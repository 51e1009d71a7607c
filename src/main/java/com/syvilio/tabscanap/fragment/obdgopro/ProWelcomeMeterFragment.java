/*
 * Shows a single welcome image for the meter feature. It has no language variant, and it is set
 * once on the first view creation into a binding that is kept across view recreations.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.databinding.FragmentObdgoProWelcomeMeterBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanobdpro.R;

public class ProWelcomeMeterFragment extends BaseBindingFragment {

    public FragmentObdgoProWelcomeMeterBinding binding;

    @Override
    public final View createContentView() {
        if (binding == null) {
            binding = FragmentObdgoProWelcomeMeterBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public final void onFirstCreateView() {
        binding.imageView.setImageResource(R.mipmap.bg_welcome_meter);
    }
}
