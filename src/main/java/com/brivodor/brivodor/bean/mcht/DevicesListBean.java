/*
 * Read-only page of device rows. No setter or constructor touches the fields, so they are filled
 * by reflection and read back through getters.
 */
package com.brivodor.brivodor.bean.mcht;

import java.util.List;

/**
 * One page of the merchant's devices.
 */
public class DevicesListBean {

    private int next;
    private List<DeviceBean> list;

    public int getNext() {
        return next;
    }

    public List<DeviceBean> getList() {
        return list;
    }

    /**
     * A device; activeAt is the activation timestamp, "0" when not activated.
     */
    public static class DeviceBean {
        private String devSn;
        private String deviceName;
        private String storeName;
        /**
         * Kept as text, and an unactivated device carries the string "0", so test it with
         * equals("0") rather than treating it as a number.
         */
        private String activeAt;

        public String getDevSn() {
            return devSn;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getActiveAt() {
            return activeAt;
        }
    }
}
