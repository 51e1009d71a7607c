package eventhandling;

/**
 * Stand-in for the crash reporter's handler of breadcrumb events, waiting in its proxy until the
 * analytics SDK is there.
 */
public interface EventHandler {
}
