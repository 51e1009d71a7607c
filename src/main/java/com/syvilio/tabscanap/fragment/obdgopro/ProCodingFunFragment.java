/*
 * Fills its views only in onActivityReady, from BackendApi.goodsLanguage. When that is null,
 * nothing changes, and with no intro entries the list gets no adapter.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.adapter.obdgopro.ProCodingIntroAdapter;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.bean.net.Intro;
import com.syvilio.tabscanap.databinding.FragmentObdgoProCodingFunBinding;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.widget.simplecustom.NoScrollManager;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import java.util.List;

/**
 * Shows the name of BackendApi.goodsLanguage and lists its intro entries.
 */
public class ProCodingFunFragment extends BaseBindingFragment {

    /**
     * Created on the first call that finds a non-empty intro list and kept afterwards, so later
     * calls reuse the entries it was first given.
     */
    public ProCodingIntroAdapter introAdapter;
    public FragmentObdgoProCodingFunBinding binding;
    @Override
    public final View createContentView() {
        // Inflating only when binding is null keeps one view tree across repeated
        // createContentView calls.
        if(binding==null){
           binding  = FragmentObdgoProCodingFunBinding.inflate(getLayoutInflater(),
                    null,false);
        }
        return binding.getRoot();
    }

    @Override
    public final void onActivityReady() {
        GoodsLanguage goodsAll = BackendApi.goodsLanguage;
        if(goodsAll!=null){
            binding.goodsName.setText(goodsAll.getGoodsName());
            List<Intro> intro = BackendApi.goodsLanguage.getIntro();
            if (intro != null&&intro.size()>0) {
                if (introAdapter == null) {
                    introAdapter = new ProCodingIntroAdapter(intro);
                }
                // A new layout manager is set on every call, but the same adapter is attached.
                binding.introList.setLayoutManager(new NoScrollManager(getContext()));
                binding.introList.setAdapter(introAdapter);
            }
        }
    }
}
