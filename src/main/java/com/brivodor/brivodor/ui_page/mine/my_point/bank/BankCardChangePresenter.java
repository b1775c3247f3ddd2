/*
 * Loads one page of bank card binding records for a BankCardChangeView. The request runs on the IO
 * scheduler, and its result is delivered on the Android main thread. The attached view then
 * receives either the response or an error message.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankBindStatusRecordListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BankCardChangePresenter extends BasePresenter<BankCardChangeView> {

    //获取银行卡信息记录
    public void getBankBindRecord(int page) {
        Apis.getBankBindRecord(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BankBindStatusRecordListBean>>() {

                    @Override
                    public void _onNext(ResponseData<BankBindStatusRecordListBean> resp) {
                        // A null response is dropped without telling the view. Both callbacks
                        // return early when no view is attached, since the view may be detached
                        // while the request is in flight.
                        if (resp != null) {
                            if (getMvpView() == null) {
                                return;
                            } else {
                                getMvpView().getDataSuccess(resp);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) {
                            return;
                        } else {
                            getMvpView().getDataError(msg);
                        }
                    }
                });
    }


}
