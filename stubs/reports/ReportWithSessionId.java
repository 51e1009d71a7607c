package reports;

import java.io.File;

/** Stand-in for the crash reporter's internal pair of a report file and the session it belongs to. */
public final class ReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public ReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
