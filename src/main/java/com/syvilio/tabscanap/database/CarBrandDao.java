package com.syvilio.tabscanap.database;

/**
 * A stored value under a key, as JSON (the entered-value history of a vehicle input field…).
 */
public class CarBrandDao {
    public Long id;
    public String key;
    public String jsonStr;

    public Long getId() { return id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getJsonStr() { return jsonStr; }
    public void setJsonStr(String jsonStr) { this.jsonStr = jsonStr; }
}
