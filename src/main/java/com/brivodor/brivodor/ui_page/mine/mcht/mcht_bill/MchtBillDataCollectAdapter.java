/*
 * Renders one row per day of bill totals: the date, the total amount as a currency string and the
 * number of orders.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.mcht.BillDetailDataList;

import java.text.DecimalFormat;

public class MchtBillDataCollectAdapter extends BaseQuickAdapter<BillDetailDataList.BillDayDataStatus, BaseViewHolder> {

    public MchtBillDataCollectAdapter() {
        super(R.layout.item_money_collect_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillDetailDataList.BillDayDataStatus billnfo) {

        holder.setText(R.id.money_collect_item_time,billnfo.getDate());
        // The total is divided by 100 in floating point and formatted to two decimals. For
        // example, a total of 12345 shows as ¥123.45 and a total of 5 shows as ¥0.05.
        holder.setText(R.id.money_collect_num,"¥"+new DecimalFormat("0.00").format((double)billnfo.getTotalAmount()/100));
        holder.setText(R.id.my_reward_num,billnfo.getOrderCount()+"笔");
        holder.getView(R.id.money_collect_item_layout).setTag(R.id.money_collect_item_layout);
    }
}
