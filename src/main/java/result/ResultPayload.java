package result;

/** A result as handed to {@link ResultHub.ResultObserver}s. */
public final class ResultPayload {
}
