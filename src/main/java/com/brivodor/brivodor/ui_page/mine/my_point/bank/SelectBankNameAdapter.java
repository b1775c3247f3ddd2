/*
 * Binds bank-name entries into list rows, writing each name into a MindItemLayout title.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.bank.BankNameTypeBean;
import com.brivodor.brivodor.widget.MindItemLayout;

import java.util.List;

public class SelectBankNameAdapter extends BaseQuickAdapter<BankNameTypeBean.BankNameBean, BaseViewHolder> {
    public SelectBankNameAdapter(int layoutResId, @Nullable List<BankNameTypeBean.BankNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameTypeBean.BankNameBean item) {
        MindItemLayout mindItemLayout = helper.getView(R.id.bank_mes_item);
        // Only position 0 hides the divider; setting VISIBLE for the rest matters because a row
        // recycled from position 0 would otherwise keep its divider hidden.
        if (helper.getPosition() == 0){
            mindItemLayout.getItemLine().setVisibility(View.GONE);
        }else {
            mindItemLayout.getItemLine().setVisibility(View.VISIBLE);
        }
        mindItemLayout.getItemTitle().setText(item.getName());
    }

}
