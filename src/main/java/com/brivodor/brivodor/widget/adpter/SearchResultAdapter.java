/*
 * Binds store search results, showing each store's title, its distance and a tag line joined from
 * its store tags.
 */
package com.brivodor.brivodor.widget.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.SearchStoreBeans;

public class SearchResultAdapter extends BaseQuickAdapter<SearchStoreBeans.StoresBean, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.search_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchStoreBeans.StoresBean item) {
        holder.setText(R.id.value_title, item.getStoreName());
        // Distance is shown as the bean supplies it, with no formatting or unit added here.
        holder.setText(R.id.distance, item.getDistance());
        // Joins up to three store tags with " | ", so two tags give "A | B". With zero tags or
        // more than three, goods_sort is cleared.
        if (item.getStoreTags().size() == 1){
            holder.setText(R.id.goods_sort, item.getStoreTags().get(0));
        } else if (item.getStoreTags().size() ==2){
            holder.setText(R.id.goods_sort, item.getStoreTags().get(0)+" | "+item.getStoreTags().get(1));
        } else if (item.getStoreTags().size() ==3){
            holder.setText(R.id.goods_sort, item.getStoreTags().get(0)+" | "+item.getStoreTags().get(1)+" | "+item.getStoreTags().get(2));
        } else {
            // Setting "" rather than skipping the call clears text a recycled holder kept from an
            // earlier store.
            holder.setText(R.id.goods_sort, "");
        }

    }
}
