package vci;

import androidx.lifecycle.Observer;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.obdgo.A1BluetoothFragment;

/**
 * Redraws the Bluetooth dialog's device list when the VCI's link changes, so the chosen device
 * shows whether it is connected.
 */
public final class DiagnosticObserver implements Observer<Vci> {
    public final A1BluetoothFragment fragment;

    public DiagnosticObserver(A1BluetoothFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Vci vci) {
        if (vci != null && vci.state == Vci.State.VciStatus && fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
