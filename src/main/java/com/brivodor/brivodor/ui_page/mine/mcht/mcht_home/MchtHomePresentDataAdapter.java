/*
 * Binds each BillItemBena to one item_bill_present_time row: store name, payment-way name, paid
 * time, amount and payment-way icon. BaseQuickAdapter calls convert for each row it shows.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.utils.StringUtils;
import com.brivodor.brivodor.utils.glide.GlideUtils;

public class MchtHomePresentDataAdapter extends BaseQuickAdapter<BillCurrentData.BillItemBena, BaseViewHolder> {
    public MchtHomePresentDataAdapter() {
        super(R.layout.item_bill_present_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillCurrentData.BillItemBena item) {
        helper.setText(R.id.bill_store_name, item.getStoreName());
        helper.setText(R.id.bill_pay_type_name, item.getPayWayName());
        // payedTime is turned into a string and passed through StringUtils.timedate for display;
        // the amount below is shown in its plain String.valueOf form.
        helper.setText(R.id.bill_pay_time, StringUtils.timedate(String.valueOf(item.getPayedTime())));
        helper.setText(R.id.bill_pay_num, String.valueOf(item.getTransAmount()));
        // The icon is loaded from the item's paywayImage into the row's ImageView through
        // GlideUtils.
        GlideUtils.loadImageForDrawable(getContext(), (ImageView) helper.getView(R.id.pay_type_icon),item.getPaywayImage());
    }

}
