package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A purchase record (an order) of the user. status 0 is unpaid; canUse 0 means the function may
 * be used.
 */
public class OrderGoods extends ProGoods implements Serializable {
    public long id;
    public String orderNumber;
    public int points;
    public int area;
    public int status;
    public int canUse = 1;
    public int payType;
    public String createdDate;

    public long getId() {
        return id;
    }



    public String getOrderNumber() {
        return orderNumber;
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
