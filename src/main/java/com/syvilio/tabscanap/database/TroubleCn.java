package com.syvilio.tabscanap.database;

/**
 * A row of the simplified Chinese trouble-code table: the code, the car type it is for, its meaning and help.
 */
public class TroubleCn {
    public String code;
    public String car_type;
    public String trouble_detail;
    public String trouble_help;

    public String getCode() {
        return code;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getTrouble_detail() {
        return trouble_detail;
    }

    public String getTrouble_help() {
        return trouble_help;
    }
}
