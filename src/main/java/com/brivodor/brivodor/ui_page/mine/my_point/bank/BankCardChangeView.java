/*
 * Callback contract through which the bank card record presenter hands its screen either a loaded
 * response or an error message.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankBindStatusRecordListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface BankCardChangeView extends BaseMvpView {
    void getDataSuccess(ResponseData<BankBindStatusRecordListBean> resp);

    void getDataError(String msg);
}
