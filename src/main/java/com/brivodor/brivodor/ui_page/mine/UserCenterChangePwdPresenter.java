/*
 * Sends the two network calls for the change-password screen. Each call runs on the io scheduler,
 * and its result arrives on the Android main thread. Results go to the attached view only when the
 * response is non-null and getMvpView() still returns a view. getVerification also shows a
 * LoadingDialog from subscription until a result or an error arrives.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Context;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserCenterChangePwdPresenter extends BasePresenter<UserCenterChangePwdView> {
    /**
     * Replaced with a new dialog on every getVerification call, using the Context passed in. It is
     * shown in onSubscribe and dismissed in _onNext or _onError.
     */
    private LoadingDialog loadingDialog;

    public void getVerification(String phone, Context context) {
        loadingDialog = new LoadingDialog(context);
        Apis.getVerification(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void _onNext(ResponseData<String> stringResponseData) {
                        if (stringResponseData == null) return;
                        // If the view has detached, the callback returns before reaching the
                        // dismiss call.
                        if (getMvpView() == null) return;
                        getMvpView().getVerificationSuccess(stringResponseData);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().getError(msg);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Shows no loading dialog. The activity's changPwdSuccess decides whether the response code
     * means success.
     */
    public void changePwd(String password, String code, String phone) {
        Apis.changePwd(password, code, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SuccessBean>>() {
                    @Override
                    public void _onNext(ResponseData<SuccessBean> succesBeanResponseData) {
                        if (succesBeanResponseData == null) return;
                        if (getMvpView() == null) return;
                        getMvpView().changPwdSuccess(succesBeanResponseData);
                    }

                    @Override
                    public void _onError(String msg) {
                        // Network or server errors reach the view as plain text, which the
                        // activity shows as a toast.
                        if (getMvpView() == null) return;
                        getMvpView().getError(msg);
                    }
                });
    }
}
