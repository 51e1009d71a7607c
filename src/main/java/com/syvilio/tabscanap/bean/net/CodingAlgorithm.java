package com.syvilio.tabscanap.bean.net;

/** The key the pay request (api/obdgoproPay) answers with. */
public class CodingAlgorithm {
    public String key;

    public String getKey() {
        return key;
    }
}
