/*
 * convert binds one StoresBean into item_hot_recommed3 on every bind; rows are recycled, so each
 * field and each gone/visible state is set every time.
 */
package com.brivodor.brivodor.widget.adpter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.nearby.presenter.CategoryStoreBeans;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.glide.RoundedCornersTransformation;

import java.util.List;

/**
 * A category's stores, on the home feed's store card: picture, name, up to three tags, average
 * spend (hidden with its divider when "0"), score, distance and sales.
 */
public class CategoryHotRecommedAdapter extends BaseQuickAdapter<CategoryStoreBeans.StoresBean, BaseViewHolder> {

    public CategoryHotRecommedAdapter() {
        super(R.layout.item_hot_recommed3);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryStoreBeans.StoresBean item) {
        holder.setText(R.id.item_title, item.getStoreName());
        int[] signs = {R.id.sign1, R.id.sign2, R.id.sign3};
        List<String> tags = item.getTags();
        // Sign view i is shown only when tags has an item at index i, e.g. two tags show sign1 and
        // sign2 and hide sign3; null tags hide all three, and tags past the third are not shown.
        for (int i = 0; i < signs.length; i++) {
            boolean shown = tags != null && i < tags.size();
            holder.setGone(signs[i], !shown);
            if (shown) {
                holder.setText(signs[i], tags.get(i));
            }
        }
        boolean hasAverage = item.getPerConsumption() != null && !item.getPerConsumption().equals("0");
        holder.setGone(R.id.average_consume, !hasAverage);
        holder.setGone(R.id.view_line, !hasAverage);
        // The text is set even when the view is hidden; the hasAverage test above decides whether
        // it shows.
        holder.setText(R.id.average_consume, "人均 ¥ " + item.getPerConsumption());
        holder.setText(R.id.score_value, item.getScore() + "分");
        holder.setText(R.id.dis_value, item.getDistance());
        holder.setText(R.id.group_buy_nums, "已售 " + item.getSalesCounts());
        // The picture is centre-cropped and gets rounded top corners of radius 15 with no margin,
        // so the bottom edge stays square where the text begins.
        GlideUtils.loadRoundCircleImage(getContext(), item.getPicUrl(), holder.getView(R.id.item_image), new CenterCrop(),
                new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP));
    }
}
