/*
 * These are the callbacks the presenter invokes on the main thread: one for a loaded application
 * list, one for a successful delete, and one error callback that carries a message for both
 * requests.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface ProxyMchtApplyStatusView extends BaseMvpView {

  void getProxyApplyStatusListSuccess(ResponseData<ProxyReviewApplyListBean> responseData);

  void getProxyApplyStatusListError(String errMes);

  void getDeleteApplySuccess(ResponseData<SuccessBean> responseData);

}
