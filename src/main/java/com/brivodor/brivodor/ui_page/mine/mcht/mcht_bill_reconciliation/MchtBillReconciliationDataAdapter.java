/*
 * Binds each reconciliation record to an item_money_collect_data row showing its date, receivable
 * amount and total order count.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;

import java.text.DecimalFormat;

public class MchtBillReconciliationDataAdapter extends BaseQuickAdapter<BillReconciliationDataList.BillReconciliationBean, BaseViewHolder> {
    public MchtBillReconciliationDataAdapter() {
        super(R.layout.item_money_collect_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillReconciliationDataList.BillReconciliationBean billReconciliationBean) {
        holder.setText(R.id.money_collect_item_time,billReconciliationBean.getDate());
        // The receivable amount is divided by 100.0 and printed with two decimals after ¥, so 250
        // shows as ¥2.50.
        holder.setText(R.id.money_collect_num,"¥"+new DecimalFormat("0.00").format(billReconciliationBean.getReceivableAmount()/100.0));
        // The total count is printed unchanged, with the 笔 unit appended.
        holder.setText(R.id.my_reward_num,String.valueOf(billReconciliationBean.getTotalOrderCount())+"笔");
        holder.getView(R.id.money_collect_item_layout).setTag(R.id.money_collect_item_layout);
    }
}
