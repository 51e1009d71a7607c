package years;

/**
 * The letter or digit that stands for a model year at the tenth place of a VIN.
 */
public final class YearLabels {
    /** The codes in order; they repeat every 30 years, 1980 being "A" and 2001 being "1". */
    public static final String CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    private YearLabels() {
    }

    public static String labelOf(int year) {
        return String.valueOf(CODES.charAt(Math.floorMod(year - 1980, CODES.length())));
    }
}
