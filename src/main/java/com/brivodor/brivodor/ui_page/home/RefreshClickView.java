/*
 * Callbacks for refresh, isShow and a click carrying position, type and name.
 */
package com.brivodor.brivodor.ui_page.home;

public interface RefreshClickView {
    void refresh();
    void isShow();
    void click(int position, int type, String name);
}
