package tasks;

/**
 * Stand-in for Play services' Task, which Maven Central does not serve: the outcome of an
 * asynchronous job, set once through its TaskCompletionSource.
 */
public class Task<T> {
    boolean complete;
    T result;
    Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
