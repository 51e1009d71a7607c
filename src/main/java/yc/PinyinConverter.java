package yc;

/**
 * Turns traditional Chinese characters into simplified ones, so that names in either script match
 * the same search; other text passes through. Uses the platform's ICU transliteration.
 */
public class PinyinConverter {
    public static PinyinConverter instance;

    private final android.icu.text.Transliterator toSimplified =
            android.icu.text.Transliterator.getInstance("Traditional-Simplified");

    public synchronized String convert(String text) {
        return toSimplified.transliterate(text);
    }
}
