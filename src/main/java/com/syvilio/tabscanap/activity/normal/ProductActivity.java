/*
 * Shows the product layout under a title bar whose text comes from a string resource.
 */
package com.syvilio.tabscanap.activity.normal;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanobdpro.R;

public class ProductActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_product;
    }

    @Override
    public void initViews() {
        initTitleBar(getString(R.string.frg_main02_txt2_1), false);
    }
}
