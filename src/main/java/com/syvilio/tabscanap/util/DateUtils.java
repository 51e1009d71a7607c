package com.syvilio.tabscanap.util;

import java.util.Date;

/**
 * Dates as the server takes them: ISO-8601 instants in UTC, e.g. "2024-05-01T08:30:00Z".
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String format(Date date) {
        return date.toInstant().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }
}
