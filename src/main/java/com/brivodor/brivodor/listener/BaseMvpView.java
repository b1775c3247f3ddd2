/*
 * Base view contract: show or hide progress, and react to network result codes.
 */
package com.brivodor.brivodor.listener;

public interface BaseMvpView {

    void showProgress(String msg);

    void hideProgress();

    void checkNetCode(int code, String msg);
}
