/*
 * Callbacks for a view that receives either a bonus list response or an error message.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import com.brivodor.brivodor.bean.MyBonusListBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface MypromoteDataView extends BaseMvpView {

    void getHomeDataError(String msg);

    void getMyBonusListSuccess(ResponseData<MyBonusListBean> responseData);

}
