package com.syvilio.tabscanap.bean.net;

/** The user's points balance (api/obdgo-pro-sum-integrals). */
public class IntegralSum {
    public int sumIntegral;

    public int getSumIntegral() {
        return sumIntegral;
    }
}
