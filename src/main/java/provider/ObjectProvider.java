package provider;

/** Creates a new object on each call. */
public interface ObjectProvider {
    Object create();
}
