package app.tasks;

/** Told when a pending task finishes; its result is handed on. */
public interface TaskCallback {
    Object onTaskComplete(PendingTask task);
}
