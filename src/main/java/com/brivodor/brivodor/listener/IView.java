/*
 * Minimal view contract for toggling a loading indicator on and off.
 */
package com.brivodor.brivodor.listener;

public interface IView {
    void showLoading();
    void hideLoading();
}
