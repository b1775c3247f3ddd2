/*
 * Callbacks through which the devices presenter reports a device list response or an error message
 * back to its screen.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.DevicesListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface MchtDevicesView extends BaseMvpView {
    void getStoresDeviceSuccess(ResponseData<DevicesListBean> deviceslist);
    void getStoresDeviceError(String msg);
}
