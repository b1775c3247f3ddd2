/*
 * Runs the two bill requests from Apis off the main thread and delivers their results on the main
 * thread to whichever MchtBillDataView is attached. A null response is dropped. A result that
 * arrives after the view detaches is also dropped, because getMvpView() returns null. Both
 * requests report errors through getHomeDataError.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.bean.mcht.BillDetailDataList;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MchtBillDataPresenter extends BasePresenter<MchtBillDataView> {


    /**
     * 获取首页收款账单 和 账单分页
     */
    public void getHomeRecommend(int billType, String storeId, int rows, String queryTime) {

        // All four arguments go to Apis.getHomeBillData unchanged. The work runs on the io
        // scheduler and results are observed on the Android main thread, so view callbacks are
        // safe to touch widgets.
        Apis.getHomeBillData(billType, storeId, rows, queryTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BillCurrentData>>() {
                    @Override
                    public void _onNext(ResponseData<BillCurrentData> billCurrentDataResponseData) {
                        // A null response ends here without any callback, so the view gets neither
                        // success nor error.
                        if (null == billCurrentDataResponseData) {
                            return;
                        }
                        // Checked on every delivery because the view can detach while the request
                        // is still running.
                        if (null == getMvpView())
                            return;

                        getMvpView().getHomeDataSuccess(billCurrentDataResponseData);
                    }

                    @Override
                    public void _onError(String message) {
                        if (null == getMvpView())
                            return;
                        getMvpView().getHomeDataError(message);
                    }
                });

    }

    /**
     * 获取账单明细列表
     */
    public void getBillData(int billType, String billDate, int maxId) {
        // billDate and maxId go unchanged to Apis.getBillData, with the same thread handoff as
        // getHomeRecommend.
        Apis.getBillData(billType, billDate, maxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BillDetailDataList>>() {
                    @Override
                    public void _onNext(ResponseData<BillDetailDataList> billDetailDataListResponseData) {
                        if (null == billDetailDataListResponseData) {
                            return;
                        }
                        if (null == getMvpView())
                            return;

                        getMvpView().getBillDataListSuccess(billDetailDataListResponseData);
                    }

                    @Override
                    public void _onError(String message) {
                        if (null == getMvpView())
                            return;
                        // Failures of the detail list go to getHomeDataError too, so the view
                        // cannot tell which of the two requests failed.
                        getMvpView().getHomeDataError(message);
                    }
                });
    }
}
