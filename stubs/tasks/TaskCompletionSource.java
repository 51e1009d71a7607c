/*
 * Unlike the Play services class, completing a task here calls no listeners, so callers must poll
 * the task.
 */
package tasks;

/** Stand-in for Play services' TaskCompletionSource: completes its task once. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.result = result;
        task.complete = true;
    }

    public void setException(Exception exception) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.exception = exception;
        task.complete = true;
    }
}
