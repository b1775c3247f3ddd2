/*
 * Fills each row of the merchant review list from a ProxyReviewApplyBean. BaseQuickAdapter calls
 * convert for each bound row. convert hides the row's status badge, writes the formatted creation
 * time and short merchant name, then chooses the status text and the action button style from the
 * item's status code. Codes 1 and 2 get a filled gradient button, while 3 and every other code get
 * an outlined one.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.utils.StringUtils;

import java.util.List;

public class ProxymchtReviewChildMesAdapter extends BaseQuickAdapter<ProxyReviewApplyListBean.ProxyReviewApplyBean, BaseViewHolder> {


    /**
     * layoutResId is the row layout and must contain every id that convert touches; data may be
     * null.
     */
    public ProxymchtReviewChildMesAdapter(int layoutResId, @Nullable List<ProxyReviewApplyListBean.ProxyReviewApplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyReviewApplyListBean.ProxyReviewApplyBean item) {
        helper.getView(R.id.item_status).setVisibility(View.GONE);
        // createTime is passed to timedate in its string form.
        helper.setText(R.id.time_value, StringUtils.timedate(String.valueOf(item.getCreateTime())));
        helper.setText(R.id.name_value, item.getMerchantSimpleName());

        // Every branch sets the text and colour of both status_value and click_btn, plus the
        // button background. Rows are recycled, so any property left unset would keep the previous
        // item's look.
        if (item.getStatus() == 1) {//未提交
            helper.setText(R.id.status_value, "暂无商户收单号");
            helper.setTextColor(R.id.status_value, getContext().getResources().getColor(R.color.color_999999));
            helper.setText(R.id.click_btn, "操作");
            helper.setTextColor(R.id.click_btn, getContext().getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_gradient);
        } else if (item.getStatus() == 2) {//审核不通过
            helper.setText(R.id.click_btn, "操作");
            helper.setTextColor(R.id.click_btn, getContext().getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_gradient);
            // The remark value is placed in front of a fixed suffix, so a remark of "3" shows as
            // "3" followed by that suffix.
            helper.setText(R.id.status_value, item.getRemark() + "条信息未通过");
            helper.setTextColor(R.id.status_value, getContext().getResources().getColor(R.color.color_F4333C));
        } else if (item.getStatus() == 3) {//审核中
            helper.setText(R.id.click_btn, "查看");
            helper.setTextColor(R.id.click_btn, getContext().getResources().getColor(R.color.color_theme_sun9));
            helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_stroke);
            helper.setText(R.id.status_value, "暂无商户收单号");
            helper.setTextColor(R.id.status_value, getContext().getResources().getColor(R.color.color_999999));
        } else {
            helper.setText(R.id.click_btn, "查看");
            helper.setTextColor(R.id.click_btn, getContext().getResources().getColor(R.color.color_theme_sun9));
            helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_stroke);
            helper.setText(R.id.status_value, item.getMerchantReceiptId());
            helper.setTextColor(R.id.status_value, getContext().getResources().getColor(R.color.color_666666));
        }


    }
}
