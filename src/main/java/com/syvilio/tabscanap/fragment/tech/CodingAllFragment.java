package com.syvilio.tabscanap.fragment.tech;

import android.view.View;

import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.event.RefreshGoods;
import com.syvilio.tabscanap.bean.net.GoodsArea;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.databinding.FragmentTechCodingAllBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.util.ResUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * The "All" tab of the tech goods detail: the loaded goods' name, description and price, and the
 * goods' video, whose bar a tap shows or hides. The page posts RefreshGoods once the detail is in.
 */
public class CodingAllFragment extends BaseBindingFragment {
    public FragmentTechCodingAllBinding binding;

    @Override
    public final View createContentView() {
        binding = FragmentTechCodingAllBinding.inflate(getLayoutInflater());
        binding.getRoot().setOnClickListener(new ClickDispatcher(16, this));
        ResUtils.register(this);
        return binding.getRoot();
    }

    /** Shows the first language's texts and the first area's price of the loaded detail. */
    public final void refreshViews() {
        GoodsLanguage goodsLanguage = ScreenMetrics.goodsLanguage;
        if (goodsLanguage != null) {
            binding.goodsName.setText(goodsLanguage.getGoodsName());
            binding.goodsDescription.setText(goodsLanguage.description);
        }
        GoodsArea goodsArea = ScreenMetrics.goodsArea;
        if (goodsArea != null) {
            binding.goodsPrice.setText(ResUtils.formatPrice(goodsArea.getPrice(), goodsArea.unit));
        }
    }

    @Override
    public final void onActivityReady() {
        refreshViews();
    }

    @Subscribe
    public void refreshGoods(RefreshGoods event) {
        refreshViews();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ResUtils.unregister(this);
    }
}
