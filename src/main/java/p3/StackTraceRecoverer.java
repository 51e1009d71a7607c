package p3;

/**
 * Shortens a stack trace before it is reported.
 */
public interface StackTraceRecoverer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
