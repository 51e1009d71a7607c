/*
 * Carries a feedback message's extra data as a Serializable bean with plain getter and setter
 * pairs and no checks. Nothing stops the file fields and the order fields from being set on the
 * same instance. Unset strings stay null and unset numbers stay 0.
 */
package com.syvilio.tabscanap.bean.normal;

import java.io.Serializable;

/** What a feedback message carries besides its text: a file (name, size, image size) or an order. */
public class FileProperty implements Serializable {
    private String filename;
    /**
     * Kept as a long, so file sizes beyond the int range still fit.
     */
    private long filesize;
    /**
     * Width and height stay 0 until they are set, and nothing links them to filesize or image.
     */
    private int width;
    private int height;
    private String image;
    private String titleName;
    private String vehicleName;
    private String goodsId;
    private String orderNumber;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * price starts at 0.0 and currencyType starts null; the two are separate fields, so setting
     * one never touches the other.
     */
    private String currencyType;
    private double price;

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
