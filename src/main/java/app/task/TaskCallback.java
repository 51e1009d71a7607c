package app.task;

/** Told when a task has finished; what it returns is the follow-up's result. */
public interface TaskCallback {
    Object callTask(TaskResult task);
}
