package sync;

/**
 * Stand-in for the transport runtime's guard that runs a unit of work inside one store transaction.
 */
public interface TransactionGuard {
    interface ActionCallback {
        Object execute();
    }
}
