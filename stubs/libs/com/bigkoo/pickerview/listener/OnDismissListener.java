// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** Called with the picker each time it closes (submit, cancel, back key or outside tap). */
    void onDismiss(Object o);
}
