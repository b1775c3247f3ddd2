/*
 * Callbacks through which the reconciliation list fragment receives either one page of bill
 * reconciliation data or an error message, on top of the base view contract.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface MchtBillReconciliationDataView extends BaseMvpView {

    void getBillDataListSuccess(ResponseData<BillReconciliationDataList> mBillReconciliationData);
    void getHomeDataError(String message);
}
