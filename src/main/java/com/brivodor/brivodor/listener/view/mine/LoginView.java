/*
 * Login screen callbacks: one for a successful login, one for a received verification code, and
 * one shared error callback with a message.
 */
package com.brivodor.brivodor.listener.view.mine;

import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface LoginView extends BaseMvpView {

    void loginSuccess(ResponseData<LoginBean> loginBeanResponseData);

    void getVerificationSuccess(ResponseData<String> baseBeanResponseData);

    void getError(String msg);
}
