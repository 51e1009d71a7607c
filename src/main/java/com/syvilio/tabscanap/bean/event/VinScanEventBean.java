package com.syvilio.tabscanap.bean.event;

/** A VIN read by the QR/bar-code scanner. */
public class VinScanEventBean {
    public final String vin;

    public VinScanEventBean(String vin) {
        this.vin = vin;
    }
}
