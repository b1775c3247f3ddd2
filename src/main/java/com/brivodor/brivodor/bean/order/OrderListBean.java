/*
 * Read-only page of order rows. Each row is Serializable so it can be handed to another screen in
 * an Intent, and all fields are filled by reflection since nothing sets them.
 */
package com.brivodor.brivodor.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListBean {

    private int next;
    private List<OrderBean> list;

    public int getNext() {
        return next;
    }

    public List<OrderBean> getList() {
        return list;
    }

    /**
     * One order row. goods_type 3 is a shipped product (no coupon codes); the counts are coupon codes.
     */
    public static class OrderBean implements Serializable {
        private String order_id;
        private int simple_status;
        private int status;
        /**
         * Check for 3 before showing coupon-code counts, because a shipped product has no codes
         * and the used, unused, expired and refund counts do not apply.
         */
        private int goods_type;
        private String order_desc;
        private String store_name;
        private String top_pic_url;
        private String total_amount;
        /**
         * Times and total_amount stay as text, so callers format or parse them for display.
         */
        private String buy_at;
        private String goods_end_at;
        /**
         * Each count is stored as received, and nothing here ties the code counts to buy_count, so
         * show each one as given.
         */
        private int buy_count;
        private int used_count;
        private int un_used_count;
        private int expired_count;
        private int refund_count;

        public String getOrder_id() {
            return order_id;
        }

        public int getSimple_status() {
            return simple_status;
        }

        public int getStatus() {
            return status;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getOrder_desc() {
            return order_desc;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getTop_pic_url() {
            return top_pic_url;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getBuy_at() {
            return buy_at;
        }

        public String getGoods_end_at() {
            return goods_end_at;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public int getUsed_count() {
            return used_count;
        }

        public int getUn_used_count() {
            return un_used_count;
        }

        public int getExpired_count() {
            return expired_count;
        }

        public int getRefund_count() {
            return refund_count;
        }
    }
}
