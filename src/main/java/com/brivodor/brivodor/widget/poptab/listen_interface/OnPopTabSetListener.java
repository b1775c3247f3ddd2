package com.brivodor.brivodor.widget.poptab.listen_interface;

/**
 * T is the type of the id passed on to the data query for the chosen tab.
 */
public interface OnPopTabSetListener<T> {

    /**
     * 设置成功的回调
     * @param position 设置成功的 tab 位置
     * @param resultShowName 要显示在 tab 上的名字
     * @param resultParamsId 要接口传递去查询数据的 id
     * @param extra 额外数据
     */
    void onPopTabSet(int position, String resultShowName, T resultParamsId, String extra);

    /**
     * 此回调代表，点击了此 tab，但是单行 pop 没有显示，双行 pop 也没有显示
     */
    void onPopTabSelect(int position);
}
