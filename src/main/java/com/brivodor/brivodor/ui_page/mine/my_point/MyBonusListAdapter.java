/*
 * Draws each team bonus entry as a title, a total, and up to three labelled reward lines chosen by
 * the entry's type. Type 5 shows the platform-order and cashier-order rewards and hides the third
 * line. Every other type shows own and team rewards. Only type 6 adds the third, role reward line.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;

/**
 * 我的团队适配器
 */
public class MyBonusListAdapter extends BaseQuickAdapter<MyHuimiPointsEvent.BonusListBean, BaseViewHolder> {


    public MyBonusListAdapter() {
        super(R.layout.item_promotion_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHuimiPointsEvent.BonusListBean item) {

        helper.setText(R.id.title_value, item.getTypeName());
        helper.setText(R.id.point_num, item.getTotal_bonus());

        // For example, type 5 with an mcht order bonus of 3 shows "+3" on the first line and hides
        // the third line.
        if (item.getType() == 5){
            helper.setText(R.id.reward1, "平台订单奖励");
            helper.setText(R.id.reward1_value, "+"+item.getMcht_order_bonus());
            helper.setText(R.id.reward2, "收银订单奖励");
            helper.setText(R.id.reward2_value, "+"+item.getReceipt_order_bonus());
            helper.setGone(R.id.reward3, true);
            helper.setGone(R.id.reward3_value, true);
        }else {
            helper.setText(R.id.reward1, "我的奖励");
            helper.setText(R.id.reward1_value, "+"+item.getDi_bonus());

            helper.setText(R.id.reward2, "团队奖励");
            helper.setText(R.id.reward2_value, "+"+item.getIn_di_bonus());

            if (item.getType() == 6){
                // setVisible is called before filling the third line because a recycled row may
                // have had it set gone by another type.
                helper.setVisible(R.id.reward3, true);
                helper.setVisible(R.id.reward3_value, true);
                helper.setText(R.id.reward3, "角色奖励");
                helper.setText(R.id.reward3_value, "+"+item.getExtra_bonus());
            }else {
                // Both the label and value of the third line are hidden, so types other than 5 and
                // 6 show just two reward lines.
                helper.setGone(R.id.reward3, true);
                helper.setGone(R.id.reward3_value, true);
            }



        }


    }
}
