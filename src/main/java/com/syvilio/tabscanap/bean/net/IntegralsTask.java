package com.syvilio.tabscanap.bean.net;

/** A points task (api/obdgo-pro-integral-tasks-param). Type 12 is the invite task. */
public class IntegralsTask {
    public long id;
    public int taskType;
    public String name;
    public String taskUrl;
    public int integral;
    public boolean finished;
}
