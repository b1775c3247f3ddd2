/*
 * Fetches the paged merchant list and a single merchant's detail for a ProxyManageView. Each
 * request runs on an IO thread and delivers on the main thread. A success goes to the view's
 * matching success method, and failures of either request go to getProxyManageListError. A null
 * response body produces no callback at all, neither success nor error.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageDetailBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProxyManagePresenter extends BasePresenter<ProxyManageView>{

    /**
     * mPage and mchtName go straight to Apis.getMchtManageList; the presenter keeps no paging
     * state, so the view decides which page comes next.
     */
    public void getMchtManageList(int mPage, String mchtName) {
        Apis.getMchtManageList(mPage, mchtName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMchtManageListBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMchtManageListBean> bean) {
                        if(bean == null) return;
                        // The response can arrive after the screen is gone, so the view is checked
                        // for null before every callback, here and in _onError.
                        if(getMvpView() == null) return;
                        getMvpView().getProxyManageListSuccess(bean);
                    }

                    @Override
                    public void _onError(String error) {
                        if(getMvpView() == null) return;
                        getMvpView().getProxyManageListError(error);
                    }
                });
    }

    public void getMchtManageDetail(String mchtId) {
        Apis.getMchtManageDetail(mchtId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMchtManageDetailBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMchtManageDetailBean> bean) {

                        if(bean == null) return;
                        if(getMvpView() == null) return;
                        getMvpView().getProxyManageDetailSuccess(bean);
                    }

                    @Override
                    public void _onError(String error) {
                        if(getMvpView() == null) return;
                        // Detail failures reuse the list error callback, so the view cannot tell
                        // from this call alone which request failed.
                        getMvpView().getProxyManageListError(error);
                    }
                });
    }
}
