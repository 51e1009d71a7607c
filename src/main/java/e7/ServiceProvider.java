package e7;

/**
 * Hands out one service instance.
 */
public interface ServiceProvider {
    Object provide();
}
