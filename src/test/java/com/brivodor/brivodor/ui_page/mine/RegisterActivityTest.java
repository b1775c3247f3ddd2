/*
 * Checks registration started from the login screen, through the success page and back to an
 * SMS-code login, and the refusals of the register form. Codes come from
 * StandInServer.lastSmsCode, so a valid code can only be typed after the send-code button has been
 * clicked. The created user is looked up on StandInServer.backend() to prove whether the server
 * state changed.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;

import org.junit.Test;

import brivodor.server.StandInServer;

/** Register with phone, SMS code and invite code, then back to the login screen, and log in. */
public class RegisterActivityTest extends AppTest {

    @Test
    public void registerThenLogInWithAnSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The agreement ticked on the login screen is carried over to the register screen, as the
        // next assertion checks.
        click(login, R.id.agree_radiobtn);
        click(login, R.id.go_register);
        RegisterActivity register = start(RegisterActivity.class, nextStarted(login));
        assertTrue("agreed on the login screen", ((CompoundButton) register.findViewById(R.id.agree_radiobtn)).isChecked());
        type(register, R.id.ed_login_phone, "13900000009");
        click(register, R.id.get_register_sms);
        type(register, R.id.ed_sms_code, StandInServer.lastSmsCode("13900000009"));
        // The invite code is an existing user's phone number; an unknown one is refused in the
        // second test.
        type(register, R.id.ed_invite_code, "13800000001");
        click(register, R.id.click_register_btn);

        // A successful registration creates the user on the backend and starts
        // RegisterSuccessActivity.
        Intent done = nextStarted(register);
        assertEquals(RegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertNotNull(StandInServer.backend().user("13900000009"));
        RegisterSuccessActivity success = start(RegisterSuccessActivity.class, done);
        shows(success, "注册成功");
        // go_login_btn leads back to the login instance started earlier, so its fields are read
        // without starting a new one.
        click(success, R.id.go_login_btn);

        // the login screen now asks for an SMS code for the new phone
        assertEquals("13900000009", ((TextView) login.findViewById(R.id.ed_login_account)).getText().toString());
        // The toggle now offers password login, meaning the screen has switched to SMS mode for
        // the new phone.
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.select_login_type)).getText().toString());
        click(login, R.id.get_login_sms);
        type(login, R.id.ed_login_pwd, StandInServer.lastSmsCode("13900000009"));
        click(login, R.id.click_login_btn);
        assertEquals("13900000009", CrossApp.userBean.getCRole().getPhone_number());
    }

    @Test
    public void refusesShortCodeTakenPhoneUnknownInviterAndEarlyResend() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // Seven digits: the send-code click is ignored, no code is recorded for the number and the
        // button keeps its original label.
        type(register, R.id.ed_login_phone, "1390000");
        click(register, R.id.get_register_sms);
        assertNull(StandInServer.lastSmsCode("1390000"));
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.get_register_sms)).getText().toString());

        click(register, R.id.agree_radiobtn);
        type(register, R.id.ed_login_phone, "13800000006");
        // The five-digit code is refused before the phone is checked, even though this phone is
        // already taken.
        type(register, R.id.ed_sms_code, "12345");
        type(register, R.id.ed_invite_code, "13800000001");
        click(register, R.id.click_register_btn);
        assertEquals("验证码输入有误", lastToast());

        // Six digits pass the length check, so the taken phone 13800000006 is what gets refused
        // next.
        type(register, R.id.ed_sms_code, "123456");
        click(register, R.id.click_register_btn);
        assertEquals("该手机号已注册", lastToast());

        type(register, R.id.ed_login_phone, "13900000008");
        click(register, R.id.get_register_sms);
        // Retyping the same phone must not unlock the button while its countdown runs.
        type(register, R.id.ed_login_phone, "13900000008");
        assertFalse("locked while the countdown runs", register.findViewById(R.id.get_register_sms).isClickable());
        type(register, R.id.ed_sms_code, StandInServer.lastSmsCode("13900000008"));
        type(register, R.id.ed_invite_code, "13900000000");
        click(register, R.id.click_register_btn);
        assertEquals("邀请人不存在", lastToast());
        // The unknown inviter stops the registration, so no user 13900000008 exists and no screen
        // is started.
        assertNull(StandInServer.backend().user("13900000008"));
        assertNull(nextStartedOrNull(register));
    }
}
