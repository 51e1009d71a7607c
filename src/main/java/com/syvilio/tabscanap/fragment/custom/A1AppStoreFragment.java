package com.syvilio.tabscanap.fragment.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.adapter.custom.A1AppStoreAdapter;
import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanobdpro.R;

/** The custom version's app store tab: the software that can be installed. */
public class A1AppStoreFragment extends BaseFragment {
    public final A1AppStoreAdapter adapter = new A1AppStoreAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_versions_reports;
    }

    @Override
    public final void onFirstCreate() {
        RecyclerView list = (RecyclerView) rootView;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }
import com.syvilio.tabscanap.fragment.BaseFragment;

/**
 * The A1 app store tab: the one fragment that needs no login (BaseFragment.isLoginRequired).
 */
public abstract class A1AppStoreFragment extends BaseFragment {
}
