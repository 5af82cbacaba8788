// Small working replacement of Connect SDK's ConnectableDevice, written from its callers.
package com.connectsdk.device;

/** A TV found by discovery: its description's friendly name and the address that answered. */
public class ConnectableDevice {
    private final String friendlyName;
    private final String ipAddress;

    public ConnectableDevice(String friendlyName, String ipAddress) {
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
    }

    public String getFriendlyName() { return friendlyName; }

    public String getIpAddress() { return ipAddress; }
}
