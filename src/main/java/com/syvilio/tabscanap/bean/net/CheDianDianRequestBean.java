package com.syvilio.tabscanap.bean.net;

/** The partner's OBD report query: the user's phone (or e-mail), the VCI serial and the page size. */
public class CheDianDianRequestBean {
    public String phone;
    public String sn;
    public String pageSize;

    /** The text the request's signature covers. */
    @Override
    public String toString() {
        return "phone=" + phone + "&sn=" + sn + "&pageSize=" + pageSize;
    }
}
