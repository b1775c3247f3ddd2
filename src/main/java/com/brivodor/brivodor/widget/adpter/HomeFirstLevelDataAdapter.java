/*
 * Binds the home screen's first-level category cells, each with a name and an icon. With isNet
 * true, the item's own name and icon URL are shown. Otherwise every bind reads and parses the
 * categorySort.json asset. It then picks a slot from the cell's position and writes that entry's
 * code, name and category type 1 back into the item, with a fixed local icon.
 */
package com.brivodor.brivodor.widget.adpter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean.SortBean;
import com.brivodor.brivodor.utils.glide.GlideUtils;

import java.io.IOException;
import java.io.InputStream;

public class HomeFirstLevelDataAdapter extends BaseQuickAdapter<HomeHeadItem.FirstLevelBean, BaseViewHolder> {

    /**
     * Parsed asset contents, replaced by a fresh parse on every offline bind, so it only reflects
     * the most recent bind.
     */
    private SortBean mSortBean;
    /**
     * Offline slot counter. Each offline bind sets it from the cell's adapter position.
     * Callers can restart it with setI.
     */
    private int i = 0;
    /**
     * Fixed at construction; chooses between URL-driven binding and the asset-driven offline slots
     * for every cell.
     */
    private boolean isNet = false;

    public HomeFirstLevelDataAdapter(boolean isNet) {
        super(R.layout.hot_category_first_item_home);
        this.isNet = isNet;
    }

    public int getI() {
        return i;
    }

    /**
     * Overwritten by the next offline bind, which recomputes the counter from the cell's position.
     */
    public void setI(int i) {
        this.i = i;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeHeadItem.FirstLevelBean item) {
         // Online path leaves the item untouched and only displays its fields; the icon loads
         // asynchronously from item.getIcon().
         if (isNet) {
            holder.setText(R.id.hot_item_name, item.getName());
            GlideUtils.loadImageForUrl(getContext(), holder.getView(R.id.hot_item_icon), item.getIcon());
        } else {
            // Asset read and JSON parse run on each bind, not once per adapter.
            final String data = getAssetsData("categorySort.json");
            mSortBean = new Gson().fromJson(data, SortBean.class);
            // Slots 0 to 4 take the i-th entry of getCategoryOneArray, with i taken from the
            // cell's position. A value above 4 binds nothing.
            i = holder.getLayoutPosition() - getHeaderLayoutCount();
            switch (i){
                case 0:
                    // The item bean itself is mutated, so code that later reads this item sees the
                    // category code and name from the asset, not the values it arrived with.
                    item.setCategoryCode(mSortBean.getCategoryOneArray().get(i).getCacode());
                    item.setName(mSortBean.getCategoryOneArray().get(i).getName());
                    item.setCategoryType(1);
                    holder.setText(R.id.hot_item_name, item.getName());
                    holder.setImageResource(R.id.hot_item_icon, R.mipmap.icon_food);
                    // After slots 0 to 3 the counter is left one past the slot, e.g. slot 2 leaves
                    // getI() returning 3; slot 4 leaves it at 4.
                    i++;
                    break;
                case 1:
                    item.setCategoryCode(mSortBean.getCategoryOneArray().get(i).getCacode());
                    item.setName(mSortBean.getCategoryOneArray().get(i).getName());
                    item.setCategoryType(1);
                    holder.setText(R.id.hot_item_name, item.getName());
                    holder.setImageResource(R.id.hot_item_icon, R.mipmap.icon_leisure);
                    i++;
                    break;
                case 2:
                    item.setCategoryCode(mSortBean.getCategoryOneArray().get(i).getCacode());
                    item.setName(mSortBean.getCategoryOneArray().get(i).getName());
                    item.setCategoryType(1);
                    holder.setText(R.id.hot_item_name, item.getName());
                    holder.setImageResource(R.id.hot_item_icon, R.mipmap.icon_cosmetology);
                    i++;
                    break;
                case 3:
                    item.setCategoryCode(mSortBean.getCategoryOneArray().get(i).getCacode());
                    item.setName(mSortBean.getCategoryOneArray().get(i).getName());
                    item.setCategoryType(1);
                    holder.setText(R.id.hot_item_name, item.getName());
                    holder.setImageResource(R.id.hot_item_icon, R.mipmap.icon_car);
                    i++;
                    break;
                case 4:
                    item.setCategoryCode(mSortBean.getCategoryOneArray().get(i).getCacode());
                    item.setName(mSortBean.getCategoryOneArray().get(i).getName());
                    item.setCategoryType(1);
                    holder.setText(R.id.hot_item_name, item.getName());
                    holder.setImageResource(R.id.hot_item_icon, R.mipmap.icon_hotel);
                    break;

            }

        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it with the platform
     * default charset. On IOException it logs and returns the initial empty string.
     */
    private String getAssetsData(String path) {
        String data = "";
        try {
            InputStream in = getContext().getAssets().open(path);
            int length = in.available();
            byte[] bytes = new byte[length];
            in.read(bytes);
            // Closed only on the success path; an exception from read() skips this line and goes
            // to the catch.
            in.close();
            data = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
        return data;
    }
}
