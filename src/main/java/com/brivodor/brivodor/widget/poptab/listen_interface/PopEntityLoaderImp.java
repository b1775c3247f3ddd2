/*
 * Default loader: each request builds a new SingleFilterWindow from the same five arguments, so no
 * popup is cached or reused between calls and every one reports to the listener passed in.
 */
package com.brivodor.brivodor.widget.poptab.listen_interface;

import android.content.Context;
import android.widget.PopupWindow;

import com.brivodor.brivodor.widget.poptab.SingleFilterWindow;

import java.util.List;

public class PopEntityLoaderImp implements PopEntityLoader {
    @Override
    public PopupWindow getPopEntity(Context context, List singleRowFilterList, OnFilterSetListener listener, int popType, int curTabIndex) {
        return new SingleFilterWindow(context, singleRowFilterList, listener, popType, curTabIndex);
    }


}
