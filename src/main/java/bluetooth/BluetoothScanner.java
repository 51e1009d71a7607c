/*
 * Drives Bluetooth discovery. start registers a receiver for found-device broadcasts, then asks
 * the adapter to discover. stop unregisters the receiver and cancels discovery. The started flag
 * pairs each registration with one unregistration, so calling start again only restarts discovery.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Bluetooth discovery: while started, every device the adapter finds is handed to the callback.
 */
public final class BluetoothScanner {

    public interface DeviceFoundCallback {
        void onDeviceFound(BluetoothDevice bluetoothDevice);
    }

    private final Context context;
    private final DeviceFoundCallback callback;
    /**
     * Unregistering a receiver that isn't registered throws IllegalArgumentException, so stop
     * checks this flag before unregistering.
     */
    private boolean started;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a device extra are skipped, so the callback never gets null.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                callback.onDeviceFound(device);
            }
        }
    };

    public BluetoothScanner(Context context, DeviceFoundCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start(BluetoothAdapter adapter) {
        if (!started) {
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            started = true;
        }
        adapter.startDiscovery();
    }

    public void stop(BluetoothAdapter adapter) {
        if (started) {
            context.unregisterReceiver(receiver);
            started = false;
        }
        // The adapter may be null here; the receiver is still released.
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }
}
