/*
 * Fetches one page of the agent's devices, filtered by serial-number text and by status, on an IO
 * thread and delivers the reply on the main thread to the attached view. A success goes to
 * getProxyMyDevicesSuccess without checking its code, so the view decides what a non-zero code
 * means.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProxyMyDevicesPresenter extends BasePresenter<ProxyMyDeviceView> {


    public void getMindDevices(final int page, String sn, int stats) {


        Apis.getMindDevices(page, sn, stats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMindDevicesListBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMindDevicesListBean> data) {
                        // Skipped when the view is detached, so a reply that arrives after the
                        // screen closes is dropped.
                        if (    data != null
                                && getMvpView() != null) {
                            getMvpView().getProxyMyDevicesSuccess(data);
                        }

                    }

                    @Override
                    public void _onError(String message) {
                        if (getMvpView() != null) {
                            getMvpView().getProxyMyDevicesError(message);
                        }
                    }
                });
    }

}
