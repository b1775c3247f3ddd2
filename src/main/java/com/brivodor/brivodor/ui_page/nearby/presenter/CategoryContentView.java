/*
 * Callbacks through which the category presenter hands a store response or an error message to the
 * screen.
 */
package com.brivodor.brivodor.ui_page.nearby.presenter;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface CategoryContentView extends BaseMvpView {
    //获取商家数据
    void getCategoryStores(ResponseData<CategoryStoreBeans> bean);
    //获取商家数据出错
    void getHomeDataError(String msg);
}
