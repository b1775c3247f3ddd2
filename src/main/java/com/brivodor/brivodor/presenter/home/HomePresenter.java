/*
 * Loads three kinds of home-screen data (hot categories, a paged list of hot stores or products,
 * and activity banners), each through an Apis call that runs on the RxJava io scheduler and
 * delivers its result on the Android main thread. Every method follows the same pattern. A null
 * reply is dropped silently, a reply goes to the matching HomeView callback, and an error message
 * goes to that method's own error callback. Each callback also returns early when getMvpView() is
 * null, so results arriving with no view are discarded. The methods share no state and can be
 * called in any order.
 */
package com.brivodor.brivodor.presenter.home;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.view.home.HomeView;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * 类目
     */
    public void getHomeHotCategory() {
        // subscribeOn puts the network call on the io scheduler, and observeOn moves both
        // callbacks onto the main thread, so the view methods may touch the UI.
        Apis.getHomeHotCategory().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<HomeHeadItem>>() {
                    @Override
                    public void _onNext(ResponseData<HomeHeadItem> responseData) {

                        // A null reply produces no callback at all, neither success nor error, so
                        // the view keeps whatever it showed before.
                        if (responseData != null) {

                            if (getMvpView() == null) return;

                            getMvpView().getHomeCategory(responseData);

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().getHomeDataError(msg);
                    }
                });
    }

    /**
     * 商品列表
     */
    public void getHotStoreOrprodslist(String type, String catId, String regionId, int page, String openTimeStart, int m) {
        // All six arguments are passed to Apis unchanged. The presenter keeps no paging state, so
        // a view that loads more pages must track page itself.
        Apis.getHotStoreOrprodslist(type, catId, regionId, page, openTimeStart, m).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<HotStoreOrProdsList>>() {
                    @Override
                    public void _onNext(ResponseData<HotStoreOrProdsList> responseData) {

                        if (responseData != null) {


                            if (getMvpView() == null) return;

                            // The view gets the whole ResponseData wrapper, not only its data;
                            // this presenter never checks the reply code, so that is left to the
                            // view.
                            getMvpView().getHotStoreOrProdsList(responseData);

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().getHotStoreOrProdsListError(msg);
                    }
                });
    }

    /**
     * 获取热门店铺或商品的活动banner
     */
    public void getActBanner(int objectId, String objectType) {
        Apis.getActBanner(objectId, objectType).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<ActBannerBeanList>>() {
                    @Override
                    public void _onNext(ResponseData<ActBannerBeanList> bannerListResponseData) {

                        if (bannerListResponseData != null) {


                            if (getMvpView() == null) return;

                            getMvpView().getActBanner(bannerListResponseData);

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        // Banner failures use their own error callback, separate from
                        // getHomeDataError and getHotStoreOrProdsListError, so the view can tell
                        // which section failed.
                        getMvpView().getActBannerError(msg);
                    }
                });
    }
}
