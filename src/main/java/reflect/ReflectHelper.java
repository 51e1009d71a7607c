package reflect;

import java.lang.reflect.Method;

/**
 * Calls Bluetooth device methods the SDK hides.
 */
public final class ReflectHelper {

    /**
     * Once the PIN is set, closes the pairing prompt so the user need not confirm. A platform
     * without that method keeps its prompt.
     */
    public static void finishPairing(Class<?> deviceClass, Object device) throws Exception {
        Method method;
        try {
            method = deviceClass.getMethod("cancelPairingUserInput");
        } catch (NoSuchMethodException e) {
            return;
        }
        method.invoke(device);
    }

    public static void invokeOn(Class<?> deviceClass, Object device) throws Exception {
        finishPairing(deviceClass, device);
    }
}
