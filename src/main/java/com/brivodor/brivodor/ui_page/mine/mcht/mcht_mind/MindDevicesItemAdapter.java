/*
 * Lists plain strings as single-choice rows: the chosen row is tinted in the theme colour and
 * shows its check icon, while every other row stays grey with the icon hidden.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;

public class MindDevicesItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is highlighted until singleChoose is called.
     */
    private int lastClickPosition = -1;

    public MindDevicesItemAdapter() {
        super(R.layout.item_devices_condition);
    }

    public void singleChoose(int selectedPosition) {
        // Redraws every row so the old choice loses its highlight too.
        lastClickPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_search_value, item);
        if(helper.getPosition()==lastClickPosition){
            helper.setTextColor(R.id.item_search_value,getContext().getResources().getColor(R.color.color_theme));
            helper.getView(R.id.selected_icon).setVisibility(View.VISIBLE);
        }else{
            helper.setTextColor(R.id.item_search_value,getContext().getResources().getColor(R.color.color_333333));
            helper.getView(R.id.selected_icon).setVisibility(View.GONE);
        }
    }
}
