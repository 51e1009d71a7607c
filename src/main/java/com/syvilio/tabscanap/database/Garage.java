/*
 * Plain data holder for one garage car, with public fields, bean getters and setters, and a
 * shallow clone. Everything except active has a column in GarageDao's table. The ten-argument
 * constructor takes the stored fields in the same order as those columns.
 */
package com.syvilio.tabscanap.database;

import java.io.Serializable;

/**
 * A car in the user's garage: localId keys the local row, id is the server's record.
 */
public class Garage implements Serializable, Cloneable {
    public Long localId;
    public Long id;
    public String vin;
    public String carbrand;
    public String model;
    public String year;
    public String brandCode;
    public String userName;
    public String lastModify;
    /**
     * Primitive, so it defaults to 0 and can never be null, which fits its NOT NULL column.
     */
    public long last_select;
    /** The car currently chosen in a list; not stored. */
    public transient boolean active;

    public Garage() {
    }

    /**
     * Argument order matches the column order of GarageDao: local key first, last_select last.
     */
    public Garage(Long localId, Long id, String vin, String carbrand, String model, String year, String brandCode,
                  String userName, String lastModify, long last_select) {
        this.localId = localId;
        this.id = id;
        this.vin = vin;
        this.carbrand = carbrand;
        this.model = model;
        this.year = year;
        this.brandCode = brandCode;
        this.userName = userName;
        this.lastModify = lastModify;
        this.last_select = last_select;
    }

    public Long getLocalId() { return localId; }
    public void setLocalId(Long localId) { this.localId = localId; }
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    public String getCarbrand() { return carbrand; }
    public void setCarbrand(String carbrand) { this.carbrand = carbrand; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getBrandCode() { return brandCode; }
    public void setBrandCode(String brandCode) { this.brandCode = brandCode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getLastModify() { return lastModify; }
    public void setLastModify(String lastModify) { this.lastModify = lastModify; }
    public long getLast_select() { return last_select; }
    public void setLast_select(long last_select) { this.last_select = last_select; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }

    @Override
    public Garage clone() {
        try {
            return (Garage) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable; wrapping the checked
            // exception lets clone drop the throws clause.
            throw new AssertionError(e);
        }
    }
}
