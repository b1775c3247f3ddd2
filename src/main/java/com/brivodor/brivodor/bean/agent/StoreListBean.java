/*
 * Holds the merchant's stores as id and name pairs. CrossApp keeps them in mStoreBeanList, with
 * their names in mStoreNameList in the same order.
 */
package com.brivodor.brivodor.bean.agent;

import java.util.List;

/**
 * The merchant's stores, for the store pickers of the merchant console.
 */
public class StoreListBean {

    private List<StoreBean> list;

    public List<StoreBean> getList() {
        return list;
    }

    public static class StoreBean {
        private String id;
        private String name;

        public StoreBean() {
        }

        /**
         * Lets code build an entry without parsing. The no-argument constructor above stays for
         * creating an entry without values.
         */
        public StoreBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
