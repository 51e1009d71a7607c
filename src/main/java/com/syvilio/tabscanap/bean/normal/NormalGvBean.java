package com.syvilio.tabscanap.bean.normal;

/** One tile of a tool grid: its title, icon and the action a tap runs. */
public class NormalGvBean {
    public final String name;
    public final int icon;
    public final int action;

    public NormalGvBean(String name, int icon, int action) {
        this.name = name;
        this.icon = icon;
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
