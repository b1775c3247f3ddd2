/*
 * Holds one page of stores together with next for the page after it. Neither class has setters or
 * a constructor that sets fields, so each field keeps its default, null or 0, unless it is set
 * reflectively. Score, distance and perConsumption stay as text, exactly as received.
 */
package com.brivodor.brivodor.ui_page.nearby.presenter;

import java.util.List;

/**
 * One page of the stores of a category. A store has the fields of the store card of
 * HotStoreOrProdsList; perConsumption "0" means no average spend.
 */
public class CategoryStoreBeans {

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
        private String picUrl;
        private List<String> tags;
        private String perConsumption;
        private String score;
        private String distance;
        /**
         * The only numeric store field, so it reads as 0 when it is absent.
         */
        private int salesCounts;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getPerConsumption() {
            return perConsumption;
        }

        public String getScore() {
            return score;
        }

        public String getDistance() {
            return distance;
        }

        public int getSalesCounts() {
            return salesCounts;
        }
    }
}
