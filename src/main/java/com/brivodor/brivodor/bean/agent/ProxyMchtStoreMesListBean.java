/*
 * Holds one page of a merchant's stores: next for paging, and entries with a name, receipt id,
 * address and creation time. Each is a String taken as read.
 */
package com.brivodor.brivodor.bean.agent;

import java.util.List;

/**
 * One page of a merchant's stores.
 */
public class ProxyMchtStoreMesListBean {

    private int next;
    private List<ProxyMchtStoreMesBean> list;

    public int getNext() {
        return next;
    }

    public List<ProxyMchtStoreMesBean> getList() {
        return list;
    }

    /**
     * A store; createTime is a timestamp.
     */
    public static class ProxyMchtStoreMesBean {
        private String storeName;
        private String merchantReceiptId;
        private String storeAddress;
        /**
         * A timestamp String. Turning it into a date needs parsing, which this class does not do,
         * and a value left out stays null.
         */
        private String createTime;

        public String getStoreName() {
            return storeName;
        }

        public String getMerchantReceiptId() {
            return merchantReceiptId;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
