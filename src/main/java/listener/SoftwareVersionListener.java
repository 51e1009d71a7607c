package listener;

import com.syvilio.tabscanap.database.SoftwareProductVersion;

/**
 * Hears SoftwareVersionManager: the latest version the server offers, or that none could be had.
 */
public interface SoftwareVersionListener extends Listener {
    void onVersionFetched(SoftwareProductVersion version);

    default void onFetchError() {
    }
}
