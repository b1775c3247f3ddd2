/*
 * Fills each device row in a BaseQuickAdapter list with the device name and serial number.
 * Depending on bindStatus, the row shows either the bound merchant with a "查看" button or "未绑定"
 * with a "去绑定" button.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;

import java.util.List;

public class ProxyMyDeviceChildStatusAdapter extends BaseQuickAdapter<ProxyMindDevicesListBean.ProxyMindDeviceBean, BaseViewHolder> {


    public ProxyMyDeviceChildStatusAdapter(int layoutResId, @Nullable List<ProxyMindDevicesListBean.ProxyMindDeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyMindDevicesListBean.ProxyMindDeviceBean item) {
        helper.setText(R.id.name_value,"设备类型:"+item.getDeviceName());
        helper.getView(R.id.item_status).setVisibility(View.GONE);
        // Both branches set the button's background, text and colour because rows are recycled;
        // leaving one out would carry the previous item's look over. Status 1 counts as bound, and
        // every other value is shown as unbound.
        if(item.getBindStatus()==1){
            helper.getView(R.id.click_btn).setBackgroundResource(R.drawable.btn_round_14dp_stroke);
            helper.setText(R.id.click_btn,"查看");
            helper.setTextColor(R.id.click_btn,getContext().getResources().getColor(R.color.color_theme_sun9));
            helper.setText(R.id.status_value,item.getBindMerchant());
        }else {
            helper.setTextColor(R.id.click_btn,getContext().getResources().getColor(R.color.white));
            helper.getView(R.id.click_btn).setBackgroundResource(R.drawable.btn_round_14dp_gradient);
            helper.setText(R.id.click_btn,"去绑定");
            helper.setText(R.id.status_value,"未绑定");
        }
        helper.setText(R.id.time_value,"设备编号:"+ item.getDevSn());

    }
}
