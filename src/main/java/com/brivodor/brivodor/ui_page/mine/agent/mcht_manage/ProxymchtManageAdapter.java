/*
 * Fills merchant list rows with the merchant's name, phone and formatted creation time. The where
 * string given at construction decides whether the row's action button is shown.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageListBean;
import com.brivodor.brivodor.utils.StringUtils;

import java.util.List;

public class ProxymchtManageAdapter extends BaseQuickAdapter<ProxyMchtManageListBean.ProxyMchtManageBean, BaseViewHolder> {

    private String where;

    public ProxymchtManageAdapter(int layoutResId, List<ProxyMchtManageListBean.ProxyMchtManageBean> data, String where) {
        super(layoutResId, data);
        this.where = where;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProxyMchtManageListBean.ProxyMchtManageBean myStoreOrderListBean) {
        // The button is made visible only when where equals this exact label, and where must not
        // be null or equals throws.
        if (where.equals("商户进件")) {
            baseViewHolder.getView(R.id.click_btn).setVisibility(View.VISIBLE);
        }
        // createTime is turned into a string, formatted by StringUtils.timedate and prefixed with
        // the creation-time label.
        baseViewHolder.setText(R.id.time_value,
                "创建时间:" + StringUtils.timedate(String.valueOf(myStoreOrderListBean.getCreateTime())));
        baseViewHolder.setText(R.id.name_value, myStoreOrderListBean.getMerchantName());
        baseViewHolder.setText(R.id.num_value, myStoreOrderListBean.getMerchantPhone());
    }

}
