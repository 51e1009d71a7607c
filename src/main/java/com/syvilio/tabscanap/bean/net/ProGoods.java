package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A coding or function item of the shop (api/obdgo-pro-goods-list): its id, name, function type
 * ("01" to "05"), list price with the discount factor, currency unit and picture.
 */
public class ProGoods implements Serializable {
    public String goodsId;
    public String goodsName;
    public String functionTypeId;
    public String description;
    public String image;
    public String unit;
    public double price;
    public double discount = 1;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getFunctionTypeId() {
        return functionTypeId;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUnit() {
        return unit;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }
}
