/*
 * Callbacks that ProvinceDataPresenter uses to report the address list, a card submission result,
 * and failures from either request back to the screen.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.bean.bank.AddressListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface ProvinceDataView extends BaseMvpView {
    void getDataSuccess(ResponseData<AddressListBean> data);
    void getDataError(String msg);
    void getSubmitDataSuccess(ResponseData<SuccessBean> data);
}
