package app.func;

/**
 * Turns one value into another.
 */
public interface Mapper {
    Object apply(Object obj);
}
