/*
 * Builds the PopupWindow shown for a tab from the option list, the listener that will get the
 * result, a popup type and the active tab index, so implementations can be swapped in.
 */
package com.brivodor.brivodor.widget.poptab.listen_interface;

import android.content.Context;
import android.widget.PopupWindow;

import java.util.List;

public interface PopEntityLoader {

    /**
     * 返回要 pop 显示的 view，这个接口让外界依赖注入，方便扩展
     */
    PopupWindow getPopEntity(Context context,
                             List singleRowFilterList,
                             OnFilterSetListener listener,
                             int popType,
                             int curTabIndex);


}
