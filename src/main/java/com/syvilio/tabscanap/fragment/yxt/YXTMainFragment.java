package com.syvilio.tabscanap.fragment.yxt;

import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

/** Report list of the yxt version's home tab; the report loader fills reportList. */
public class YXTMainFragment extends BaseFragment {
    /** The reports shown, kept as one list object that loaders clear and refill. */
    public final ArrayList<Object> reportList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_versions_reports;
    }
}
