/*
 * The list goes to the banner library's image adapter, which owns the page holders; onBindView
 * only loads into each holder's image view, with the Glide request scoped to that page's itemView.
 */
package com.brivodor.brivodor.widget;

import com.bumptech.glide.Glide;
import com.brivodor.brivodor.bean.DataBean;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** Banner pages showing each DataBean's imageUrl (loaded with Glide). */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<DataBean> {

    public BannerImageAdapter(List<DataBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView);
    }
}
