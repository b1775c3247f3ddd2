/*
 * Callbacks a bank-name search screen implements to receive SearchBankNamePresenter results: the
 * response on success, or an error message.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankNameTypeBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface SearchBankNameView extends BaseMvpView  {
    void getBankDataSuccess(ResponseData<BankNameTypeBean> data);
    void getDataError(String msg);
}
