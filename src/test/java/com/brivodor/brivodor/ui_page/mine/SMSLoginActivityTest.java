/*
 * Starts the SMS login screen with an account extra, lets the resend countdown run out on the main
 * looper, then sends a new code and logs in with it after one wrong code. The code is read back
 * from StandInServer.lastSmsCode after the resend click.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;

import org.junit.Test;

import java.time.Duration;

import brivodor.server.StandInServer;

/** The separate SMS-code login screen (nothing in the app starts it; started here as its extras ask). */
public class SMSLoginActivityTest extends AppTest {

    @Test
    public void resendsACodeAfterTheCountdownAndLogsIn() throws Exception {
        SMSLoginActivity sms = start(SMSLoginActivity.class, new Intent().putExtra("account", "13800000005"));
        // The account is shown split 3-4-4, and the resend button starts disabled as if a code had
        // just been sent.
        shows(sms, "验证码已发送至:138 0000 0005 ");
        assertFalse(sms.findViewById(R.id.get_login_sms).isClickable());
        // Sixty-one seconds of main-looper time is enough for the countdown to finish, after which
        // the button reads resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        shows(sms, "重新发送");

        click(sms, R.id.get_login_sms);
        String code = StandInServer.lastSmsCode("13800000005");
        // Any code other than the sent one must fail without setting a user.
        type(sms, R.id.ed_login_pwd, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.click_login_btn);
        assertEquals("验证码错误", lastToast());
        assertNull(CrossApp.userBean);

        type(sms, R.id.ed_login_pwd, code);
        click(sms, R.id.click_login_btn);
        assertEquals("钱七", CrossApp.userBean.getCRole().getName());
    }
}
