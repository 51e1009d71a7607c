package com.syvilio.tabscanap.bean.diag;

/** The scale of one meter value: its unit and the range its dial shows. */
public class AccUnitBean {
    public final String unit;
    public final float minimum;
    public final float maximum;

    public AccUnitBean(String unit, float minimum, float maximum) {
        this.unit = unit;
        this.minimum = minimum;
        this.maximum = maximum;
    }
}
