package report;

import java.nio.charset.Charset;

/**
 * Small replacement for the report model constants of Firebase Crashlytics (not served by the
 * registry): the charset report texts are written in.
 */
public final class ReportModel {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private ReportModel() {
    }
}
