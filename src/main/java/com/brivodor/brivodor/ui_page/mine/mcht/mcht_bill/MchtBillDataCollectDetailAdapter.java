/*
 * Renders one transaction row of a day's detail list. Each amount is signed by bill type, and the
 * date header is shown only above the first row.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MchtBillDataCollectDetailAdapter extends BaseQuickAdapter<BillCurrentData.BillItemBena, BaseViewHolder> {

    /**
     * A value of 1 (collection) prints amounts with a plus sign; any other value prints a minus
     * sign.
     */
    int billType = 1;
    public MchtBillDataCollectDetailAdapter(int layoutResId, List<BillCurrentData.BillItemBena> data,int billType) {
        super(layoutResId, data);
        this.billType = billType;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillCurrentData.BillItemBena billnfo) {

        // Only the row at position 0 shows the date header. Other rows hide it with GONE, which
        // also resets a recycled view that had shown it.
        if (holder.getPosition() == 0){
            holder.setText(R.id.current_time, StringUtils.timedate2(String.valueOf(billnfo.getPayedTime())));
            holder.getView(R.id.current_time).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.current_time).setVisibility(View.GONE);
        }
        holder.setText(R.id.pay_name_detail,billnfo.getPayWayName());

        holder.setText(R.id.bill_item_time,StringUtils.timedate3(String.valueOf(billnfo.getPayedTime())));
        // The amount is formatted as it is, with at least one integer digit and exactly two
        // decimals: 12.5 becomes 12.50 and 0.5 becomes 0.50. Unlike the daily summary, no division
        // by 100 is applied.
        DecimalFormat fnum = new DecimalFormat("######0.00");
        if (billType == 1){
            holder.setText(R.id.bill_money_item,"+"+fnum.format(billnfo.getTransAmount()));
        }else {
            holder.setText(R.id.bill_money_item,"-"+fnum.format(billnfo.getTransAmount()));
        }

        holder.setText(R.id.order_num_detail,billnfo.getOrderId());
    }
}
