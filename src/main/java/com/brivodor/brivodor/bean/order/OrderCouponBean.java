/*
 * Read-only coupon-code view of one order, split into unused and used lists that hold only the
 * code text. Fields are filled by reflection and stay null when their key is absent.
 */
package com.brivodor.brivodor.bean.order;

import java.util.List;

/**
 * The coupon codes of one order.
 */
public class OrderCouponBean {

    private String order_desc;
    private String goods_end_at;
    /**
     * Unused and used codes are separate nested types with the same single field, so one list
     * cannot be assigned to the other without converting.
     */
    private List<UnusedTicketListBean> unused_ticket_list;
    private List<UsedTicketListBean> used_ticket_list;

    public String getOrder_desc() {
        return order_desc;
    }

    public String getGoods_end_at() {
        return goods_end_at;
    }

    public List<UnusedTicketListBean> getUnused_ticket_list() {
        return unused_ticket_list;
    }

    public List<UsedTicketListBean> getUsed_ticket_list() {
        return used_ticket_list;
    }

    public static class UnusedTicketListBean {
        private String ticket_no;

        public String getTicket_no() {
            return ticket_no;
        }
    }

    public static class UsedTicketListBean {
        private String ticket_no;

        public String getTicket_no() {
            return ticket_no;
        }
    }
}
