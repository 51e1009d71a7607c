package mc;

import com.xiaomi.push.u7_2;

import java.util.Locale;

/**
 * Pinyin of a Chinese character, by the platform's ICU transliteration.
 */
public final class Transliterator {
    private static android.icu.text.Transliterator hanToLatin;

    private Transliterator() {
    }

    /**
     * The readings of c, lower case without tone marks. A character with no reading comes back
     * as it is.
     */
    public static synchronized String[] transliterate(char c, u7_2 config) {
        if (hanToLatin == null) {
            hanToLatin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return new String[]{hanToLatin.transliterate(String.valueOf(c)).toLowerCase(Locale.ROOT)};
    }
}
