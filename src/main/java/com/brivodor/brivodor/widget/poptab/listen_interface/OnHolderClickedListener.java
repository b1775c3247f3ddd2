package com.brivodor.brivodor.widget.poptab.listen_interface;

/**
 * Reports a click on a list row by its index.
 */
public interface OnHolderClickedListener {


    /**
     * 条目点击事件
     * @param position 点击条目的位置
     */
    void onItemClick(int position);
}
