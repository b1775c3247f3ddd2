/*
 * Fetches bank names for a company through Apis.getBankNameType and passes the response or error
 * message to the attached SearchBankNameView. The request subscribes on the RxJava io scheduler
 * and observes on the Android main thread, so both view callbacks run where they can update UI.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankNameTypeBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchBankNamePresenter extends BasePresenter<SearchBankNameView> {

    /**
     * Both arguments go straight to Apis.getBankNameType and nothing is cached, so each call
     * starts a new request.
     */
    public void getBankNameType(int companyId, String lastBankNo){
        Apis.getBankNameType(companyId,lastBankNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BankNameTypeBean>>() {
                    @Override
                    public void _onNext(ResponseData<BankNameTypeBean> data) {
                        // A null response is dropped, so neither view callback runs for it.
                        if(data!=null){
                            // The view may detach while the request is in flight; returning here
                            // drops the result instead of calling a missing view.
                            if (getMvpView() == null) {
                                return;
                            }
                            getMvpView().getBankDataSuccess(data);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getDataError(msg);
                    }
                });
    }
}
