package com.syvilio.tabscanap.database;

/** A row of the RECORD_LIST table, keyed by its id. */
public class RecordList {
    public Long id;
}
