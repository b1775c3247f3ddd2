/*
 * Callbacks that MchtBillDataPresenter uses to hand bill results or error messages back to the
 * screen.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.bean.mcht.BillDetailDataList;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface MchtBillDataView extends BaseMvpView {

    /**
     * Gets the result of getHomeRecommend on the main thread. It is never called with null.
     */
    void getHomeDataSuccess(ResponseData<BillCurrentData> res);

    /**
     * Gets the error message from either request.
     */
    void getHomeDataError(String message);

    /**
     * Gets the bill detail list from getBillData.
     */
    void getBillDataListSuccess(ResponseData<BillDetailDataList> res);
}
