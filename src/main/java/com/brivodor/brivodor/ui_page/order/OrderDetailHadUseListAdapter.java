/*
 * Lists an order's used ticket numbers, each shown in space-separated groups of four.
 */
package com.brivodor.brivodor.ui_page.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderDetailBean;

public class OrderDetailHadUseListAdapter extends BaseQuickAdapter<OrderDetailBean.OrderBean.UsedTicketListBean, BaseViewHolder> {

    public OrderDetailHadUseListAdapter() {
        super(R.layout.item_order_had_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderBean.UsedTicketListBean item) {
        // Only complete groups get a space, so ABCDEF becomes "ABCD EF".
        helper.setText(R.id.order_code, item.getTicket_no().replaceAll("(.{4})","$1 "));
    }
}
