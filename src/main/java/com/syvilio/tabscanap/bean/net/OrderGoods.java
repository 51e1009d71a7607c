package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A purchase record (an order) of the user. status 0 is unpaid; canUse 0 means the function may
 * be used.
 */
public class OrderGoods implements Serializable {
    public long id;
    public String goodsId;
    public String goodsName;
    public String orderNumber;
    public double price;
    public int points;
    public String unit;
    public int area;
    public int status;
    public int canUse = 1;
    public int payType;
    public String createdDate;

    public long getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getArea() {
        return area;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
