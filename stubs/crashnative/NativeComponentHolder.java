package crashnative;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the crash reporter's proxy that holds the native component once it is available.
 */
public class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
