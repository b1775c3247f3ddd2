/*
 * Opens the login screen, focuses the account field and sends ACTION_DOWN touches first inside the
 * field and then below it, checking that only the outside touch takes away the field's focus.
 */
package com.brivodor.brivodor.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;

import org.junit.Test;

/** The base screen's touch capture: a touch outside the field being typed in puts the keyboard away. */
public class BaseActivityTest extends AppTest {

    @Test
    public void aTouchOutsideTheFocusedFieldClearsItsFocus() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText account = login.findViewById(R.id.ed_login_account);
        account.requestFocus();
        shadowOf(login).setCurrentFocus(account); // Robolectric keeps the activity's focus apart from the views'
        Rect field = new Rect();
        account.getGlobalVisibleRect(field);

        // A touch at the centre of the field's visible rect lands inside it, so the field keeps
        // its focus.
        login.dispatchTouchEvent(down(field.centerX(), field.centerY()));
        assertTrue(account.hasFocus());

        // A point 200 pixels below the field's bottom edge lies outside its rect, so the base
        // screen must clear the focus.
        login.dispatchTouchEvent(down(field.centerX(), field.bottom + 200));
        assertFalse(account.hasFocus());
    }

    /**
     * Only a down event is built, with metaState 0; the tests send no matching up event.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
