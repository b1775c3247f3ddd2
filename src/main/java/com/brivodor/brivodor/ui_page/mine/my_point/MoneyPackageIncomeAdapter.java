/*
 * Draws each bonus income record as a row: its date flag and the added bonus behind a plus sign.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.UserBonusIncomeListBean;

/**
 * 我的收益适配器
 */
public class MoneyPackageIncomeAdapter extends BaseQuickAdapter<UserBonusIncomeListBean.UserBonusIncome, BaseViewHolder> {


    public MoneyPackageIncomeAdapter() {
        super(R.layout.item_money_package_child_record_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBonusIncomeListBean.UserBonusIncome item) {
        helper.setText(R.id.time_value, item.getDateflag());
        // The amount is joined to "+", so an addon bonus of 12 shows as "+12".
        helper.setText(R.id.consume_money, "+"+item.getAddonBonus());
    }
}
