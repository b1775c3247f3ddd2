/*
 * Registration or reset screen callbacks for a received verification code, a completed
 * registration returning login data, and any error message.
 */
package com.brivodor.brivodor.listener.view.mine;

import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface RegisterOrResetView extends BaseMvpView {

    void getVerificationSuccess(ResponseData<String> baseBeanResponseData);

    void getError(String msg);

    void RegisterSuccess(ResponseData<LoginBean> loginBeanResponseData);
}
