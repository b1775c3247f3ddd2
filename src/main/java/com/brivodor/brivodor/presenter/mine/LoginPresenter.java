/*
 * Runs the three login-screen requests (password login, SMS-code login and fetching a verification
 * code), showing a LoadingDialog from subscription until a reply or an error arrives. Replies are
 * delivered to LoginView on the main thread. For both logins, a reply with code 0 is first
 * persisted by setSP, which stores the user, saves the session token and registers it as a common
 * OkGo header so that later requests carry it. Each request method creates a fresh dialog in the
 * shared loadingDialog field before subscribing.
 */
package com.brivodor.brivodor.presenter.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.view.mine.LoginView;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Replaced by each request method; the observer callbacks read this field when they show and
     * dismiss the dialog.
     */
    private LoadingDialog loadingDialog;

    public void login(String phoneNumber, String password, Context context) {
        // Built before subscribing so it already exists when onSubscribe shows it.
        loadingDialog = new LoadingDialog(context);
        Apis.login(phoneNumber, password).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<LoginBean>>() {

                    // Shows the dialog as soon as the subscription starts, before the request
                    // returns; calling super first keeps RxObserver's own onSubscribe handling.
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void _onNext(ResponseData<LoginBean> responseData) {

                        if (responseData != null && getMvpView() != null) {


                            // Only code 0 is saved as a login, yet any code still reaches
                            // loginSuccess, so the view must check the code itself. For example,
                            // code 0 stores the user and token first, while code 1 goes to the
                            // view with nothing saved.
                            if (responseData.getCode() == 0) {
                                setSP(responseData);
                            }

                            getMvpView().loginSuccess(responseData);
                        }
                        // Dismissed after the view callback, so the dialog stays up while the
                        // view handles the result; also when no reply came or the view is gone.
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() != null) {
                            getMvpView().getError(msg);
                        }
                        // Dismissed whether or not a view is attached, so a failed request never
                        // leaves the dialog showing.
                        loadingDialog.dismiss();
                    }
                });
    }

    public void smslogin(String phone, String code, Context context) {
        loadingDialog = new LoadingDialog(context);
        Apis.smslogin(phone, code).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<LoginBean>>() {

                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void _onNext(ResponseData<LoginBean> responseData) {

                        if (responseData != null && getMvpView() != null) {


                            if (responseData.getCode() == 0) {
                                // As in password login, saving runs before loginSuccess, so
                                // CrossApp.userBean and the token are already set when the view is
                                // called.
                                setSP(responseData);
                            }

                            getMvpView().loginSuccess(responseData);
                        }
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() != null) {
                            getMvpView().getError(msg);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    public void getVerification(String phoneNumber, Context context) {
        loadingDialog = new LoadingDialog(context);
        Apis.getVerification(phoneNumber).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<String>>() {

                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loadingDialog.show();
                    }
                    @Override
                    public void _onNext(ResponseData<String> responseData) {

                        if (responseData != null && getMvpView() != null) {


                            // The view receives the reply whatever its code; this presenter does
                            // not inspect it.
                            getMvpView().getVerificationSuccess(responseData);
                        }
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void _onError(String msg) {
                        if (getMvpView() != null) {
                            getMvpView().getError(msg);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Persists a successful login. It keeps the user in the static CrossApp.userBean, stores it as
     * JSON in AppConfig and, when a session is present, saves that session as the token.
     */
    private void setSP(ResponseData<LoginBean> responseData) {
        CrossApp.userBean = responseData.getData();
        Gson gson = new Gson();
        // Serialised with Gson so the whole user object is stored as a single string.
        String userbean = gson.toJson(CrossApp.userBean);
        AppConfig.userBean.put(userbean);

        // With no session the user is still saved, but no token is stored and no header is added,
        // so any token header set earlier is left as it was.
        if (responseData.getData().getSession() != null) {
            AppConfig.token.put(responseData.getData().getSession());
            //每个请求设置token
            HttpHeaders headers = new HttpHeaders();
            // Reads the token back from AppConfig after storing it, so the header carries the
            // stored value.
            headers.put("token", AppConfig.token.get());
            // Added to OkGo's shared instance, so every later OkGo request sends the token, not
            // only the requests made by this presenter.
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }
}
