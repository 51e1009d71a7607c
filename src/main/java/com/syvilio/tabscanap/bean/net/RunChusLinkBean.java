package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.Map;

/**
 * Links to the diagrams of a vehicle: the one asked for, and all known ones by key.
 */
public class RunChusLinkBean implements Serializable {
    public String url;
    public Map<Integer, String> links;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<Integer, String> getLinks() {
        return links;
    }

    public void setLinks(Map<Integer, String> links) {
        this.links = links;
    }
}
