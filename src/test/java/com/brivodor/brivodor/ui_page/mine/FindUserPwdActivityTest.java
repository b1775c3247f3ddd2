/*
 * Follows a password reset from the login screen. A code is requested and read back from
 * StandInServer, the new password is entered twice and confirmed, and the flow passes through the
 * success screen back to the login. The second test checks that mismatched passwords and a wrong
 * code are each refused with a toast. In that case no screen is started and the stored password is
 * unchanged.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;

import org.junit.Test;

import brivodor.server.StandInServer;

/** Reset a forgotten password, back to the login screen, and log in with the new password. */
public class FindUserPwdActivityTest extends AppTest {

    @Test
    public void resetThenLogInWithTheNewPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.go_find_pwd);
        FindUserPwdActivity reset = start(FindUserPwdActivity.class, nextStarted(login));
        type(reset, R.id.ed_login_phone, "13800000003");
        click(reset, R.id.get_reset_pwd_sms);
        // The code is read back from the backend, as a user would read it from the SMS.
        type(reset, R.id.ed_sms_code, StandInServer.lastSmsCode("13800000003"));
        type(reset, R.id.ed_login_pwd_thrid, "abc987");
        type(reset, R.id.ed_login_pwd_four, "abc987");
        click(reset, R.id.click_sure_btn);

        Intent done = nextStarted(reset);
        assertEquals(RegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        RegisterSuccessActivity success = start(RegisterSuccessActivity.class, done);
        shows(success, "重置密码成功");
        // The login button of the success screen returns to the login screen, whose account field
        // now holds the reset phone number.
        click(success, R.id.go_login_btn);

        assertEquals("13800000003", ((TextView) login.findViewById(R.id.ed_login_account)).getText().toString());
        type(login, R.id.ed_login_pwd, "123456");
        // The agreement is ticked before logging in.
        click(login, R.id.agree_radiobtn);
        click(login, R.id.click_login_btn);
        // The old password 123456 no longer works after the reset.
        assertEquals("密码错误", lastToast());
        type(login, R.id.ed_login_pwd, "abc987");
        click(login, R.id.click_login_btn);
        // Logging in with the new password gives the account's user, 王五.
        assertEquals("王五", CrossApp.userBean.getCRole().getName());
    }

    @Test
    public void differentPasswordsOrAWrongCodeAreRefused() throws Exception {
        FindUserPwdActivity reset = start(FindUserPwdActivity.class);
        type(reset, R.id.ed_login_phone, "13800000003");
        click(reset, R.id.get_reset_pwd_sms);
        String code = StandInServer.lastSmsCode("13800000003");
        type(reset, R.id.ed_sms_code, code);
        type(reset, R.id.ed_login_pwd_thrid, "abc987");
        type(reset, R.id.ed_login_pwd_four, "abc988");
        click(reset, R.id.click_sure_btn);
        assertEquals("密码不一致", lastToast());

        type(reset, R.id.ed_login_pwd_four, "abc987");
        // Chooses a code that is certain to differ from the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        type(reset, R.id.ed_sms_code, code.equals("000000") ? "111111" : "000000");
        click(reset, R.id.click_sure_btn);
        assertEquals("验证码错误", lastToast());
        assertNull(nextStartedOrNull(reset));
        // After both refusals the backend still holds the original password 123456.
        assertEquals("123456", StandInServer.backend().user("13800000003").get("password").getAsString());
    }
}
