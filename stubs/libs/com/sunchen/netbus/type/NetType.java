// Stand-in for NetStatusBus (com.sunchen.netbus), written for this project.
package com.sunchen.netbus.type;

/** The kind of connection the device has now. */
public enum NetType {
    WIFI,
    MOBILE,
    OTHER,
    NONE
}
