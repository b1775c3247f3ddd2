/*
 * Callbacks through which ProxyManagePresenter hands results to its screen. List and detail
 * successes each get their own method, while a failure of either request arrives as a plain error
 * string on getProxyManageListError.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageDetailBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface ProxyManageView extends BaseMvpView {
    void getProxyManageListSuccess(ResponseData<ProxyMchtManageListBean> bean);
    void getProxyManageListError(String error);
    void getProxyManageDetailSuccess(ResponseData<ProxyMchtManageDetailBean> bean);
}
