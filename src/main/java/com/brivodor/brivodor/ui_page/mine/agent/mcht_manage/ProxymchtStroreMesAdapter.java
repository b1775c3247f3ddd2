/*
 * Fills one store row from a ProxyMchtStoreMesBean each time BaseQuickAdapter binds it: a
 * creation-time line, then three MindItemLayout rows that each get a fixed title and the bean's
 * store name, merchant receipt ID or store address on the right.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyMchtStoreMesListBean;
import com.brivodor.brivodor.utils.StringUtils;
import com.brivodor.brivodor.widget.MindItemLayout;

import java.util.List;

public class ProxymchtStroreMesAdapter extends BaseQuickAdapter<ProxyMchtStoreMesListBean.ProxyMchtStoreMesBean, BaseViewHolder> {

    public ProxymchtStroreMesAdapter(int layoutResId, List<ProxyMchtStoreMesListBean.ProxyMchtStoreMesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyMchtStoreMesListBean.ProxyMchtStoreMesBean item) {
        // createTime is turned into a String before StringUtils.timedate formats it, and the
        // creation-time label is put in front.
        helper.setText(R.id.time_value,"创建时间:"+ StringUtils.timedate(String.valueOf(item.getCreateTime())));
        MindItemLayout item_one = (MindItemLayout) helper.getView(R.id.item_one);
        item_one.setItemTitleRes("门店名称");
        item_one.setRight_tx(item.getStoreName());
        MindItemLayout item_two = (MindItemLayout) helper.getView(R.id.item_two);
        item_two.setItemTitleRes("商户收单号");
        item_two.setRight_tx(item.getMerchantReceiptId());
        MindItemLayout item_third = (MindItemLayout) helper.getView(R.id.item_third);
        item_third.setItemTitleRes("门店地址");
        item_third.setRight_tx(item.getStoreAddress());
    }
}
