/*
 * Covers the account screen: showing a logged-in user, logging out through a confirm dialog, and
 * changing the password through UserCenterChangePwdActivity. Logout must clear CrossApp.userBean
 * and the token but keep AppConfig.phone, which the next LoginActivity reads to offer that phone
 * for an SMS code. Password changes are checked against the password stored on the backend user
 * record.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;

import org.junit.Test;

import brivodor.server.StandInServer;

/** My account info, log out, change the password while logged in. */
public class UserCenterActivityTest extends AppTest {

    @Test
    public void showsTheAccountAndLogsOut() throws Exception {
        logIn("13800000002");
        UserCenterActivity center = start(UserCenterActivity.class);
        shows(center, "李四");
        shows(center, "13800000002");

        click(center, R.id.out_login);
        assertTrue(lastDialog().isShowing());
        // Confirming in the dialog performs the logout; settle follows before the cleared state is
        // read.
        lastDialog().findViewById(R.id.positive).performClick();
        settle(center);
        assertNull(CrossApp.userBean);
        assertEquals("", AppConfig.token.get());
        // The phone is kept after logout; it is what the next login screen fills in.
        assertEquals("13800000002", AppConfig.phone.get());
        // The screen finishes with RESULT_OK after logout.
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        assertTrue(center.isFinishing());

        // the next login screen offers the phone, ready for an SMS code
        LoginActivity login = start(LoginActivity.class);
        shows(login, "13800000002");
        // With the phone already filled in, the send-code button is enabled at once.
        assertTrue(login.findViewById(R.id.get_login_sms).isClickable());
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        logIn("13800000004");
        UserCenterActivity center = start(UserCenterActivity.class);
        click(center, R.id.user_center_change_pwd);
        UserCenterChangePwdActivity change = start(UserCenterChangePwdActivity.class, nextStarted(center));
        shows(change, "13800000004");
        click(change, R.id.get_login_sms);
        // The code is read only after get_login_sms is clicked, since lastSmsCode returns the code
        // last sent to that phone.
        type(change, R.id.input_sms_code, StandInServer.lastSmsCode("13800000004"));
        type(change, R.id.input_new_pwd, "new456");
        type(change, R.id.input_confirm_new_pwd, "new456");
        click(change, R.id.change_pwd_btn);

        Intent done = nextStarted(change);
        assertEquals(RegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("修改密码成功", done.getStringExtra("from"));
        // The backend user record now holds new456 under password.
        assertEquals("new456", StandInServer.backend().user("13800000004").get("password").getAsString());
    }

    @Test
    public void shortCodeOrDifferentPasswordsAreRefused() throws Exception {
        logIn("13800000004");
        UserCenterChangePwdActivity change = start(UserCenterChangePwdActivity.class);
        // Checks run in order: code length first (four digits here), then the two new passwords
        // must match, then the code itself; each step is reached only once the earlier one passes.
        type(change, R.id.input_sms_code, "1234");
        type(change, R.id.input_new_pwd, "new456");
        type(change, R.id.input_confirm_new_pwd, "new456");
        click(change, R.id.change_pwd_btn);
        assertEquals("验证码输入有误哦", lastToast());

        type(change, R.id.input_sms_code, "123456");
        type(change, R.id.input_confirm_new_pwd, "new457");
        click(change, R.id.change_pwd_btn);
        assertEquals("新密码不一致", lastToast());

        type(change, R.id.input_confirm_new_pwd, "new456");
        click(change, R.id.change_pwd_btn);
        // No code was requested for this phone in this test, so the well-formed 123456 is refused
        // and nothing is started.
        assertEquals("验证码错误", lastToast());
        assertNull(nextStartedOrNull(change));
    }
}
