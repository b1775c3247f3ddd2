package com.brivodor.brivodor.bean.agent;

import java.util.List;

/**
 * The device types, for the device-type pickers; type is the numeric type code as a String.
 */
public class SearchDeviceListBean {

    private List<DeviceTypeBean> list;

    public List<DeviceTypeBean> getList() {
        return list;
    }

    public static class DeviceTypeBean {
        private String type;
        private String name;

        public DeviceTypeBean() {
        }

        public DeviceTypeBean(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
