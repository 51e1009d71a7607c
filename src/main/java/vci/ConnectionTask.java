package vci;

import com.syvilio.tabscanap.util.BluetoothConnector;

/**
 * Moves the VCI link to the device just chosen: drops the current link, then connects to the
 * chosen device. Runs off the main thread, since the connect blocks.
 */
public final class ConnectionTask implements Runnable {

    @Override
    public void run() {
        BluetoothConnector.disconnect();
        BluetoothConnector.ensureConnected();
    }
}
