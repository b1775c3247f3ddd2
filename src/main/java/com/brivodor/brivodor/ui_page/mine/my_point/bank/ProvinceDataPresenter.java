/*
 * Runs the two network requests for the bank card screen: the address list and the submission that
 * adds or changes a card. Each request subscribes on the IO scheduler and delivers on the Android
 * main thread, then hands the response to the attached ProvinceDataView. If no view is attached,
 * the result is dropped. A successful address list goes to getDataSuccess and a card submission to
 * getSubmitDataSuccess, while failures from either request go to getDataError.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.bean.bank.AddressListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProvinceDataPresenter extends BasePresenter<ProvinceDataView> {

    public void getAddressListForApp() {
        Apis.getAddressListForApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<AddressListBean>>() {
                    @Override
                    public void _onNext(ResponseData<AddressListBean> data) {
                        // A null response produces no callback at all.
                        if(data!=null){
                            // The screen may have detached while the request was running, so the
                            // view is checked before use.
                            if(getMvpView() == null) return;
                            getMvpView().getDataSuccess(data);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if(getMvpView() == null) return;
                        getMvpView().getDataError(msg);
                    }
                });
    }

    /**
     * The ten strings are passed to the API call unchanged and in the same order.
     */
    public void addOrChangeBankCard(String certificateCode,String flowId,String reason,String branchType,String cityCode,String name,String branchName,String branchNo,String mediumId,String mediumType) {
        Apis.addOrChangeBankCard(certificateCode,flowId,reason,branchType,cityCode,name,branchName,branchNo,mediumId,mediumType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SuccessBean>>() {
                    @Override
                    public void _onNext(ResponseData<SuccessBean> data) {
                        if(data!=null){
                            if(getMvpView() == null) return;
                            getMvpView().getSubmitDataSuccess(data);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if(getMvpView() == null) return;
                        getMvpView().getDataError(msg);
                    }
                });
    }
}
