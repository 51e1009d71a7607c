/*
 * Prices one goods item for one area and carries its review summary and review list.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/** A goods item's price in one sales area, with its reviews. */
public class GoodsArea implements Serializable {
    /**
     * Only price, summary and reviews have getters; area, discount and unit are read as fields.
     */
    public int area;
    public double price;
    public double discount;
    public String unit;
    public SumAppraise sumAppraise;
    public List<GoodsAppraise> goodsAppraise;

    public double getPrice() {
        return price;
    }

    public SumAppraise getSumAppraise() {
        return sumAppraise;
    }

    public List<GoodsAppraise> getGoodsAppraise() {
        return goodsAppraise;
    }
}
