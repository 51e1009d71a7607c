package com.syvilio.tabscanap.fragment.tech;

import android.view.View;

import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.databinding.FragmentTechCodingAllBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;

/** The "All" tab of the tech goods detail: the goods' video, whose bar a tap shows or hides. */
public class CodingAllFragment extends BaseBindingFragment {
    public FragmentTechCodingAllBinding binding;

    @Override
    public final View createContentView() {
        binding = FragmentTechCodingAllBinding.inflate(getLayoutInflater());
        binding.getRoot().setOnClickListener(new ClickDispatcher(16, this));
        return binding.getRoot();
    }
}
