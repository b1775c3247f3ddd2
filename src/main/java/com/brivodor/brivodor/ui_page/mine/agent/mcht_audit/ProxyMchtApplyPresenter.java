/*
 * Fetches the agent's page of merchant application candidates on an IO thread and delivers the
 * result on the main thread. Success goes to one callback of ProxyMchtApplyView and failure to the
 * other. Both are dropped when no view is attached, so a response that arrives after the screen
 * has detached does nothing.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：商户申请
 */
public class ProxyMchtApplyPresenter extends BasePresenter<ProxyMchtApplyView> {

    /**
     * 代理商商户进件候选列表
     *
     * @param page     页
     * @param keywords 关键词
     */
    public void getMerchantApplyList(int page, String keywords) {
        Apis.getMerchantApplyList(page, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMchtAppListBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMchtAppListBean> response) {
                        // A null response is ignored without calling either callback, so the
                        // screen's refresh indicators are not finished by this path.
                        if (response != null) {
                            if (getMvpView() == null)
                                return;
                            getMvpView().getProxyMchtApplyListSuccess(response);
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        // The view check comes first, because the error can arrive after the
                        // screen is gone.
                        if (getMvpView() == null)
                            return;
                        getMvpView().getProxyMchtApplyListError(error);
                    }

                });
    }

}
