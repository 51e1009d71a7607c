package tasks;

/** Stand-in for Play services' Continuation: runs when a task completes, with that task. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
