package com.syvilio.tabscanap.bean.event;

/**
 * The VCI as the screens see it: connection status (1 connected, 0 not), supply voltage, and which
 * of the two changed last.
 */
public class Vci {
    public enum State {
        VciStatus, VciVoltage
    }

    public int VciStatus;
    public double VciVoltage;
    public State state = State.VciStatus;
}
