/*
 * Carries one page of the agent's devices together with total. total can differ from the size of
 * list, because list holds only this page while total counts every match. ProxyMindDeviceBean is
 * Serializable, so one device can be passed in an Intent or Bundle as a single object.
 */
package com.brivodor.brivodor.bean.agent;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the agent's own devices; total counts all that match.
 */
public class ProxyMindDevicesListBean {

    private int next;
    private int total;
    private List<ProxyMindDeviceBean> list;

    public int getNext() {
        return next;
    }

    public int getTotal() {
        return total;
    }

    public List<ProxyMindDeviceBean> getList() {
        return list;
    }

    /**
     * A device; bindStatus 1 means bound to bindMerchant since bindAt (a timestamp).
     */
    public static class ProxyMindDeviceBean implements Serializable {
        private String id;
        private String devSn;
        private String deviceName;
        /**
         * An int, so it reads as 0 when left out. 0 is not 1, so such a device counts as unbound
         * under the rule above. bindMerchant and bindAt may then be null.
         */
        private int bindStatus;
        private String bindMerchant;
        private String bindAt;

        public String getId() {
            return id;
        }

        public String getDevSn() {
            return devSn;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public String getBindMerchant() {
            return bindMerchant;
        }

        public String getBindAt() {
            return bindAt;
        }
    }
}
