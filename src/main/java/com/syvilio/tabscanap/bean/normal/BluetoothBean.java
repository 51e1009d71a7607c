package com.syvilio.tabscanap.bean.normal;

/**
 * A Bluetooth device the user chose as the VCI: its name and address.
 */
public class BluetoothBean {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
