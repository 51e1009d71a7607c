/*
 * Carries one vehicle data backup. The setters fill the car's names and ids, VIN, device serial,
 * remark and file details, and toMap packs them into the fields of a create request. The id and
 * file URL have only getters, so they are read from records that arrive already filled.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A vehicle data backup stored on the server. */
public class CarBackup implements Serializable {
    /**
     * Boxed, so a record without an id holds null; toMap never puts it in the map.
     */
    private Long id;
    private String remark;
    private String brand;
    private String model;
    private String year;
    private String vin;
    private String sn;
    private String brandId;
    private String modelId;
    private String yearId;
    private String fileUrl;
    /**
     * A primitive, so it is 0 until setSize is called, and toMap then sends 0.
     */
    private long size;

    public Long getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The request fields of a new backup record. */
    public Map<String, Object> toMap() {
        // Builds a new HashMap on each call. Fields never set go in as null values rather than
        // being left out, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("remark", remark);
        map.put("brand", brand);
        map.put("model", model);
        map.put("year", year);
        map.put("vin", vin);
        map.put("sn", sn);
        map.put("brandId", brandId);
        map.put("modelId", modelId);
        map.put("yearId", yearId);
        map.put("fileUrl", fileUrl);
        map.put("size", size);
        return map;
    }

    public String getRemark() {
        return remark;
    }
}
