/*
 * Item click callback passing the clicked view and its list position.
 */
package com.brivodor.brivodor.listener.custom;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
}
