package com.brivodor.brivodor.bean;

/**
 * EventBus event: show is true when the selected city has nothing to list.
 */
public class ChangeCityRefresh {

    private boolean show;

    public ChangeCityRefresh(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
