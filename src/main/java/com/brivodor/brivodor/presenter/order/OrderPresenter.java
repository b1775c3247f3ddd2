/*
 * Fetches one page of the order list and hands it to OrderView. The request runs on the io
 * scheduler, a reply goes to getOrderListBean on the main thread and a failure message goes to
 * getOrderListBeanError. Null replies, and any result while getMvpView() is null, are dropped.
 */
package com.brivodor.brivodor.presenter.order;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.listener.view.order.OrderView;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * 订单列表
     */
    public void getOrderList(int type, String m, int page) {
        // type, m and page go to Apis unchanged; the presenter keeps no paging state, so the
        // caller supplies each page number.
        Apis.getOrderList(type, m, page).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<OrderListBean>>() {
                    @Override
                    public void _onNext(ResponseData<OrderListBean> responseData) {

                        if (responseData != null) {


                            if (getMvpView() == null) return;

                            // The full ResponseData is passed on without checking its code, so the
                            // view decides whether the page loaded.
                            getMvpView().getOrderListBean(responseData);

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().getOrderListBeanError(msg);
                    }
                });
    }
}
