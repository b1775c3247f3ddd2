/*
 * Long-press callback passing the pressed view and its list position.
 */
package com.brivodor.brivodor.listener.custom;

import android.view.View;

public interface OnLongClickListener {
    void onLongClick(View view,int position);
}
