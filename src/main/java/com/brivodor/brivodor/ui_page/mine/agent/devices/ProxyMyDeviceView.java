/*
 * Callbacks through which the devices presenter hands a page of device results, or an error
 * message, back to the screen.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface ProxyMyDeviceView extends BaseMvpView {
    void getProxyMyDevicesSuccess(ResponseData<ProxyMindDevicesListBean> bean);
    void getProxyMyDevicesError(String errInfo);
}
