package com.brivodor.brivodor.bean.order;

/**
 * EventBus event asking the order lists and the mine tab to reload.
 */
public class H5remindRefresh {

    private int status;

    public H5remindRefresh(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
