package callback;

/** A callback for requests whose reply nothing reads; failures still show their message. */
public class EmptyCallback<T> extends RequestCallback<T> {
}
