package app.tasks;

import tasks.Task;

/** Told when a pending task finishes; its result is handed on. */
public interface TaskCallback {
    Object onTaskComplete(Task task);
}
