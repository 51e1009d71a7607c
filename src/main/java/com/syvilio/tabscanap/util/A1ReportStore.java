package com.syvilio.tabscanap.util;

import java.util.ArrayList;
import java.util.List;

/** The OBD reports fetched for the A1 home tab, kept for the app's lifetime. */
public final class A1ReportStore {
    private static final List<Object> REPORTS = new ArrayList<>();

    private A1ReportStore() {
    }

    public static List<Object> getReports() {
        return REPORTS;
    }
}
