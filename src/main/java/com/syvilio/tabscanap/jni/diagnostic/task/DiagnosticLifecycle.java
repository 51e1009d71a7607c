package com.syvilio.tabscanap.jni.diagnostic.task;

import androidx.lifecycle.MutableLiveData;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

/**
 * The VCI's state as the screens observe it.
 */
public class DiagnosticLifecycle extends MutableLiveData<Vci> {

    /**
     * Tells the observers, from any thread, that the VCI's status or voltage changed: the values
     * are taken from JNIConstant.
     */
    public void post(Vci.State state) {
        Vci vci = new Vci();
        vci.VciStatus = JNIConstant.VciStatus;
        vci.VciVoltage = JNIConstant.voltage;
        vci.state = state;
        postValue(vci);
    }
}
