package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import java.io.IOException;

import app.listener.AppInitTask;
import config.AppState;
import io.reactivex.rxjava3.core.Observable;

/**
 * Connect thread of BluetoothConnector: connects the socket it prepared, marks the VCI up or down
 * (reading a linked VCI's identity), tells the observers, then clears readerRunning so the waiting
 * caller goes on.
 */
public final class SocketReadRunnable implements Runnable {

    @Override
    public void run() {
        try {
            BluetoothConnector.socket.connect();
            JNIConstant.VciStatus = 1;
            AppState.vciReady = true;
            // The adapter's serial and check code are read before the observers hear of the link.
            Observable.create(new AppInitTask(4)).subscribe();
        } catch (IOException e) {
            e.printStackTrace();
            JNIConstant.VciStatus = 0;
            AppState.vciReady = false;
        } finally {
            DiagnosticViewModel.getInstance().getVciLiveData().post(Vci.State.VciStatus);
            BluetoothConnector.readerRunning = false;
        }
    }
}
