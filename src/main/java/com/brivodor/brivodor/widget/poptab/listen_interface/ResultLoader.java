/*
 * Turns a finished option list into what the caller needs for the active tab: a display string for
 * the tab and a value of type T for the server query. One pair of methods serves the single-row
 * result, the other pair the second result.
 */
package com.brivodor.brivodor.widget.poptab.listen_interface;

import com.brivodor.brivodor.widget.poptab.BaseFilterTabBean;

import java.util.List;

public interface ResultLoader<T> {

    /**
     * 获取要显示在 pop 上的名字
     */
    String getResultShowValues(List<BaseFilterTabBean> singleRowFilterOptionList, int curTabIndex);

    /**
     * 获取要穿给服务器的数据
     */
    T getResultParamsIds(List<BaseFilterTabBean> singleRowFilterOptionList, int curTabIndex);


    /**
     * 获取要显示在 pop 上的名字
     */
    String getSecondResultShowValues(List<BaseFilterTabBean> singleRowFilterOptionList, int curTabIndex);

    /**
     * 获取要穿给服务器的数据
     */
    T getSecondResultParamsIds(List<BaseFilterTabBean> singleRowFilterOptionList, int curTabIndex);


}
