/*
 * Fetches a page of bills from Apis.getHomeBillData and hands the result to the attached
 * MchtHomeView. The request runs on an RxJava io thread and the result is delivered on the Android
 * main thread, so the view can update its widgets directly.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_home;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MchtHomePresenter extends BasePresenter<MchtHomeView> {


    /**
     * 获取首页推荐
     */
    public void getHomeRecommend(int nextNum ,String id, int status,String time) {

        Apis.getHomeBillData(nextNum,id,status,time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BillCurrentData>>() {
                    @Override
                    public void _onNext(ResponseData<BillCurrentData> billCurrentData) {
                        // A null response, or a view already detached, is dropped silently, and
                        // the view's refresh indicators are left as they are.
                        if (billCurrentData==null){return;}
                        if (getMvpView()== null){return;}
                        getMvpView().getHomeDataSuccess(billCurrentData);
                    }

                    @Override
                    public void _onError(String s) {
                        // Errors reach the view only while it is still attached.
                        if (getMvpView()== null){return;}
                        getMvpView().getHomeDataError(s);
                    }
                });
    }


}
