/*
 * Loads paged bonus income records and paged withdrawal-apply records for a view that implements
 * IncomeOrWithDrawView. Each method runs its API call on the io scheduler and delivers the result
 * on the Android main thread. It passes the result to the attached view only if one is still
 * attached. A null response is dropped without any callback, so the view hears neither success nor
 * error.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.UserBonusApplyListBean;
import com.brivodor.brivodor.bean.UserBonusIncomeListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IncomeOrWithDrawDataPresenter extends BasePresenter<IncomeOrWithDrawView> {
    /**
     * 获取收入明细
     */
    public void getBonusAddonList(int page) {
        // The request runs on an io thread and the result is handled on the main thread, so the
        // view callbacks may touch widgets.
        Apis.getBonusAddonList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<UserBonusIncomeListBean>>() {
                    @Override
                    public void _onNext(ResponseData<UserBonusIncomeListBean> userBonusStatisticsResponseData) {
                        // A null response ends here without calling either view method.
                        if (userBonusStatisticsResponseData == null) {
                            return;
                        }
                        // If the view has been detached, the result is discarded and nothing is
                        // called on a missing view.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getUserBonusIncomeListSuccess(userBonusStatisticsResponseData);

                    }

                    @Override
                    public void _onError(String message) {
                        // Errors are also dropped when no view is attached. Otherwise the message
                        // is passed on as given.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getUserBonusIncomeError(message);
                    }
                });
    }

    public void getCasherList(int page){
        // Same pattern as getBonusAddonList for the withdrawal-apply list, reporting through the
        // apply callbacks instead.
        Apis.getCasherList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<UserBonusApplyListBean>>() {
                    @Override
                    public void _onNext(ResponseData<UserBonusApplyListBean> userBonusStatisticsResponseData) {
                        if (userBonusStatisticsResponseData == null) {
                            return;
                        }
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getUserBonusApplySuccess(userBonusStatisticsResponseData);

                    }

                    @Override
                    public void _onError(String message) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getUserBonusApplyError(message);
                    }
                });
    }
}
