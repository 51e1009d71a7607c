package com.syvilio.tabscanap.bean.net;

import java.util.List;

/** A list of web pages or videos the server names (manuals, videos, the store page). */
public class ExplainVideoBean {
    private List<DataResultBean> dataResult;

    public List<DataResultBean> getDataResult() {
        return dataResult;
    }

    public static class DataResultBean {
        public String title;
        public String url;
    
        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
