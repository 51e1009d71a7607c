/*
 * Plain holder whose one constructor sets the public name, redId and sncode fields; its argument
 * order differs from the field order.
 */
package com.syvilio.tabscanap.bean.normal;

public class MainstanceBean {
    // 序列号
    public String sncode;
    // 功能名字
    public String name;
    // 图标id资源
    public int redId;

    public MainstanceBean(String name, int redId, String sncode) {
        this.name = name;
        this.redId = redId;
        this.sncode = sncode;
    }
}
