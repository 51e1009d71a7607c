package report;

import java.util.List;

/**
 * Small replacement for the thread record of a Firebase Crashlytics report (not served by the
 * registry): the thread's name, its importance and its stack frames.
 */
public final class ReportThread {
    public final String name;
    public final int importance;
    public final List frames;

    public ReportThread(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
