/*
 * Holds one trouble code record as four String fields with plain getters and setters, each null
 * until set; the underscored field names carry into the accessor names, as in getCar_type.
 */
package com.syvilio.tabscanap.bean.normal;

/**
 * A trouble code of a car type with its detail and help texts.
 */
public class PcbuCode {
    private String code;
    private String car_type;
    private String trouble_detail;
    private String trouble_help;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    /**
     * The detail and help texts are independent of each other and of code, so either may be null
     * while the code is set.
     */
    public String getTrouble_detail() {
        return trouble_detail;
    }

    public void setTrouble_detail(String trouble_detail) {
        this.trouble_detail = trouble_detail;
    }

    public String getTrouble_help() {
        return trouble_help;
    }

    public void setTrouble_help(String trouble_help) {
        this.trouble_help = trouble_help;
    }
}
