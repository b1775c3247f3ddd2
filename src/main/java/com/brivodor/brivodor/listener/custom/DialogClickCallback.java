/*
 * Callback reporting which dialog option, by position, the user clicked.
 */
package com.brivodor.brivodor.listener.custom;

public interface DialogClickCallback {
    void onClick(int position);
}
