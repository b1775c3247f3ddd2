/*
 * Fetches one page of bonus records on an IO thread and hands the result to the attached view on
 * the main thread. The fragment passes its page, its type as user_type, its timeType as type, and
 * empty strings for the store id and start time. A null response or a null view drops the result,
 * and an error reaches getHomeDataError as a message.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.MyBonusListBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPromoteDataPresenter extends BasePresenter<MypromoteDataView> {

    /**
     * 获取我的奖励列表
     */
    public void getBonusList(final int page, final int user_type, final int type, final String store_id, String mStartTime) {
        Apis.getBonusList(page,
                user_type,
                type,
                store_id,
                mStartTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MyBonusListBean>>() {
                    @Override
                    public void _onNext(ResponseData<MyBonusListBean> resetRespond) {
                        if (resetRespond == null) {
                            return;
                        }
                        // With no view to notify, the response is dropped, so late results never
                        // touch a missing screen.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getMyBonusListSuccess(resetRespond);

                    }

                    @Override
                    public void _onError(String error) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getHomeDataError(error);
                    }

                });
    }



}
