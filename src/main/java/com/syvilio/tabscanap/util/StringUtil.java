package com.syvilio.tabscanap.util;

import java.text.Normalizer;

/**
 * Text helpers of the search.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Folds compatibility forms, such as full-width letters and digits, into their plain forms. */
    public static String normalizeText(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFKC);
    }
}
