/*
 * Draws each promotion bonus entry as a row of its date flag and total bonus, both shown as given.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.MyBonusListBean;

/**
 * 推广收益适配器
 */
public class MyPromoteDataAdapter extends BaseQuickAdapter<MyBonusListBean.BonusList, BaseViewHolder> {


    public MyPromoteDataAdapter() {
        super(R.layout.item_mypromote_collect_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBonusListBean.BonusList item) {
        helper.setText(R.id.time, item.getDate_flag());
        helper.setText(R.id.point, item.getTotal_bonus());
    }
}
