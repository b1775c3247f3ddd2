/*
 * Renders each promotion bonus entry into one list row, with a layout chosen by the category code
 * given at construction.
 */
package com.brivodor.brivodor.ui_page.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.MyPromoteDivideListBean;

public class MyPromoteDividedDataAdapter extends BaseQuickAdapter<MyPromoteDivideListBean.MyPromoteDivideBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in convert. Views
     * hidden for type 6 therefore never need restoring on recycled rows.
     */
    private int type;

    public MyPromoteDividedDataAdapter(int type) {
        super(R.layout.item_my_promote_divided_status);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPromoteDivideListBean.MyPromoteDivideBean item) {
        // Type 6 shows the creation time in the order-number slot and a plus-prefixed amount in
        // the theme color, and it hides the status and time views.
        if (type == 6) {
            helper.setText(R.id.item_order_num, item.getCreated_at());
            helper.setText(R.id.item_name, item.getBonus_source_name());
            helper.setVisible(R.id.item_value, true);
            helper.setVisible(R.id.item_status, false);
            helper.setVisible(R.id.item_time, false);
            helper.setTextColor(R.id.item_value, getContext().getResources().getColor(R.color.color_theme));
            helper.setText(R.id.item_value, "+" + item.getOrder_amount());
        } else {
            helper.setText(R.id.item_name, item.getBonus_source_name());
            helper.setText(R.id.item_order_num, item.getOrder_no());
            helper.setText(R.id.item_status, item.getOrderTypeName());
            // order_type 1 gets the theme color; any other value gets the refund color.
            if (item.getOrder_type() == 1) {
                helper.setTextColor(R.id.item_value, getContext().getResources().getColor(R.color.color_theme));
            } else {
                helper.setTextColor(R.id.item_value, getContext().getResources().getColor(R.color.refund_color));
            }
            helper.setText(R.id.item_value, "¥" + item.getOrder_amount());
            helper.setText(R.id.item_time, item.getCreated_at());
        }
    }
}
