/*
 * Fetches one page of reconciliation records for a store, cycle and date range and hands the reply
 * to the attached MchtBillReconciliationDataView. Successful replies go to getBillDataListSuccess
 * and errors go to getHomeDataError.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MchtBillReconciliationDataPresenter extends BasePresenter<MchtBillReconciliationDataView> {

    /* * 获取对账统计（收账统计）
     *
     * 参数1：page 页码
     * 参数2：storeId 店铺id
     * 参数3：cycle 周期标识，1为日，2为月
     * 参数4：startDate 周期开始
     * 参数5：endDate 周期结束
     * */
    public void getBillReconciliation(int page, String storeId, int cycle, String startDate, String endDate) {
        // The request runs on an io thread and the callbacks run on the Android main thread, so
        // the view can touch its widgets directly.
        Apis.getBillReconciliation(page, storeId, cycle, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BillReconciliationDataList>>() {
                    @Override
                    public void _onNext(ResponseData<BillReconciliationDataList> data) {
                        // A null reply triggers neither callback.
                        if (data != null) {
                            // If the view has been detached, the reply or error is dropped.
                            if (getMvpView() == null) return;
                            getMvpView().getBillDataListSuccess(data);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        if (getMvpView() == null) return;
                        getMvpView().getHomeDataError(error);
                    }
                });
    }

}
