package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/** The detail of a goods item (api/obdgo-pro-goods/goodsDetail): its texts per language and prices per area. */
public class GoodsDetail implements Serializable {
    public String goodsId;
    public String functionTypeId;
    /** How many have bought it. */
    public int number;
    public boolean freeGoods;
    public List<GoodsLanguage> goodsLanguage;
    public List<GoodsArea> goodsArea;

    public String getGoodsId() {
        return goodsId;
    }

    public int getNumber() {
        return number;
    }

    public List<GoodsLanguage> getGoodsLanguage() {
        return goodsLanguage;
    }

    public List<GoodsArea> getGoodsArea() {
        return goodsArea;
    }

    public void setFreeGoods(boolean freeGoods) {
        this.freeGoods = freeGoods;
    }
}
