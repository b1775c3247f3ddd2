/*
 * Holds one page of the user's favourites: next for paging and a list of CollectBean entries. Each
 * entry carries both store fields and product fields, and its type decides which of them apply.
 * Getters return the fields exactly as read, with no defaults or checks.
 */
package com.brivodor.brivodor.bean;

import java.util.List;

/**
 * One page of the user's favourites.
 */
public class CollectStoreProdsBean {

    /**
     * An int, so it stays at Java's default of 0 when the answer leaves it out.
     */
    private int next;
    /**
     * Stays null if never set; nothing here swaps in an empty list, so check for null before
     * iterating.
     */
    private List<CollectBean> list;

    public int getNext() {
        return next;
    }

    public List<CollectBean> getList() {
        return list;
    }

    /**
     * A favourite: type 1 is a store, 2 a product, 3 a coupon product. per_consume "0" means no
     * average spend; score is a decimal string such as "4.5".
     */
    public static class CollectBean {
        private String id;
        /**
         * The kind of favourite, 1 to 3 as described above; the class does not check the range.
         */
        private int type;
        private String store_id;
        private String goods_id;
        private String store_name;
        private String goods_name;
        private String goods_active_price;
        private String pic_url;
        private String business_hours;
        /**
         * Kept as a String, so testing for "0" compares text, not numbers: "0.0" is not the same
         * string.
         */
        private String per_consume;
        /**
         * Needs parsing before it can be used as a number, e.g. Float.parseFloat("4.5") gives
         * 4.5f.
         */
        private String score;
        /**
         * May be null or empty; no default list is made here.
         */
        private List<String> store_tags;
        private String prodUseRules;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_active_price() {
            return goods_active_price;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public String getPer_consume() {
            return per_consume;
        }

        public String getScore() {
            return score;
        }

        public List<String> getStore_tags() {
            return store_tags;
        }

        public String getProdUseRules() {
            return prodUseRules;
        }
    }
}
