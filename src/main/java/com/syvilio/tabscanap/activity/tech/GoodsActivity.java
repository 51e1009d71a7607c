package com.syvilio.tabscanap.activity.tech;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanobdpro.R;

import brand.BrandData;

/** Goods page of the tech version for the vehicle picked in the brand dialog: brand, model and year. */
public class GoodsActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_tech_goods;
    }

    @Override
    public final void initViews() {
        ProBrand brand = BrandData.instance.brand;
        initTitleBar(brand.getBrandName(), false);
        ((TextView) findViewById(R.id.goods_vehicle)).setText(brand.getModel() + " " + brand.getYear());
    }
}
