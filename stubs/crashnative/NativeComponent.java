package crashnative;

/**
 * Stand-in for the crash reporter's native component (its NDK part), which this build does not
 * have: a type handed on once the deferred provider has one.
 */
public interface NativeComponent {
}
