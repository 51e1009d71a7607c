/*
 * Holds one coding data set as a plain bean. The full constructor fills eleven fields in one call.
 * The no-arg constructor leaves every field at null or 0 for the setters to fill. Each field has a
 * getter and setter with no checks. id and createdDate are not constructor arguments and stay null
 * until their setters are called.
 */
package com.syvilio.tabscanap.database;

/**
 * One coding data set (an ECU's coding) of a user, kept in CODING_DATA until the server has it.
 */
public class CodingData {
    private String goodsId;
    /**
     * type, status and result are plain ints with no range check, and each is 0 when the no-arg
     * constructor is used.
     */
    private int type;
    private int status;
    private int result;
    private String ecuInfo;
    private String setData;
    private String loginName;
    private String checkCode;
    private String serialNumber;
    private String vinCode;
    /**
     * diagTime is kept as a String, so no parsing or time zone is applied to it here.
     */
    private String diagTime;

    public CodingData() {
    }

    /**
     * Takes its arguments in field order and stores them as given, nulls included. Swapping two
     * String arguments or two int arguments still compiles, so callers must keep the order
     * exactly.
     */
    public CodingData(String goodsId, int type, int status, int result, String ecuInfo, String setData, String loginName, String checkCode, String serialNumber, String vinCode, String diagTime) {
        this.goodsId = goodsId;
        this.type = type;
        this.status = status;
        this.result = result;
        this.ecuInfo = ecuInfo;
        this.setData = setData;
        this.loginName = loginName;
        this.checkCode = checkCode;
        this.serialNumber = serialNumber;
        this.vinCode = vinCode;
        this.diagTime = diagTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getEcuInfo() {
        return ecuInfo;
    }

    public void setEcuInfo(String ecuInfo) {
        this.ecuInfo = ecuInfo;
    }

    public String getSetData() {
        return setData;
    }

    public void setSetData(String setData) {
        this.setData = setData;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getDiagTime() {
        return diagTime;
    }

    public void setDiagTime(String diagTime) {
        this.diagTime = diagTime;
    }

    /** The server's id and creation time of a data set listed from the server. */
    private Long id;
    /**
     * Kept as the String it was set with; no date parsing happens in this class.
     */
    private String createdDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
