package lib.shared.app.util;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.util.UserUtils;

import config.AppState;

/**
 * The app language ("CN", "HK" or "EN") as the other version's Application keeps it.
 */
public final class LanguageStore {
    private LanguageStore() {
    }

    public static void setLanguage(String language) {
        UserUtils.setLanguage(language);
    }

    public static String getLanguage() {
        return UserUtils.getLanguage();
    }

    /** Makes the language current for the app and stores it under the key the app reads. */
    public static void applyLanguage(String language) {
        AppState.language = language;
        SPUtils.getInstance().put("lanuage", language);
    }
}
