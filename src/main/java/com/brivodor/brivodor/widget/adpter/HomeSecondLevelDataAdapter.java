/*
 * Binds home second-level category cells with a trailing "更多" cell. With isNeedUpdate true,
 * setNewData appends an empty bean after the given beans. The cell at that last index shows "更多"
 * and the others show their own name and icon URL. With it false, positions 0 to 3 write
 * hard-coded codes, names and type 2 into their items, and later positions show "更多".
 */
package com.brivodor.brivodor.widget.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSecondLevelDataAdapter extends BaseQuickAdapter<HomeHeadItem.SecodLevelBean, BaseViewHolder> {

    /**
     * Holds the list from the latest setNewData, including the appended empty bean; convert uses
     * its size to find the "更多" position.
     */
    private List<HomeHeadItem.SecodLevelBean> data = new ArrayList<>();
    private boolean isNeedUpdate = false;
    /**
     * Raised by one each time an offline bind fills a slot from 0 to 3, rebinds included; only
     * setI resets it.
     */
    private int i = 0;

    public HomeSecondLevelDataAdapter(boolean isNeedUpdate) {
        super(R.layout.hot_category_second_item_home);
        this.isNeedUpdate = isNeedUpdate;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    @Override
    public void setNewData(List<HomeHeadItem.SecodLevelBean> data) {
        super.setNewData(data);
        this.data.clear();
        this.data = data;
        // This placeholder bean has no name or icon; it exists so the last position can be
        // rendered as "更多".
        this.data.add(new HomeHeadItem.SecodLevelBean());
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeHeadItem.SecodLevelBean item) {
        if (isNeedUpdate) {
            if (data.size() >= 1) {
                // Example: three beans passed in give data.size() of 4, so position 3 shows "更多"
                // and positions 0 to 2 show their items.
                if (holder.getPosition() == data.size() - 1) {
                    holder.setText(R.id.hot_item_name, "更多");
                    holder.setImageResource(R.id.hot_second_icon, R.mipmap.icon_more);
                } else {
                    holder.setText(R.id.hot_item_name, item.getName());
                    GlideUtils.loadImageForUrl(getContext(), holder.getView(R.id.hot_second_icon), item.getIcon());
                }
            }
        } else {
           // Offline binds fill four fixed categories by cell position. Position 4 and every later
           // position show "更多".
           switch (holder.getPosition()){
               case 0:
                   // The item bean is mutated, so anything reading it after the bind sees this
                   // code, name and category type 2.
                   item.setCategoryCode("A0105");
                   item.setName("饮品");
                   item.setCategoryType(2);
                   holder.setText(R.id.hot_item_name, item.getName());
                   holder.setImageResource(R.id.hot_second_icon, R.mipmap.icon_drink);
                   i++;
                   break;
               case 1:
                   item.setCategoryCode("A0301");
                   item.setName("美发");
                   item.setCategoryType(2);
                   holder.setText(R.id.hot_item_name, item.getName());
                   holder.setImageResource(R.id.hot_second_icon, R.mipmap.icon_hair);
                   i++;
                   break;
               case 2:
                   item.setCategoryCode("A0202");
                   item.setName("KTV");
                   item.setCategoryType(2);
                   holder.setText(R.id.hot_item_name, item.getName());
                   holder.setImageResource(R.id.hot_second_icon, R.mipmap.icon_ktv);
                   i++;
                   break;
               case 3:
                   item.setCategoryCode("A0502");
                   item.setName("美容洗车");
                   item.setCategoryType(2);
                   holder.setText(R.id.hot_item_name, item.getName());
                   holder.setImageResource(R.id.hot_second_icon, R.mipmap.icon_car_makeup);
                   i++;
                   break;
               // Covers every position from 4 on, so each extra item in offline mode renders as
               // another "更多" cell.
               default:
                   holder.setText(R.id.hot_item_name, "更多");
                   holder.setImageResource(R.id.hot_second_icon, R.mipmap.icon_more);
                   break;
           }
        }
    }
}
