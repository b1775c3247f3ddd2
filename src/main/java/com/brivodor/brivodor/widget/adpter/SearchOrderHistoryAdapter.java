/*
 * Shows each order from search history as a flow_item cell whose text is the order's store name.
 */
package com.brivodor.brivodor.widget.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderListBean;

public class SearchOrderHistoryAdapter extends BaseQuickAdapter<OrderListBean.OrderBean, BaseViewHolder> {

    public SearchOrderHistoryAdapter() {
        super(R.layout.flow_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.OrderBean item) {
        // The label is read from getStore_name() on the order bean.
        holder.setText(R.id.flow_text, item.getStore_name());
    }
}
