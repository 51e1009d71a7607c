package callback;

/**
 * The callback of a request whose reply is parsed into T: the same events as
 * {@link RequestCallback}, under the name some callers use.
 */
public class TypedApiCallback<T> extends RequestCallback<T> {
}
