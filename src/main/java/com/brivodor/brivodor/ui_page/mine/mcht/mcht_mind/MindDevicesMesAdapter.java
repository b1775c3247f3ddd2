/*
 * Fills each device row with its name, SN and store name from DevicesListBean.DeviceBean.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.mcht.DevicesListBean;

public class MindDevicesMesAdapter extends BaseQuickAdapter<DevicesListBean.DeviceBean, BaseViewHolder> {

    public MindDevicesMesAdapter() {
        super(R.layout.item_mcht_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesListBean.DeviceBean item) {
        // The row layout's merchant ids are reused here to hold the device fields.
        helper.setText(R.id.item_mcht_name, item.getDeviceName());
        helper.setText(R.id.item_mcht_num, item.getDevSn());
        helper.setText(R.id.mcht_user_manager_name, item.getStoreName());
    }
}
