/*
 * Draws one card per device bound to a merchant: the bind time on top, then three labelled rows
 * for device type, serial number and store.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyMchtDeviceMesListBean;
import com.brivodor.brivodor.utils.StringUtils;
import com.brivodor.brivodor.widget.MindItemLayout;

import java.util.List;

public class ProxymchtDevicesMesAdapter extends BaseQuickAdapter<ProxyMchtDeviceMesListBean.ProxyMchtDeviceMesBean,BaseViewHolder> {

    public ProxymchtDevicesMesAdapter(int layoutResId, List<ProxyMchtDeviceMesListBean.ProxyMchtDeviceMesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyMchtDeviceMesListBean.ProxyMchtDeviceMesBean item) {
        // bindAt is turned into a string and formatted by StringUtils.timedate, then prefixed with
        // the bind-time label.
        helper.setText(R.id.time_value,"绑定时间 ："+ StringUtils.timedate(String.valueOf(item.getBindAt())));

        // Each row gets a fixed title and the matching item field as its right-hand text.
        // item_one, item_two and item_third must all be MindItemLayout views in the row layout, or
        // getView's result will not cast.
        MindItemLayout mindItemLayoutOne = helper.getView(R.id.item_one);
        mindItemLayoutOne.setItemTitleRes("设备类型");
        mindItemLayoutOne.setRight_tx(item.getDeviceName());

        MindItemLayout mindItemLayoutTwo = helper.getView(R.id.item_two);
        mindItemLayoutTwo.setItemTitleRes("设备编号");
        mindItemLayoutTwo.setRight_tx(item.getDevSn());

        MindItemLayout mindItemLayoutThird = helper.getView(R.id.item_third);
        mindItemLayoutThird.setItemTitleRes("绑定门店");
        mindItemLayoutThird.setRight_tx(item.getStoreName());
    }
}
