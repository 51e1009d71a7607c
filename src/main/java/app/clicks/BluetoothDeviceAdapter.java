/*
 * Feeds a list view the Bluetooth devices in the caller's list, one row per device with its name
 * and address. getView reuses a recycled row when one is passed in. It highlights the row whose
 * address equals selectedAddress and shows a state text on that row only.
 */
package app.clicks;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * Rows of the Bluetooth dialog: each device's name and address. The chosen device (selectedAddress)
 * is marked, and says "connected" once the VCI's link is up.
 */
public final class BluetoothDeviceAdapter extends BaseAdapter {
    public final List<BluetoothDevice> devices;
    /**
     * The empty start value matches no device address, so every state label stays hidden until the
     * caller sets a chosen address.
     */
    public String selectedAddress = "";

    public BluetoothDeviceAdapter(List<BluetoothDevice> devices) {
        // The caller's list is kept as given, so rows follow later changes to it once the adapter
        // is told to refresh.
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_obdgo_bluetooth, parent, false);
        BluetoothDevice device = devices.get(position);
        boolean selected = device.getAddress().equals(selectedAddress);
        ((TextView) view.findViewById(R.id.device_name)).setText(device.getName());
        ((TextView) view.findViewById(R.id.device_address)).setText(device.getAddress());
        TextView state = view.findViewById(R.id.device_state);
        state.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A VciStatus of 1 shows the connected text; any other value shows the connecting text.
        state.setText(JNIConstant.VciStatus == 1 ? R.string.vci_blue_connect : R.string.blue_connecting);
        view.setSelected(selected);
        return view;
    }
}
