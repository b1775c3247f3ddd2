/*
 * Drives the login screen through password login, refused input, SMS-code login and the two
 * agreement links, checking toasts, the shared CrossApp.userBean, the stored AppConfig.token and
 * the next started activity. Each test starts a fresh LoginActivity and types, ticks and clicks by
 * view id in the order a user would. The agreement box must be ticked before any login is checked,
 * and the second test relies on that to get its first refusal.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.utils.web.WebAdvActivity;

import org.junit.Test;

import brivodor.server.StandInServer;

/** Log in with password or SMS code, the agreement pages. */
public class LoginActivityTest extends AppTest {

    @Test
    public void passwordLoginKeepsTheSessionAndOpensTheMainScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ed_login_account, "13800000001");
        type(login, R.id.ed_login_pwd, "123456");
        click(login, R.id.agree_radiobtn);
        click(login, R.id.click_login_btn);

        // A successful login fills CrossApp.userBean with both roles and stores a non-empty token;
        // the name and the level 2 checked here are those the backend holds for 13800000001.
        assertEquals("张三", CrossApp.userBean.getCRole().getName());
        assertEquals(2, CrossApp.userBean.getARole().getLevel());
        assertFalse(AppConfig.token.get().isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordOrInputIsRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ed_login_account, "13800000001");
        type(login, R.id.ed_login_pwd, "654321");
        // The agreement box is still unticked, so the refusal is about the agreement and comes
        // before the password is looked at.
        click(login, R.id.click_login_btn);
        assertEquals("请先同意协议", lastToast());

        click(login, R.id.agree_radiobtn);
        click(login, R.id.click_login_btn);
        assertEquals("密码错误", lastToast());
        // A refused password leaves no user and an empty token, so a failed attempt leaves no
        // session behind.
        assertNull(CrossApp.userBean);
        assertEquals("", AppConfig.token.get());

        // Ten digits instead of eleven: the phone format check refuses it and no screen is
        // started.
        type(login, R.id.ed_login_account, "1380000000");
        type(login, R.id.ed_login_pwd, "123456");
        click(login, R.id.click_login_btn);
        assertEquals("手机号格式不正确", lastToast());
        assertNull(nextStartedOrNull(login));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.select_login_type);
        // In SMS mode the send-code button stays disabled until an account is typed, and becomes
        // disabled again once a code is sent.
        assertFalse("no phone yet", login.findViewById(R.id.get_login_sms).isClickable());
        type(login, R.id.ed_login_account, "13800000003");
        assertTrue(login.findViewById(R.id.get_login_sms).isClickable());
        click(login, R.id.get_login_sms);
        assertEquals("验证码发送成功", lastToast());
        assertFalse(login.findViewById(R.id.get_login_sms).isClickable());
        click(login, R.id.agree_radiobtn);

        // Picks a code that cannot match the sent one: if the sent code is 000000 it types 111111,
        // otherwise 000000, so the refusal is certain.
        type(login, R.id.ed_login_pwd, "000000".equals(StandInServer.lastSmsCode("13800000003")) ? "111111" : "000000");
        click(login, R.id.click_login_btn);
        assertEquals("验证码错误", lastToast());

        type(login, R.id.ed_login_pwd, StandInServer.lastSmsCode("13800000003"));
        click(login, R.id.click_login_btn);
        assertEquals("王五", CrossApp.userBean.getCRole().getName());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        TextView protocol = login.findViewById(R.id.protocol);
        // The agreement text is a Spanned carrying exactly two ClickableSpans; index 0 is expected
        // to open the user agreement and index 1 the privacy page.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(protocol);
        Intent user = nextStarted(login);
        assertEquals(WebAdvActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("http://mapp.example/merchantH5/#/article/user", user.getStringExtra("url"));
        links[1].onClick(protocol);
        Intent secret = nextStarted(login);
        assertEquals("隐私协议", secret.getStringExtra("fromWhich"));

        // Starting WebAdvActivity from the intent the link produced checks that its extras alone
        // decide the page title and the URL the WebView loads.
        WebAdvActivity page = start(WebAdvActivity.class, secret);
        shows(page, "隐私协议");
        assertEquals("http://mapp.example/merchantH5/#/article/secret",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
