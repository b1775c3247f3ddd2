/*
 * Requests the branch list for a province, city, area and page through Apis.getOpenBankType, and
 * delivers the response or error message to the attached SearchBankView. Work subscribes on the io
 * scheduler and observes on the Android main thread.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BranchTypeBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchBankPresenter extends BasePresenter<SearchBankView> {

    /**
     * Each call starts a fresh request and forwards page as given, so callers must track which
     * page to ask for next.
     */
    public void getOpenBankType(String province,String city,String areaRegion,String lastBankNo,int page){
        Apis.getOpenBankType(province,city,areaRegion,lastBankNo,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BranchTypeBean>>() {
                    @Override
                    public void _onNext(ResponseData<BranchTypeBean> data) {
                        if(data!=null){
                            // Skips delivery when the view detached before the response arrived; a
                            // null response reaches neither callback either.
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
