package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** The texts and picture of a goods item in one language. */
public class GoodsLanguage implements Serializable {
    public String goodsName;
    public String image;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage() {
        return image;
    }
}
