/*
 * Loads one page of devices for a merchant and hands the response to a MchtDevicesView.
 * getDevicesList runs the Apis request on an IO thread and delivers results on the Android main
 * thread. It then forwards success or error to whatever view getMvpView returns, and skips the
 * call when that view is null.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.DevicesListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MchtDevicesPresenter extends BasePresenter<MchtDevicesView> {

    public void getDevicesList(int currentPage, int pageSize, String searchText,String businessRegId) {
        // The arguments pass straight through to Apis in the same order; no paging or search rules
        // are applied here.
        Apis.getDevicesList(currentPage,pageSize,searchText,businessRegId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<DevicesListBean>>() {
                    @Override
                    public void _onNext(ResponseData<DevicesListBean> deviceslist) {
                        // A null response is dropped silently, so the view gets neither callback
                        // in that case.
                        if (deviceslist != null) {
                            if (getMvpView() == null) {
                                return;
                            }
                            getMvpView().getStoresDeviceSuccess(deviceslist);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getStoresDeviceError(msg);
                    }
                });
    }
}
