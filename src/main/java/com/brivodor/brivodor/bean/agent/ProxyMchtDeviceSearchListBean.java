/*
 * Holds one page of devices an agent can choose from: next for paging, and entries that each have
 * an id, a name and a serial number.
 */
package com.brivodor.brivodor.bean.agent;

import java.util.List;

/**
 * One page of devices an agent can bind to a merchant.
 */
public class ProxyMchtDeviceSearchListBean {

    private int next;
    private List<ProxyMchtDeviceSearchBean> list;

    public int getNext() {
        return next;
    }

    public List<ProxyMchtDeviceSearchBean> getList() {
        return list;
    }

    public static class ProxyMchtDeviceSearchBean {
        /**
         * id and devSn are separate fields, and neither is derived from the other here.
         */
        private String id;
        private String deviceName;
        private String devSn;

        public String getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDevSn() {
            return devSn;
        }
    }
}
