/*
 * Lists an order's unused coupon codes, one row per code, with each code split into groups of four
 * characters.
 */
package com.brivodor.brivodor.ui_page.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderCouponBean;

public class OrderCouponCanUseListAdapter extends BaseQuickAdapter<OrderCouponBean.UnusedTicketListBean,BaseViewHolder> {
    public OrderCouponCanUseListAdapter() {
        super(R.layout.item_order_can_use);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCouponBean.UnusedTicketListBean bean) {
        // 券码每四位加一个空格
        String ticket_no = bean.getTicket_no().replaceAll("(.{4})", "$1 ");
        holder.setText(R.id.order_code,ticket_no);
    }
}
