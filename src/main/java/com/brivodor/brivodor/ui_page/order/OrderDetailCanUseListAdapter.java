/*
 * Lists an order's unused ticket numbers in space-separated groups of four, hiding the divider on
 * the final row.
 */
package com.brivodor.brivodor.ui_page.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderDetailBean;

public class OrderDetailCanUseListAdapter extends BaseQuickAdapter <OrderDetailBean.OrderBean.UnusedTicketListBean, BaseViewHolder>{
    public OrderDetailCanUseListAdapter() {
        super(R.layout.item_order_can_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderBean.UnusedTicketListBean item) {
        // Only complete runs of four characters get a trailing space. ABCDEFGHIJ becomes "ABCD
        // EFGH IJ", and a length that is a multiple of four ends in a space.
        helper.setText(R.id.order_code, item.getTicket_no().replaceAll("(.{4})","$1 "));
        helper.setGone(R.id.view_line, helper.getPosition() == getData().size()-1);
    }
}
