package com.syvilio.tabscanap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.bean.normal.BluetoothBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import bluetooth.BluetoothSessionHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothConnectorTest {

    @Test
    public void connectingToTheBondedAdapterMarksTheVciConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("OBD VCI");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothBean bean = new BluetoothBean();
        bean.setAddress("00:11:22:33:44:55");
        bean.setName("OBD VCI");
        BluetoothSessionHolder.setBluetoothBean(bean);
        BluetoothConnector.context = RuntimeEnvironment.getApplication();

        assertTrue(BluetoothConnector.ensureConnected());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, JNIConstant.VciStatus);
        Vci vci = DiagnosticViewModel.getInstance().getVciLiveData().getValue();
        assertEquals(1, vci.VciStatus);
        assertTrue(BluetoothConnector.socket.isConnected());
    }
}
