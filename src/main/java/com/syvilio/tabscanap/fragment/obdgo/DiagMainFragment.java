package com.syvilio.tabscanap.fragment.obdgo;

import com.syvilio.tabscanap.fragment.BaseFragment;
import com.syvilio.tabscanobdpro.R;

/** The A1 diagnosis tab; its update dialog opens the VCI update screen (EventDispatcher). */
public class DiagMainFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.frag_a1_diag_main;
    }
}
