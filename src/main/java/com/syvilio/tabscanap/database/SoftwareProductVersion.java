package com.syvilio.tabscanap.database;

/**
 * A version of a software product the server knows, as it replies about one.
 */
public class SoftwareProductVersion {
}
