/*
 * Draws each exchange record as a row whose sign, title color and failure-reason lines are chosen
 * by the record's showTitle text. The two pending titles show a minus amount in the theme color
 * with the failure lines hidden. The failure title shows a plus amount in red, with the reason
 * lines shown only when errMsg is non-empty. Any other title shows a minus amount in dark text.
 * The date flag is set in all cases.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.UserBonusApplyListBean;

/**
 * 兑换明细适配器
 */
public class MoneyPackageWithDrawAdapter extends BaseQuickAdapter<UserBonusApplyListBean.UserBonusApply, BaseViewHolder> {


    public MoneyPackageWithDrawAdapter() {
        super(R.layout.item_money_package_child_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBonusApplyListBean.UserBonusApply item) {
        helper.setText(R.id.user_mes_title, item.showTitle());
        // showTitle must not return null here, since equals is called on its result.
        if (item.showTitle().equals("审核中") || item.showTitle().equals("兑换中")){
            helper.setTextColor(R.id.user_mes_title, getContext().getResources().getColor(R.color.color_theme));
            helper.setText(R.id.consume_money, "-"+item.getCasherBonus());
            // Every branch sets the visibility of both failure views, because rows are recycled.
            // Without this, a reused failure row would keep showing its old reason.
            helper.getView(R.id.fail_title).setVisibility(View.GONE);
            helper.getView(R.id.fail_mes).setVisibility(View.GONE);
        }else if (item.showTitle().equals("兑换失败")){
            // For example, a failed record with a casher bonus of 50 and an empty errMsg shows
            // "+50" in red with both failure views gone.
            helper.setText(R.id.consume_money, "+"+item.getCasherBonus());
            helper.setTextColor(R.id.user_mes_title, getContext().getResources().getColor(R.color.color_F4333C));
            if (!TextUtils.isEmpty(item.getErrMsg())){
                helper.getView(R.id.fail_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.fail_mes).setVisibility(View.VISIBLE);
                helper.setText(R.id.fail_mes,item.getErrMsg());
            }else {
                helper.getView(R.id.fail_title).setVisibility(View.GONE);
                helper.getView(R.id.fail_mes).setVisibility(View.GONE);
            }
        }else {
            helper.setText(R.id.consume_money, "-"+item.getCasherBonus());
            helper.setTextColor(R.id.user_mes_title, getContext().getResources().getColor(R.color.color_333333));
            helper.getView(R.id.fail_title).setVisibility(View.GONE);
            helper.getView(R.id.fail_mes).setVisibility(View.GONE);
        }

        helper.setText(R.id.record_time, item.getDateflag());
    }
}
