package app.task;

/** A finished task handed to a TaskCallback. */
public interface TaskResult {
}
