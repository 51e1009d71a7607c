package com.syvilio.tabscanap.bean.event;

/** The goods page was refreshed: its pages draw the goods again. */
public class RefreshGoods {
}
