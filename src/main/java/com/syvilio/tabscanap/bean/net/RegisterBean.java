/*
 * Holds the single value of the api/register answer, read through its getter.
 */
package com.syvilio.tabscanap.bean.net;

/** The api/register answer. */
public class RegisterBean {
    public String couponUrl;

    public String getCouponUrl() {
        return couponUrl;
    }
}
