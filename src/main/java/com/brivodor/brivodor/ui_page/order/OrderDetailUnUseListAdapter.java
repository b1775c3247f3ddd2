/*
 * Lists unused ticket numbers with two spaces after each group of four, and shows a row's divider
 * only when that ticket's status is 4.
 */
package com.brivodor.brivodor.ui_page.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderDetailBean;

public class OrderDetailUnUseListAdapter extends BaseQuickAdapter<OrderDetailBean.OrderBean.UnusedTicketListBean, BaseViewHolder> {

    int simpeStatus;
    public OrderDetailUnUseListAdapter(int simpeStatus) {
        super(R.layout.item_order_un_use);
        this.simpeStatus = simpeStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderBean.UnusedTicketListBean item) {
        // Two spaces are inserted here, unlike the other ticket lists, so ABCDEFGH becomes "ABCD
        // EFGH  ".
        helper.setText(R.id.order_code,
                item.getTicket_no().replaceAll("(.{4})","$1  "));

        // Shows the divider for status 4 and hides it otherwise, since holders are reused.
        if (item.getStatus() == 4){
            // setVisible(false) makes the divider invisible but keeps its space, so every row
            // keeps the same height.
            helper.setVisible(R.id.view_line,true);
        } else {
            helper.setVisible(R.id.view_line,false);
        }
    }
}
