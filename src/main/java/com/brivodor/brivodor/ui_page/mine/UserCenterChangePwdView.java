/*
 * Callbacks the presenter uses to report errors, the result of the SMS-code request and the result
 * of the password change.
 */
package com.brivodor.brivodor.ui_page.mine;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface UserCenterChangePwdView extends BaseMvpView {
    void getError(String msg);
    void getVerificationSuccess(ResponseData<String> completeRegisterBeanResponseData);
    void changPwdSuccess(ResponseData<SuccessBean> succesBeanResponseData);
}
