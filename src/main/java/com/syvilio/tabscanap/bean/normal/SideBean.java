/*
 * Describes one list row with public fields that also have getters and setters, so writing a field
 * directly and calling its setter have the same effect. Strings start null and both flags start
 * false, so a new instance is a car row unless noBean is set.
 */
package com.syvilio.tabscanap.bean.normal;

import java.io.Serializable;

/**
 * A row of the letter-indexed car list: a car name, or (noBean) the header of its letter group.
 */
public class SideBean implements Serializable {
    public String item;
    public String py;
    public String group;
    public boolean noBean;
    public boolean notABC;
    public String msg;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isNoBean() {
        return noBean;
    }

    public void setNoBean(boolean noBean) {
        this.noBean = noBean;
    }

    public boolean isNotABC() {
        return notABC;
    }

    public void setNotABC(boolean notABC) {
        this.notABC = notABC;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
