package com.syvilio.tabscanap.bean.normal;

import java.util.Map;

/**
 * A vehicle brand that can be diagnosed: its software code, where its files are, and its name in
 * each language.
 */
public class CarBrand {
    /** Model name, also the folder and library name. */
    public String name;
    /** Names keyed by lower-case language code ("cn", "en", ...). */
    public Map<String, String> nameWithLanguage;
    public String swsncode;
    /** Download link of the brand's library, ending in libDiag.so; null when it lies in path. */
    public String link;
    public String path;
    public String logoUri;
    public String vehiVer;

    public String getName() {
        return name;
    }

    /** The name in language, or the model name when there is none in it. */
    public String getName(String language) {
        String localized = nameWithLanguage == null ? null : nameWithLanguage.get(language.toLowerCase());
        return localized != null ? localized : name;
    }

    public long fileSize;
    public String lastModifyDate;
    /** Keys and values read from the brand's VerInfo.ini. */
    public Map<String, String> iniValues;

    public String getSwsncode() { return swsncode; }
    public String getVehiVer() { return vehiVer; }
    public long getFileSize() { return fileSize; }
    public String getLastModifyDate() { return lastModifyDate; }
    public String getLogoUri() { return logoUri; }
    public Map<String, String> getNameWithLanguage() { return nameWithLanguage; }
    public Map<String, String> getIniValues() { return iniValues; }
    public String getLink() { return link; }
    public String getPath() { return path; }

    /** True when VerInfo.ini holds a non-empty value under key. */
    public boolean havaIniValue(String key) {
        String value = iniValues == null ? null : iniValues.get(key);
        return value != null && !value.isEmpty();
    }
}
