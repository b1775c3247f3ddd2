/*
 * Fills each row of the device search list with a device's name and serial number, taken from
 * ProxyMchtDeviceSearchBean items, using the row layout given to the constructor.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyMchtDeviceSearchListBean;

import java.util.List;

public class ProxymchtDeviceSearchAdapter extends BaseQuickAdapter<ProxyMchtDeviceSearchListBean.ProxyMchtDeviceSearchBean,BaseViewHolder> {

    public ProxymchtDeviceSearchAdapter(int layoutResId, List<ProxyMchtDeviceSearchListBean.ProxyMchtDeviceSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyMchtDeviceSearchListBean.ProxyMchtDeviceSearchBean item) {
        // device_value shows the device name and device_num_value the serial; both ids must exist
        // in the constructor's layout.
        helper.setText(R.id.device_value,item.getDeviceName());
        helper.setText(R.id.device_num_value,item.getDevSn());
    }
}
