/*
 * Holds one page of the hot list. Because each entry implements MultiItemEntity, one multi-type
 * adapter from the BaseRecyclerViewAdapterHelper library can show every entry. The adapter asks
 * getItemType which layout to use, and that method folds the three entry kinds into two card
 * layouts. Paging moves on through next.
 */
package com.brivodor.brivodor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of hot stores and products. next is the next page number, 0 when there is none.
 */
public class HotStoreOrProdsList {

    private int next;
    private List<StoreProListBean> list;

    public int getNext() {
        return next;
    }

    public List<StoreProListBean> getList() {
        return list;
    }

    /**
     * type 1 is a store, 2 a product, 3 a coupon product. Stores use the store card (item type 1),
     * both product kinds the product card (item type 2).
     */
    public static class StoreProListBean implements MultiItemEntity {
        private int type;
        private String storeId;
        private String prodId;
        private String storeName;
        private String prodMame;
        /**
         * The field name is kept as it stands. Both prices are Strings, so they must be parsed
         * before any arithmetic.
         */
        private String prodPrice;
        private String prodOriginalPrice;
        private String prodUseRules;
        private List<String> tags;
        private String perConsumption;
        private String score;
        private String distance;
        /**
         * An int, so it reads as 0 when the answer leaves it out.
         */
        private int salesCounts;
        private String picUrl;

        /**
         * The adapter calls this for each row to pick its layout. Type 1 gives 1, and types 2 and
         * 3 give 2. A type of 0, left when it was never set, also gives 2, and so does any other
         * value, because every value except 1 falls to 2.
         */
        @Override
        public int getItemType() {
            return type == 1 ? 1 : 2;
        }

        public int getType() {
            return type;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getProdId() {
            return prodId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getProdMame() {
            return prodMame;
        }

        public String getProdPrice() {
            return prodPrice;
        }

        public String getProdOriginalPrice() {
            return prodOriginalPrice;
        }

        public String getProdUseRules() {
            return prodUseRules;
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

        public String getPicUrl() {
            return picUrl;
        }
    }
}
