/*
 * Binds branch entries into list rows, writing each branch name into a MindItemLayout title.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.bank.BranchTypeBean;
import com.brivodor.brivodor.widget.MindItemLayout;

import java.util.List;

public class SelectBankMesAdapter extends BaseQuickAdapter<BranchTypeBean.BranchBean, BaseViewHolder> {
    public SelectBankMesAdapter(int layoutResId, @Nullable List<BranchTypeBean.BranchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchTypeBean.BranchBean item) {
        MindItemLayout mindItemLayout = helper.getView(R.id.bank_mes_item);
        // The first row hides its divider line and every other row shows it; both branches are
        // needed because a recycled row keeps the visibility set for its previous position.
        if (helper.getPosition() == 0){
            mindItemLayout.getItemLine().setVisibility(View.GONE);
        }else {
            mindItemLayout.getItemLine().setVisibility(View.VISIBLE);
        }
        mindItemLayout.getItemTitle().setText(item.getName());
    }
}
