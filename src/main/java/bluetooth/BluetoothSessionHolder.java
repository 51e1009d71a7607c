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

    /** The device chosen as the VCI, kept until the user picks another or disconnects. */
    private static com.syvilio.tabscanap.bean.normal.BluetoothBean bluetoothBean;

    public static com.syvilio.tabscanap.bean.normal.BluetoothBean getBluetoothBean() {
        return bluetoothBean;
    }

    public static void setBluetoothBean(com.syvilio.tabscanap.bean.normal.BluetoothBean bean) {
        bluetoothBean = bean;
    }

    public static com.syvilio.tabscanap.bean.normal.BluetoothBean getBean() {
        return getBluetoothBean();
    }

    public static com.syvilio.tabscanap.bean.normal.BluetoothBean getCurrentDevice() {
        return getBluetoothBean();
    }

    public static void setSession(com.syvilio.tabscanap.bean.normal.BluetoothBean bean) {
        setBluetoothBean(bean);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    /** The values of the array as a list, in order. */
    public static java.util.List<Integer> toList(Integer[] values) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(values));
    }

    /** Whether the text is a decimal number, such as "-12" or "3.5". */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[-+]?\\d+(\\.\\d+)?");
    }
}
