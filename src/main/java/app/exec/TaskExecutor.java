package app.exec;

/** Runs actions handed to it as callbacks. */
public interface TaskExecutor {
    /** One action; its result is handed back to whoever runs it. */
    interface ActionCallback {
        Object execute();
    }
}
