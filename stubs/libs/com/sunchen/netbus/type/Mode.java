// Stand-in for NetStatusBus (com.sunchen.netbus), written for this project.
package com.sunchen.netbus.type;

/** Which changes a subscriber method hears of: all (AUTO) or only those to one NetType. */
public enum Mode {
    AUTO,
    WIFI,
    MOBILE,
    NONE
}
