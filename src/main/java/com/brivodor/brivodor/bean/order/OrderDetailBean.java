/*
 * Read-only holder for one order's detail view, built from three parts: the order with its
 * payment, address and coupon codes, the goods bought, and the store. Nothing here sets a field,
 * so values are filled by reflection and read through getters. getPayWayName is the only member
 * that computes anything, turning the numeric pay_way into a display label.
 */
package com.brivodor.brivodor.bean.order;

import java.util.List;

/**
 * One order with its goods and store.
 */
public class OrderDetailBean {

    private OrderBean order;
    private GoodsBean goods;
    private StoreBean store;

    public OrderBean getOrder() {
        return order;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public StoreBean getStore() {
        return store;
    }

    public static class OrderBean {
        private String order_id;
        private String order_no;
        /**
         * simple_status and status are kept as separate raw ints, and this class maps neither of
         * them to a meaning.
         */
        private int simple_status;
        private int status;
        private int pay_way;
        /**
         * Amounts and times are strings as received, so format or parse them where they are shown.
         */
        private String payed_amount;
        private String payed_time;
        private String third_order_id;
        private String total_amount;
        private int buy_count;
        private String user_phone;
        /**
         * Check addr for null before use, because a reflective parser leaves it null when the key
         * is missing.
         */
        private AddrBean addr;
        /**
         * The order carries its own coupon-code lists with nested types distinct from
         * OrderCouponBean's, and the unused entries here also carry a status.
         */
        private List<UnusedTicketListBean> unused_ticket_list;
        private List<UsedTicketListBean> used_ticket_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getSimple_status() {
            return simple_status;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_way() {
            return pay_way;
        }

        /**
         * pay_way 1 is WeChat, 2 Alipay, anything else UnionPay.
         */
        public String getPayWayName() {
            // For example, pay_way 2 gives the Alipay label, while 0, 3 or any unexpected value
            // falls through to the UnionPay label. A new payment way would show as UnionPay until
            // a branch is added here.
            if (pay_way == 1) {
                return "微信支付";
            } else if (pay_way == 2) {
                return "支付宝支付";
            }
            return "银联支付";
        }

        public String getPayed_amount() {
            return payed_amount;
        }

        public String getPayed_time() {
            return payed_time;
        }

        public String getThird_order_id() {
            return third_order_id;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public AddrBean getAddr() {
            return addr;
        }

        public List<UnusedTicketListBean> getUnused_ticket_list() {
            return unused_ticket_list;
        }

        public List<UsedTicketListBean> getUsed_ticket_list() {
            return used_ticket_list;
        }

        public static class AddrBean {
            private String receiver;
            private String address_desc;

            public String getReceiver() {
                return receiver;
            }

            public String getAddress_desc() {
                return address_desc;
            }
        }

        /**
         * A code not used yet; status 4 means expired.
         */
        public static class UnusedTicketListBean {
            private String ticket_no;
            /**
             * Compare with 4 to show a code as expired rather than usable. No other value has a
             * stated meaning here.
             */
            private int status;

            public String getTicket_no() {
                return ticket_no;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class UsedTicketListBean {
            private String ticket_no;

            public String getTicket_no() {
                return ticket_no;
            }
        }
    }

    /**
     * type 1 set product, 2 coupon product, 3 shipped product. single_client_buy_limit -1 means no
     * limit; use_date is [start, end]; use_hours is "from,to".
     */
    public static class GoodsBean {
        private String id;
        private String name;
        private int type;
        private String top_pic_url;
        private String active_price;
        private int sales_count;
        /**
         * Check for -1 before comparing a count against this limit. Otherwise any count of 0 or
         * more exceeds -1 and every purchase would look over the limit.
         */
        private int single_client_buy_limit;
        private boolean is_order;
        /**
         * Two entries are expected, start then end, so index 0 is the first usable date and index
         * 1 the last. Check the size before indexing.
         */
        private List<String> use_date;
        private String use_days;
        /**
         * A single string such as "09:00,18:00", so splitting on the comma gives the from and to
         * times.
         */
        private String use_hours;
        private String notes;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getTop_pic_url() {
            return top_pic_url;
        }

        public String getActive_price() {
            return active_price;
        }

        public int getSales_count() {
            return sales_count;
        }

        public int getSingle_client_buy_limit() {
            return single_client_buy_limit;
        }

        public boolean isIs_order() {
            return is_order;
        }

        public List<String> getUse_date() {
            return use_date;
        }

        public String getUse_days() {
            return use_days;
        }

        public String getUse_hours() {
            return use_hours;
        }

        public String getNotes() {
            return notes;
        }
    }

    /**
     * Store shown on the detail page, with every field a plain string as received.
     */
    public static class StoreBean {
        private String id;
        private String name;
        private String address;
        private String business_hours;
        private String contact_phone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public String getContact_phone() {
            return contact_phone;
        }
    }
}
