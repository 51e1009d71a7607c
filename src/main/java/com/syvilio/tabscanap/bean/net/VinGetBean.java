package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * The answer to a VIN lookup.
 */
public class VinGetBean implements Serializable {
    public static class ResultBean implements Serializable {
        public String LevelId;
    }
}
