/*
 * Binds hot recommendation cards in two layouts, chosen by each item's view type. Type 2 is a
 * product card showing use rules, names, a discounted price and an original price. Type 1 is a
 * store card showing up to three tags, an optional per-person spend and a score. Both types then
 * share the distance, sales count and a top-rounded cover image.
 */
package com.brivodor.brivodor.widget.adpter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.glide.RoundedCornersTransformation;

public class HomeHotDisDataAdapter extends BaseMultiItemQuickAdapter<HotStoreOrProdsList.StoreProListBean, BaseViewHolder> {

    /**
     * View type 1 inflates item_hot_recommed3 and type 2 inflates item_hot_recommed2; any other
     * type has no registered layout here.
     */
    public HomeHotDisDataAdapter() {
        addItemType(1, R.layout.item_hot_recommed3);
        addItemType(2, R.layout.item_hot_recommed2);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotStoreOrProdsList.StoreProListBean item) {
        switch (holder.getItemViewType()) {
            case 2:
                // Empty or null use rules collapse the introduce line so it takes no space;
                // otherwise it is made visible again, undoing a hide left on a recycled holder.
                if (TextUtils.isEmpty(item.getProdUseRules())) {
                    holder.setGone(R.id.item_introduce, true);
                } else {
                    holder.setVisible(R.id.item_introduce, true);
                }
                holder.setText(R.id.item_introduce, item.getProdUseRules());
                holder.setText(R.id.item_title, item.getStoreName());
                holder.setText(R.id.item_value, item.getProdMame());
                // Only the discounted price gets the "¥" prefix; the original price is shown as
                // given.
                holder.setText(R.id.discount_price, "¥" + item.getProdPrice());
                holder.setText(R.id.original_price, item.getProdOriginalPrice());
                break;
            case 1:
                holder.setText(R.id.item_title, item.getStoreName());
                // There are three tag slots. Tags at index 2 and beyond all write sign3, so the
                // last tag wins there. All three are hidden first, so a recycled card does not
                // keep the tags of the store shown in it before.
                holder.setGone(R.id.sign1, true);
                holder.setGone(R.id.sign2, true);
                holder.setGone(R.id.sign3, true);
                // Example: tags ["A", "B", "C", "D"] show A in sign1, B in sign2, and sign3 is
                // written with C and then D, ending as D.
                if (item.getTags().size() > 0) {
                    for (int i = 0; i < item.getTags().size(); i++) {
                        if (i == 0) {
                            holder.setText(R.id.sign1, item.getTags().get(i));
                            holder.setVisible(R.id.sign1, true);
                        } else if (i == 1) {
                            holder.setText(R.id.sign2, item.getTags().get(i));
                            holder.setVisible(R.id.sign2, true);
                        } else {
                            holder.setText(R.id.sign3, item.getTags().get(i));
                            holder.setVisible(R.id.sign3, true);
                        }
                    }
                } else {
                    holder.setGone(R.id.sign1, true);
                    holder.setGone(R.id.sign2, true);
                    holder.setGone(R.id.sign3, true);
                }

                // Exact string comparison: only the literal "0" hides the spend label and its
                // divider line; "35" shows "人均 ¥ 35".
                if (!item.getPerConsumption().equals("0")) {
                    holder.setText(R.id.average_consume, "人均 ¥ " + item.getPerConsumption());
                    holder.getView(R.id.average_consume).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.average_consume).setVisibility(View.GONE);
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                }

                // Score is shown with "分" appended, e.g. 4.5 becomes "4.5分".
                holder.setText(R.id.score_value, item.getScore() + "分");
                break;
        }

        // Runs for both view types after the switch, e.g. a sales count of 12 becomes "已售 12".
        holder.setText(R.id.dis_value, item.getDistance());
        holder.setText(R.id.group_buy_nums, "已售 " + item.getSalesCounts());
        GlideUtils.loadRoundCircleImage(getContext(), item.getPicUrl(), holder.getView(R.id.item_image), new CenterCrop(), new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP));

    }
}
