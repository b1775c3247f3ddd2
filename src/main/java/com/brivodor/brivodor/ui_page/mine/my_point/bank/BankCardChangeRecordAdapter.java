/*
 * Renders each bank card binding record as a list row showing the bank name, a masked card number,
 * the creation time and the status text, with extra rows for an audit message on some statuses.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.bank.BankBindStatusRecordListBean;
import com.brivodor.brivodor.utils.StringUtils;

public class BankCardChangeRecordAdapter extends BaseQuickAdapter<BankBindStatusRecordListBean.BankBindStatusRecord,BaseViewHolder> {
    public BankCardChangeRecordAdapter() {
        super(R.layout.item_money_package_child_record_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBindStatusRecordListBean.BankBindStatusRecord item) {
        helper.setText(R.id.user_mes_title,item.getBankName());
        helper.setTextColor(R.id.user_mes_title,getContext().getResources().getColor(R.color.color_333333));
        helper.getView(R.id.total_money).setVisibility(View.GONE);
        // Keeps only the last eight characters, shown as two groups of four. For
        // "1234567890123456" (length 16) the ranges are 8 to 12 and 12 onward, giving "**** 9012
        // 3456". A number shorter than eight characters makes substring throw.
        int one = item.getBankCardNo().length()-8;
        int two = item.getBankCardNo().length()-4;
        int three = item.getBankCardNo().length()-4;
        helper.setText(R.id.total_money_title,"**** "+item.getBankCardNo().substring(one,two)+" "+item.getBankCardNo().substring(three));
        helper.setText(R.id.record_time, StringUtils.timedate(String.valueOf(item.getCreatedAt())));
        helper.setText(R.id.consume_money,item.showStatus());
        // Status 3 or 6 switches the status text to the red color; the fail rows appear only when
        // the audit message is non-empty.
        if (item.getStatus() == 3 || item.getStatus() == 6) {
            helper.setTextColor(R.id.consume_money,getContext().getResources().getColor(R.color.color_F4333C));
            if (!TextUtils.isEmpty(item.getAuditMsg())) {
                helper.getView(R.id.fail_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.fail_mes).setVisibility(View.VISIBLE);
                helper.setText(R.id.fail_mes,item.getAuditMsg());

            } else {
                helper.getView(R.id.fail_title).setVisibility(View.GONE);
                helper.getView(R.id.fail_mes).setVisibility(View.GONE);
            }

        } else {
            // Every branch sets the fail rows' visibility explicitly, because row views are reused
            // and would otherwise keep an earlier record's state.
            helper.setTextColor(R.id.consume_money,getContext().getResources().getColor(R.color.color_theme));
            helper.getView(R.id.fail_title).setVisibility(View.GONE);
            helper.getView(R.id.fail_mes).setVisibility(View.GONE);
        }
    }
}
