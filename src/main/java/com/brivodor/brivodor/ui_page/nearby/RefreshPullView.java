/*
 * Two callbacks through which NearbyFragment collapses its header or reloads the carousel.
 */
package com.brivodor.brivodor.ui_page.nearby;

public interface RefreshPullView {
    void refresh();

    void pullRefresh();
}
