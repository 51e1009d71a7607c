/*
 * Shows one FAQ category from the intent extra "faqlist" as a list titled with its first entry's
 * type name; createView also wires the back action.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.adapter.obdgo.A1FaqAdapter;
import com.syvilio.tabscanap.bean.net.FAQGroupBean;
import com.syvilio.tabscanap.databinding.ActObdgoProQuestionListBinding;
import com.syvilio.tabscanobdpro.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

// 帮助页面列表
public class ProQuestionListActivity extends BaseWithLayoutActivity {
    public static final int DEFAULT_CODE = 0;
public A1FaqAdapter adapter;

public ActObdgoProQuestionListBinding binding;

    @Override
    public final View createView() {
        binding = ActObdgoProQuestionListBinding.inflate(getLayoutInflater());
        binding.setClickListener(new BackPressAction(2, this));
        return binding.getRoot();
    }

    @Override
    public final void initData() {
        // The extra is cast to an ArrayList of FAQGroupBean.
        ArrayList<FAQGroupBean> list = (ArrayList<FAQGroupBean>) getIntent().getSerializableExtra("faqlist");
        // When BackendApi.isNullOrEmpty(list) holds, the page stays without a title or list, and everything below
        // may rely on list.get(0) existing.
        if (com.xiaomi.push.BackendApi.isNullOrEmpty(list)) {
            return;
        }

        // The title comes from the first entry only.
        binding.typeTitle.setText(list.get(0).typeName);
        // On the first run this builds the adapter from list; later runs only call
        // notifyDataSetChanged and do not hand over the new list.
        if (adapter == null) {
            adapter = new A1FaqAdapter(list);
            binding.faqList.setLayoutManager(new LinearLayoutManager(this));
            binding.faqList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(binding.titleBarView).init();
    }
}
