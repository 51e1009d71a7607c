package bluetooth;

/**
 * String checks shared by the Bluetooth session screens.
 */
public final class BluetoothSessionHolder {
    private BluetoothSessionHolder() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when every character of s is ASCII, as in an English name. */
    public static boolean isLatin(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }
}
