/*
 * Holds what one coding session needs as plain fields behind getters and setters, which callers
 * fill and read back; the class does no checking or conversion of its own. Each String field
 * except appName starts as an empty string rather than null, so its getter returns "" until its
 * setter is called. appName starts from config.AppState.appName as it stands when the bean is
 * built. The int starts at 0 and the two flags start false.
 */
package com.syvilio.tabscanap.bean.normal;

/**
 * What a coding session runs on: the car (brand, model, year, VIN), the brand library (app name,
 * brand code, version) and the function bought, how it is entered, and whether it starts at once.
 */
public class CodingDiagBean {
    /**
     * Brand, model and year each keep an id beside their display text, and setting one never
     * changes the other, so a caller that changes the brand has to set both to keep them matching.
     */
    private String brandId = "";
    private String brandName = "";
    private String brandIdent = "";
    private String brandCode = "";
    private String modelId = "";
    private String modelName = "";
    private String yearId = "";
    private String year = "";
    private String vin = "";
    private String versionId = "";
    private String softwareId = "";
    private String funId = "";
    private String funName = "";
    private String goodsId = "";
    private String goodsName = "";
    /**
     * Read once, when the instance is created: a later change to config.AppState.appName does not
     * reach a bean already built, and setAppName replaces the value for this bean alone.
     */
    private String appName = config.AppState.appName;
    private String vehModel = "";
    /**
     * Stays 0 when never set; the setter stores any int with no range check.
     */
    private int enterType;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean codingOp;
    private boolean startDiag;

    public String getBrandId() {
        return brandId;
    }

    /**
     * Like every setter here, stores its argument as given, null included, so the "" default holds
     * only until a setter is first called.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandIdent() {
        return brandIdent;
    }

    public void setBrandIdent(String brandIdent) {
        this.brandIdent = brandIdent;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(String softwareId) {
        this.softwareId = softwareId;
    }

    public String getFunId() {
        return funId;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVehModel() {
        return vehModel;
    }

    public void setVehModel(String vehModel) {
        this.vehModel = vehModel;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public boolean isCodingOp() {
        return codingOp;
    }

    public void setCodingOp(boolean codingOp) {
        this.codingOp = codingOp;
    }

    public boolean isStartDiag() {
        return startDiag;
    }

    public void setStartDiag(boolean startDiag) {
        this.startDiag = startDiag;
    }
}
