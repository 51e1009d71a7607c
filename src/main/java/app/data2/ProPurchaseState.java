/*
 * Shared license key and purchasing flag; volatile makes writes to the flag visible across
 * threads.
 */
package app.data2;

public final class ProPurchaseState extends ListenerRegistry {
    public static final ProPurchaseState instance = new ProPurchaseState();

    public String licenseKey;
    public volatile boolean purchasing;
}
