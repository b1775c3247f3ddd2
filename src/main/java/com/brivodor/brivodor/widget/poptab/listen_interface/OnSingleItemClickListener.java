/*
 * Reports the chosen row positions as one list, adding this single method to SuperListener.
 */
package com.brivodor.brivodor.widget.poptab.listen_interface;

import java.util.List;

public interface OnSingleItemClickListener extends SuperListener {

    /**
     * @param positions 选中的条目的位置
     */
    void onSingleItemClickListener(List<Integer> positions);

}
