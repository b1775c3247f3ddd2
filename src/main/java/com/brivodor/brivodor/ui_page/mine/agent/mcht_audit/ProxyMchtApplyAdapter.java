/*
 * Binds each merchant application row to its item views: creation time, merchant name and phone
 * number, with the action button shown.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.StringUtils;

import java.util.List;

public class ProxyMchtApplyAdapter extends BaseQuickAdapter<ProxyMchtAppListBean.ProxyMchtApplyBean, BaseViewHolder> {
    public ProxyMchtApplyAdapter(int layoutResId, List<ProxyMchtAppListBean.ProxyMchtApplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyMchtAppListBean.ProxyMchtApplyBean item) {
        // Visibility is set on every bind, so a recycled holder shows the button whatever state it
        // had before.
        helper.getView(R.id.click_btn).setVisibility(View.VISIBLE);
        //时间处理
        helper.setText(R.id.time_value, "创建时间:" + StringUtils.timedate(item.getCreateTime() + ""));
        helper.setText(R.id.name_value, item.getMerchantName());
        helper.setText(R.id.num_value, item.getPhoneNumber());
    }
}
