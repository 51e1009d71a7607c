package listener;

import com.syvilio.tabscanap.database.SoftwareProductVersion;

/**
 * Result of an app version check: exactly one of these is called per check.
 */
public interface AppVersionListener extends Listener {
    void onNewVersion(SoftwareProductVersion version);

    void onAlreadyLatest(String message);

    void onCheckFailed(String message);
}
