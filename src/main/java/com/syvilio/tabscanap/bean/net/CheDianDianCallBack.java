package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** One OBD report in the partner's reply to the report query. */
public class CheDianDianCallBack implements Serializable {
}
