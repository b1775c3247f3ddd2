/*
 * Callbacks through which IncomeOrWithDrawDataPresenter hands a view either a page of bonus income
 * or withdrawal-apply records, or an error message, on the main thread.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.UserBonusApplyListBean;
import com.brivodor.brivodor.bean.UserBonusIncomeListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface IncomeOrWithDrawView extends BaseMvpView {

    void getUserBonusIncomeListSuccess(ResponseData<UserBonusIncomeListBean> userBonusIncomeListBeanResponseData);

    void getUserBonusIncomeError(String msg);

    void getUserBonusApplySuccess(ResponseData<UserBonusApplyListBean> userBonusApplyListBean);

    void getUserBonusApplyError(String msg);
}
