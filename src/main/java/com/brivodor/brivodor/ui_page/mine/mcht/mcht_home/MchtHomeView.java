/*
 * Callbacks that MchtHomePresenter uses to return a bill page or an error message to the screen
 * that asked for it; MchtHomeFragment implements both.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_home;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface MchtHomeView extends BaseMvpView {
    void getHomeDataSuccess(ResponseData<BillCurrentData> responseData);
    void getHomeDataError(String msg);

}
