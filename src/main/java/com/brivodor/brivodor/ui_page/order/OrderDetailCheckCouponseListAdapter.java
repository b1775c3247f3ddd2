/*
 * Lists used ticket numbers from a coupon check, each split into groups of four.
 */
package com.brivodor.brivodor.ui_page.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderCouponBean;

public class OrderDetailCheckCouponseListAdapter extends BaseQuickAdapter<OrderCouponBean.UsedTicketListBean, BaseViewHolder> {

    public OrderDetailCheckCouponseListAdapter() {
        super(R.layout.item_check_had_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCouponBean.UsedTicketListBean item) {
        // ABCDEFGH becomes "ABCD EFGH " with a trailing space. A null ticket number throws
        // NullPointerException.
        helper.setText(R.id.order_code, item.getTicket_no().replaceAll("(.{4})","$1 "));
    }
}
