/*
 * Callbacks the merchant application presenter uses to hand the list response, or an error
 * message, back to the screen.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface ProxyMchtApplyView extends BaseMvpView {

    void getProxyMchtApplyListSuccess(ResponseData<ProxyMchtAppListBean> listBeanResponseData);

    void getProxyMchtApplyListError(String s);
}
