/*
 * Tools menu screen. It inflates the layout once with a titled header and a back action. It then
 * fills a grid with two tool entries, each a label, an icon and a numeric code. The activity
 * itself is the adapter's item-click listener.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.normal.NormalGvAdapter;
import com.syvilio.tabscanap.bean.normal.NormalGvBean;
import com.syvilio.tabscanap.databinding.ActObdgoProToolsBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ProToolsActivity extends BaseWithLayoutActivity implements NormalGvAdapter.OnItemClickListener {
    public ActObdgoProToolsBinding binding;
    public LayoutHeaderNormalObdgoBinding headerBinding;

    @Override
    public final View createContentView() {
        if (null == binding) {
            binding = ActObdgoProToolsBinding.inflate(getLayoutInflater(), null, false);
            this.headerBinding = binding.header;
            this.headerBinding.titleText.setText(R.string.main_tools);
            this.headerBinding.setBackClick(new BackPressListener(this, 2));
        }
        return binding.getRoot();
    }

    @Override
    public final void initViews() {
        ArrayList<NormalGvBean> list = new ArrayList<>();

        // Entries are listed in display order, but their codes run 2 then 1, so an entry's code
        // and its position are not interchangeable.
        list.add(new NormalGvBean(ResUtils.getString(R.string.tools_pcbu), R.drawable.ic_obdgo_pro_mine_pcbu, 2));
        list.add(new NormalGvBean(ResUtils.getString(R.string.tools_lamp), R.drawable.ic_obdgo_pro_mine_lamp, 1));
        // Tablets get three columns and other devices two; with two entries the tablet row leaves
        // one cell empty, while the phone row is exactly full.
        if (ResUtils.isTablet()) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        binding.recyclerView.setAdapter(new NormalGvAdapter(list, this));
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init();
    }

    public static final int initialState = 0;
}
