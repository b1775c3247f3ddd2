/*
 * Binds group-buy recommendation cards, each showing a store image with only its top corners
 * rounded, the store name and the product name.
 */
package com.brivodor.brivodor.widget.adpter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.glide.RoundedCornersTransformation;

public class HomeGroupDisDataAdapter extends BaseQuickAdapter<HotStoreOrProdsList.StoreProListBean, BaseViewHolder> {

    public HomeGroupDisDataAdapter() {
        super(R.layout.item_group_buy_recommed);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotStoreOrProdsList.StoreProListBean item) {
        // The image is center-cropped, then passed through RoundedCornersTransformation with
        // arguments 15, 0 and CornerType.TOP, in that order.
        GlideUtils.loadRoundCircleImage(getContext(), item.getPicUrl(), holder.getView(R.id.item_image), new CenterCrop(), new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP));
        holder.setText(R.id.item_title, item.getStoreName());
        // The product text comes from getProdMame() on the bean.
        holder.setText(R.id.item_introduce, item.getProdMame());
    }
}
