/*
 * Renders each team member row from a MyTeamBean, inflating item_my_team_points_add for every row.
 * Name, phone and creation time are always shown; the level name appears only when the item's type
 * is 1.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.my_team.MyTeamListBean;

public class MyTeamContributionAdapter extends BaseQuickAdapter<MyTeamListBean.MyTeamBean, BaseViewHolder> {

    public MyTeamContributionAdapter() {
        super(R.layout.item_my_team_points_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.MyTeamBean item) {
        // Rows are recycled, so the else branch must hide the level view explicitly, or a reused
        // row would keep the previous item's level.
        if (item.getType() == 1) {
            helper.setVisible(R.id.member_level, true);
            helper.setText(R.id.member_level, item.getLevelName());
        } else {
            helper.setGone(R.id.member_level, true);
        }
        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_phone, item.getPhone());
        helper.setText(R.id.item_time, item.getCreated_at());
    }
}
