// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The picked position in each column; v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
