/*
 * Holds the price figures of a proposed order exactly as received. Each getter returns its field
 * unchanged and nothing is computed here, so any total shown comes straight from these values.
 */
package com.syvilio.tabscanap.bean.net;

/**
 * The priced order the server proposes for one goods item (api/goodsGenerateOrder): prices, tax
 * and totals with and without redeeming points, and the points rules.
 */
public class GenerateOrder {
    public String description;
    public String unit;
    public double originalPrice;
    public double discount;
    public double orderMaxRedeemRation;
    /**
     * Points values are ints and money values are doubles. As primitives, each is 0 until filled,
     * so 0 cannot be told apart from a missing value.
     */
    public int redeemMinPoints;
    public int redeemPointUnit;
    public double redeemPriceUnit;
    /**
     * redeemPoints and redeemPrice go with the WithRedeem total and tax below; the WithoutRedeem
     * fields give the same figures with no points used.
     */
    public int redeemPoints;
    public double redeemPrice;
    public double totalPriceWithoutRedeem;
    public double totalPriceWithRedeem;
    public double taxWithoutRedeem;
    public double taxWithRedeem;

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public double getOrderMaxRedeemRation() {
        return orderMaxRedeemRation;
    }

    public int getRedeemMinPoints() {
        return redeemMinPoints;
    }

    public int getRedeemPointUnit() {
        return redeemPointUnit;
    }

    public double getRedeemPriceUnit() {
        return redeemPriceUnit;
    }

    public int getRedeemPoints() {
        return redeemPoints;
    }

    public double getRedeemPrice() {
        return redeemPrice;
    }

    public double getTotalPriceWithoutRedeem() {
        return totalPriceWithoutRedeem;
    }

    public double getTotalPriceWithRedeem() {
        return totalPriceWithRedeem;
    }

    public double getTaxWithoutRedeem() {
        return taxWithoutRedeem;
    }

    public double getTaxWithRedeem() {
        return taxWithRedeem;
    }
}
