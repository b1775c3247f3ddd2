/*
 * Callbacks a branch search screen implements to receive SearchBankPresenter results: the branch
 * response on success, or an error message.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BranchTypeBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface SearchBankView extends BaseMvpView  {
    void getBankDataSuccess(ResponseData<BranchTypeBean> data);
    void getDataError(String msg);
}
