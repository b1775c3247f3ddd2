/*
 * Home screen view contract: each of three data loads (categories, hot stores or products,
 * activity banners) has a success callback taking the wrapped response and an error callback
 * taking a message.
 */
package com.brivodor.brivodor.listener.view.home;

import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface HomeView extends BaseMvpView {

    void getHomeCategory(ResponseData<HomeHeadItem> homeData);
    void getHomeDataError(String msg);

    void getHotStoreOrProdsList(ResponseData<HotStoreOrProdsList> hotStoreOrProdsListResponseData);
    void getHotStoreOrProdsListError(String msg);

    void getActBanner(ResponseData<ActBannerBeanList> responseData);
    void getActBannerError(String msg);

}
