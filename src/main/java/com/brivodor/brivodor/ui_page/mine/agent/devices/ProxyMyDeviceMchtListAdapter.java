/*
 * Lists merchants in the picker, showing each merchant's name and phone number in one row.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;

import java.util.List;

public class ProxyMyDeviceMchtListAdapter extends BaseQuickAdapter<ProxyMerchantListBean.MerchantBean, BaseViewHolder> {


    public ProxyMyDeviceMchtListAdapter(int layoutResId, @Nullable List<ProxyMerchantListBean.MerchantBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each visible row; the row layout must contain item_mcht_name and item_mcht_num.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProxyMerchantListBean.MerchantBean item) {
        helper.setText(R.id.item_mcht_name,item.getMerchantName());
        helper.setText(R.id.item_mcht_num, item.getMerchantPhone());
    }
}
