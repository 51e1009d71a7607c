package com.syvilio.tabscanap.bean.intent.tech;

import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProGoods;

import java.io.Serializable;

/** What the tech goods detail page is opened with (extra "GoodIntent"): the goods and the vehicle picked for it. */
public class GoodIntent implements Serializable {
    public ProGoods goods;
    public ProBrand brand;

    public ProGoods getGoods() {
        return goods;
    }

    public ProBrand getBrand() {
        return brand;
    }
}
