/*
 * Holds one mutable close flag, set at construction and changeable through setClose.
 */
package com.brivodor.brivodor.widget.poptab;

public class CloseIntecept {
    boolean isClose;

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public CloseIntecept(boolean isClose) {
        this.isClose = isClose;
    }
}
