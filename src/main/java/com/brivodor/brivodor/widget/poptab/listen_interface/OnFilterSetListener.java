/*
 * Callbacks a filter popup uses to report its outcome: a finished single-row, two-row or sort
 * selection, each with its option beans (the two-row case also with a count), or a cancel.
 */
package com.brivodor.brivodor.widget.poptab.listen_interface;

import com.brivodor.brivodor.widget.poptab.BaseFilterTabBean;

import java.util.List;

public interface OnFilterSetListener {
    /**
     * 单行筛选设置完成的回调
     */
    void onSingleFilterSet(List<BaseFilterTabBean> singleRowFilterOptionList);

    /**
     * 双行筛选设置完成的回调
     */
    void onSecondFilterSet(int viewCount, List<BaseFilterTabBean> filterOptionList2);

    /**
     * 排序筛选设置完成的回调
     */
    void onSortFilterSet(List<BaseFilterTabBean> sortFilters);

    /**
     * 用户取消联动
     */
    void OnFilterCanceled();
}
