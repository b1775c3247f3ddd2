/*
 * Requests one page of category stores near a latitude/longitude and passes the result to the
 * attached CategoryContentView. The request runs on an IO thread and its callbacks run on the
 * Android main thread. Both the success path and the error path return without doing anything once
 * the presenter has no view.
 */
package com.brivodor.brivodor.ui_page.nearby.presenter;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CategoryContentPresenter extends BasePresenter<CategoryContentView> {

    /**
     * All arguments go unchanged into Apis.getCategoryQuery. Nothing is returned; the outcome
     * reaches the view only through its two callbacks.
     */
    public void getCategoryQuery(String lat,String lng,String id,int page,String sortType,int mode){
        Apis.getCategoryQuery(lat,lng,id,page,sortType,mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<CategoryStoreBeans>>() {
                    @Override
                    public void _onNext(ResponseData<CategoryStoreBeans> homePageBean) {
                        // A null response is dropped, so the view gets neither callback in that
                        // case.
                        if(homePageBean!=null){
                                if(getMvpView()== null){
                                    return;
                                }
                            getMvpView().getCategoryStores(homePageBean);
                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if(getMvpView()== null){
                            return;
                        }
                        getMvpView().getHomeDataError(msg);
                    }
                });
    }


}
