package com.syvilio.tabscanap.bean.normal;

/**
 * What a PDF export holds: INFO is a page of name/value information (version information).
 */
public enum PDFType {
    INFO
}
