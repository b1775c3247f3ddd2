/*
 * Carries one page of the devices bound to a merchant: next for paging, and entries that give the
 * device name, serial, store name and bind time, all as Strings.
 */
package com.brivodor.brivodor.bean.agent;

import java.util.List;

/**
 * One page of the devices bound to a merchant.
 */
public class ProxyMchtDeviceMesListBean {

    private int next;
    private List<ProxyMchtDeviceMesBean> list;

    public int getNext() {
        return next;
    }

    public List<ProxyMchtDeviceMesBean> getList() {
        return list;
    }

    /**
     * A bound device; bindAt is a timestamp.
     */
    public static class ProxyMchtDeviceMesBean {
        private String deviceName;
        private String devSn;
        private String storeName;
        /**
         * The timestamp stays the String that was sent, and the class does no conversion. It is
         * null if it was left out.
         */
        private String bindAt;

        public String getDeviceName() {
            return deviceName;
        }

        public String getDevSn() {
            return devSn;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getBindAt() {
            return bindAt;
        }
    }
}
