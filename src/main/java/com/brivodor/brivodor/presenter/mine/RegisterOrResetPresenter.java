/*
 * Sends the registration, password-reset and verification-code requests for the register/reset
 * screen, each running on the io scheduler with results on the main thread. Register and reset
 * both report a reply through RegisterSuccess, so the view cannot tell them apart by callback,
 * while all three send failures to getError. Null replies, and any callback arriving while
 * getMvpView() is null, are dropped. No loading dialog is shown here, so any progress indication
 * is up to the view.
 */
package com.brivodor.brivodor.presenter.mine;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.view.mine.RegisterOrResetView;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterOrResetPresenter extends BasePresenter<RegisterOrResetView> {

    /**
     * Takes no Context because this presenter shows no dialog while the code is requested.
     */
    public void getVerification(String phoneNumber) {
        Apis.getVerification(phoneNumber).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<String>>() {
                    @Override
                    public void _onNext(ResponseData<String> responseData) {

                        if (responseData != null) {


                            if (getMvpView() == null) return;

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().getError(msg);
                    }
                });
    }

    public void resetPwd(String username, String verification, String password) {
        // Arguments go to Apis in the order username, verification, password, the same order
        // doRegister uses.
        Apis.resetPwd(username, verification, password).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<LoginBean>>() {

                    @Override
                    public void _onNext(ResponseData<LoginBean> responseData) {

                        if (responseData != null) {


                            if (getMvpView() == null) return;

                            // Reset reuses RegisterSuccess with a LoginBean reply, so the view
                            // must remember which request it started in order to read the result.
                            getMvpView().RegisterSuccess(responseData);

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().getError(msg);
                    }
                });
    }

    /**
     * 注册
     */
    public void doRegister(String username, String verification, String password) {
        Apis.doRegister(username, verification, password).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<LoginBean>>() {

                    @Override
                    public void _onNext(ResponseData<LoginBean> responseData) {

                        if (responseData != null) {


                            if (getMvpView() == null) return;

                            // Delivered whatever the reply code is, so the view decides whether
                            // registration succeeded.
                            getMvpView().RegisterSuccess(responseData);

                        }
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().getError(msg);
                    }
                });
    }

}
