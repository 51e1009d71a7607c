/*
 * Holds one collected log as a Serializable bean that CollectLogNewDao reads and writes. The full
 * constructor sets all fourteen fields, the no-arg constructor leaves them at null, 0 or false,
 * and each field has a plain getter and setter. id is a Long, so it stays null until the DAO
 * stores the row and writes back its row id. The boolean's accessors are getIsUpload and
 * setIsUpload, built from the field name.
 */
package com.syvilio.tabscanap.database;

import java.util.Date;

/**
 * A diagnosis log collected on this device (table CollectLogNew): the vehicle it is about, where
 * the log and its zip lie, and whether it was uploaded (status 0 while it is being collected).
 */
public class CollectLogNew implements java.io.Serializable {
    private Long id;
    private String title;
    private String fileName;
    private String sourceLogPath;
    private String zipPath;
    private String netPath;
    /**
     * size is a primitive long, so it is never null; the DAO binds it on every write, 0 included.
     */
    private long size;
    /**
     * createTime may be null, and the DAO then leaves its column NULL; otherwise the DAO stores it
     * as epoch milliseconds taken from getTime.
     */
    private Date createTime;
    /**
     * lastTime has no unit in this class; the DAO stores and reads back exactly the long it is
     * given.
     */
    private long lastTime;
    private String carInfo;
    private String vehicleModel;
    private String vin;
    private boolean isUpload;
    /**
     * In a bean made by the no-arg constructor, status is 0, the value the class comment gives for
     * a log still being collected.
     */
    private int status;

    public CollectLogNew() {
    }

    /**
     * Arguments follow the column order of the DAO's Properties, id first; id may be null for a
     * log that has not been stored yet.
     */
    public CollectLogNew(Long id, String title, String fileName, String sourceLogPath, String zipPath, String netPath, long size,
                         Date createTime, long lastTime, String carInfo, String vehicleModel, String vin, boolean isUpload, int status) {
        this.id = id;
        this.title = title;
        this.fileName = fileName;
        this.sourceLogPath = sourceLogPath;
        this.zipPath = zipPath;
        this.netPath = netPath;
        this.size = size;
        this.createTime = createTime;
        this.lastTime = lastTime;
        this.carInfo = carInfo;
        this.vehicleModel = vehicleModel;
        this.vin = vin;
        this.isUpload = isUpload;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSourceLogPath() {
        return sourceLogPath;
    }

    public void setSourceLogPath(String sourceLogPath) {
        this.sourceLogPath = sourceLogPath;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
