package com.syvilio.tabscanap.fragment.zc;

import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

/** Report list of the zc version's home tab; the report loader fills reportList. */
public class ZCMainFragment extends BaseFragment {
    /** The reports shown, kept as one list object that loaders clear and refill. */
    public final ArrayList<Object> reportList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_versions_reports;
    }
}
