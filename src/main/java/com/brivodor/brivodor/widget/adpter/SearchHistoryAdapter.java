/*
 * Shows each searched store as a flow_item cell whose text is the store name.
 */
package com.brivodor.brivodor.widget.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.SearchStoreBeans;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchStoreBeans.StoresBean, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.flow_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchStoreBeans.StoresBean item) {
        // Only the store name is bound; the bean's other fields are not shown.
        holder.setText(R.id.flow_text, item.getStoreName());
    }
}
