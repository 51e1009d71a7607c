package config;

/**
 * Storage path constants computed once when the interface initializes. Each suffix is passed with
 * a fresh StringBuilder to PathAndKeyStrings.storagePath.
 */
public interface StoragePaths {
    String updatePackLocalDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/UpdatePack/local/");
    String updatePackVci888Dir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/UpdatePack/VCI888/");
    String cameraDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/Camera/");
    /**
     * This path, Help and icon have no trailing slash, unlike most others, so callers must add
     * one before appending a file name.
     */
    String vehDiagEobdDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/VehDiag/Eobd");
    String eobdDataDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/VehDiag/Eobd/Data/");
    String eobdHelpDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/VehDiag/Eobd/Help");
    String eobdIconDir = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/VehDiag/Eobd/icon");
    String obdReportJsonPath = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/External/obdreport.json");
    String vinJsonPath = androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/External/vin.json");

    String databaseDir = createDatabaseDir();

    /**
     * Always returns the same absolute path, ending in a slash.
     */
    private static String createDatabaseDir() {
        String dataRoot = AppConfig.PREFIX;
        String basePath = "/data/data/com.syvilio.tabscanobdpro/databases/";

        return basePath;
    }
}
