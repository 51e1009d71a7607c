package com.syvilio.tabscanap.fragment.custom;

import com.syvilio.tabscanap.fragment.BaseFragment;

/**
 * The A1 app store tab: the one fragment that needs no login (BaseFragment.isLoginRequired).
 */
public abstract class A1AppStoreFragment extends BaseFragment {
}
