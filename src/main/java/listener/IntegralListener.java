package listener;

/**
 * Hears that IntegralRepository has a new points sum.
 */
public interface IntegralListener extends Listener {
    void onChanged();
}
