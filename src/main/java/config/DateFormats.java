/*
 * Shares ready-made SimpleDateFormat patterns as interface constants for year, month, date, time,
 * file-name and timestamp layouts. Each is built once with the default locale when the interface
 * initializes, so later locale changes don't reach them. Each instance is shared by all callers,
 * and SimpleDateFormat keeps parsing state inside the instance, so threads must not use one
 * constant at the same time.
 */
package config;

import java.text.SimpleDateFormat;
import java.util.Locale;

public interface DateFormats {
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

    static SimpleDateFormat createYearMonthCnFormat() {
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        // Only this last pattern is returned. A single y prints the full year and MM pads the
        // month to two digits, with literal Chinese year and month marks after each.
        return new SimpleDateFormat("y年MM月", Locale.getDefault());
    }

    SimpleDateFormat yearMonthCnFormat = createYearMonthCnFormat();

    /**
     * MMM prints the locale's short month name, so the wording follows the default locale.
     */
    SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM, y", Locale.getDefault());
    SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
    SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * The leading space is part of every string this formats.
     */
    SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(" MM-dd HH:mm", Locale.getDefault());
    /**
     * No year field, so values from different years can collide.
     */
    SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
    /**
     * A dot, not a colon, separates hour and minute.
     */
    SimpleDateFormat dateTimeDotFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm", Locale.getDefault());
    SimpleDateFormat fileTimestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
    SimpleDateFormat dotDateTimeSecFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat dateTimeSecFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat fileSuffixFormat = new SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.getDefault());

    static SimpleDateFormat createTimestampFormat() {
        SimpleDateFormat format = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]", Locale.getDefault());
        // Only this pattern is returned. SSSS pads milliseconds to four digits, so 5 ms prints as
        // 0005.
        return new SimpleDateFormat("yyyyMMddHHmmssSSSS", Locale.getDefault());
    }

    SimpleDateFormat timestampFormat = createTimestampFormat();

    /**
     * Underscores split the hour from the minutes and the seconds from the milliseconds.
     */
    SimpleDateFormat preciseTimeFormat = new SimpleDateFormat("yyyyMMddHH_mmss_SSSS", Locale.getDefault());
    SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
}
