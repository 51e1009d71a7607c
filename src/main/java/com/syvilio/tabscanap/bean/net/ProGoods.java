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

    /** The car the goods are for. */
    public ProBrandFun vehicleFunctions;
    public String brandIdent;
    public String versionId;
    public String softwareId;
    public String newVersionId;
    public String vin;
    public double originalPrice;
    public double activityPrice;
    public String currencyType;
    public String titleName;

    public ProBrandFun getVehicleFunctions() {
        return vehicleFunctions;
    }

    public String getBrandIdent() {
        return brandIdent;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getSoftwareId() {
        return softwareId;
    }

    public String getNewVersionId() {
        return newVersionId;
    }

    public String getVin() {
        return vin;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    /** Bought by the user. */
    public boolean purchased;
    /** Set once the discount no longer applies (after payment). */
    public boolean discountCleared;

    /** A discount applies: the price is cut, or a limited offer is below the original price. */
    public boolean hasDiscount() {
        return !discountCleared && (discount < 1 || (activityPrice > 0 && activityPrice < originalPrice));
    }

    public void setHasDiscount(boolean hasDiscount) {
        discountCleared = !hasDiscount;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
