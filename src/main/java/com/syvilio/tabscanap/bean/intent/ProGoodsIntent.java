package com.syvilio.tabscanap.bean.intent;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.util.ResUtils;

import java.io.Serializable;

/**
 * What the goods list hands to the goods pages (extra "ProGoodsIntent"): the goods, the car it is
 * for, the list price (wasPrice) and the price to pay now (currPrice).
 */
public class ProGoodsIntent implements Serializable {
    public ProGoods goods;
    public CarInfo carInfo;
    public double wasPrice;
    public double currPrice;

    public ProGoods getGoods() {
        return goods;
    }

    public void setGoods(ProGoods goods) {
        this.goods = goods;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public double getCurrPrice() {
        return currPrice;
    }

    public void setCurrPrice(double currPrice) {
        this.currPrice = currPrice;
    }

    public void setWasPrice(double wasPrice) {
        this.wasPrice = wasPrice;
    }

    /** Nothing to pay for these goods now. */
    public boolean isFree() {
        return currPrice <= 0;
    }

    public String getCurrPriceString() {
        return ResUtils.formatPrice(currPrice, goods == null ? null : goods.getUnit());
    }

    public String getWasPriceString() {
        return ResUtils.formatPrice(wasPrice, goods == null ? null : goods.getUnit());
    }
}
