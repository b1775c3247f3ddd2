/*
 * Holds one page of store search results: next for the following request, and a stores list. Each
 * store carries an id, a name, a distance and tags, all passed on as read.
 */
package com.brivodor.brivodor.bean;

import java.util.List;

/**
 * One page of store search results.
 */
public class SearchStoreBeans {

    private int next;
    private List<StoresBean> stores;

    public int getNext() {
        return next;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public static class StoresBean {
        private String storeId;
        private String storeName;
        private String distance;
        /**
         * May be null or empty; nothing here gives it a default.
         */
        private List<String> storeTags;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getDistance() {
            return distance;
        }

        public List<String> getStoreTags() {
            return storeTags;
        }
    }
}
