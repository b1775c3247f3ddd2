/*
 * Robolectric tests that start the app's web screens from intents and check what reaches their
 * WebView: the URL it loads, the title bar text, and what each screen's JavaScript bridge,
 * registered under the name android, does when the page calls it. Each test drives a screen
 * through its real entry point or through the bridge, then reads the results off the
 * ShadowWebView. The web, webView and find helpers locate that shadow by walking the activity's
 * view tree and taking the first WebView in depth-first order. Several tests depend on login state
 * kept in the static CrossApp.isLogin and in AppConfig.token, which they set and then check.
 */
package com.brivodor.brivodor.utils.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The web screens up to the WebView: the URL loaded, the title, and what their JS bridges do. */
public class WebScreensTest extends AppTest {

    @Test
    public void webPageShowsItsTitleAndLoadsTheUrl() throws Exception {
        // The fromWhich extra supplies the title text and url the page to load; the asserts below
        // compare against the same two strings.
        WebActivity web = start(WebActivity.class, new Intent()
                .putExtra("url", "http://mapp.example/merchantH5/#/article/user").putExtra("fromWhich", "用户协议"));

        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals("http://mapp.example/merchantH5/#/article/user", web(web).getLastLoadedUrl());
        // The back arrow finishes the activity instead of moving the page back; isFinishing turns
        // true as soon as finish has been called.
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void agreementLinkOpensThePageAndHandsItTheToken() throws Exception {
        // Logging in first gives AppConfig.token a value, which the page receives once it finishes
        // loading.
        logIn("13800000001");
        LoginActivity login = start(LoginActivity.class);
        TextView protocol = login.findViewById(R.id.protocol);
        // The protocol text carries clickable spans, and the first is the agreement link; calling
        // its onClick directly is how a tap on that link is simulated.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(protocol);

        // The intent fired by the link is taken from the login screen and used to create
        // WebAdvActivity.
        WebAdvActivity adv = start(WebAdvActivity.class, nextStarted(login));
        ShadowWebView page = web(adv);
        assertEquals("用户协议", ((TextView) adv.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals("http://mapp.example/merchantH5/#/article/user", page.getLastLoadedUrl());
        // A loading dialog is up while the page loads and stays up until the WebViewClient reports
        // the page finished.
        assertTrue(lastDialog().isShowing());

        // The shadow WebView does not load pages, so the test calls onPageFinished on the
        // activity's own WebViewClient to make the screen run its finish step.
        page.getWebViewClient().onPageFinished(webView(adv), page.getLastLoadedUrl());
        assertFalse(lastDialog().isShowing());
        // On finish the screen hands the token to the page by loading a javascript: URL, so it
        // becomes the last loaded URL; a token abc gives javascript:getToken('abc').
        assertEquals("javascript:getToken('" + AppConfig.token.get() + "')", page.getLastLoadedUrl());
        assertFalse(AppConfig.token.get().isEmpty());
    }

    @Test
    public void agentPageGetsItsInputInfoAndReportsBack() throws Exception {
        logIn("13800000001");
        // url_key names the page to load. status goes into the info JSON, and merchantPhone and
        // mainUserId end up under query, as the expected string below shows.
        Intent intent = new Intent()
                .putExtra("url_key", "http://h5.agent-portal.example/agentH5/#/entry")
                .putExtra("status", "100")
                .putExtra("merchantPhone", "13900000009")
                .putExtra("mainUserId", "A7");
        Sun9sJsAgentWebActivity agent = start(Sun9sJsAgentWebActivity.class, intent);
        ShadowWebView page = web(agent);
        assertEquals("http://h5.agent-portal.example/agentH5/#/entry", page.getLastLoadedUrl());

        // Casting the registered android interface to the activity's inner AndroidInterface lets
        // the test call the same methods the page would call.
        Sun9sJsAgentWebActivity.AndroidInterface js =
                (Sun9sJsAgentWebActivity.AndroidInterface) page.getJavascriptInterface("android");
        js.getInputInfo();
        // The answer arrives asynchronously, so pending work is run before the last evaluated
        // script is read.
        settle(agent);
        // status and token sit at the top level and the two extras are nested under query, all in
        // insertion order, and the JSON is wrapped in single quotes inside the getAgentInputInfo
        // call.
        assertEquals("getAgentInputInfo('{\"status\":\"100\",\"token\":\"" + AppConfig.token.get()
                + "\",\"query\":{\"merchantPhone\":\"13900000009\",\"mainUserId\":\"A7\"}}')",
                page.getLastEvaluatedJavascript());

        // Back is passed to the page as htmlGoBack() rather than closing the screen, so the page
        // handles its own history.
        agent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("htmlGoBack()", page.getLastEvaluatedJavascript());
        assertFalse(agent.isFinishing());

        // OperateBack is how the page closes the screen: the screen sets RESULT_OK and finishes.
        js.OperateBack();
        assertEquals(Activity.RESULT_OK, shadowOf(agent).getResultCode());
        assertTrue(agent.isFinishing());
    }

    @Test
    public void pagesSendAnExpiredLoginBackToTheLoginScreen() throws Exception {
        // isLogin is set first so the test can see the bridge's login() clear it.
        CrossApp.isLogin = true;
        WebAdvActivity adv = start(WebAdvActivity.class, new Intent().putExtra("url", "http://ad.example/a"));
        ((WebActivityInterface) web(adv).getJavascriptInterface("android")).login();
        // A login() call from the page means the session expired. The screen starts LoginActivity
        // with the login_time_out extra and marks the app logged out.
        Intent login = nextStarted(adv);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login_time_out", login.getStringExtra("login_time_out"));
        assertFalse(CrossApp.isLogin);

        // The same check on the agent screen, which in addition clears the task and finishes
        // itself.
        CrossApp.isLogin = true;
        Sun9sJsAgentWebActivity agent = start(Sun9sJsAgentWebActivity.class,
                new Intent().putExtra("url_key", "http://merchant.example/merchantH5/#/merchant"));
        ((Sun9sJsAgentWebActivity.AndroidInterface) web(agent).getJavascriptInterface("android")).login();
        login = nextStarted(agent);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login_time_out", login.getStringExtra("login_time_out"));
        // NEW_TASK together with CLEAR_TASK makes the login screen replace every activity in the
        // task; getFlags must equal exactly this pair.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(agent.isFinishing());
        assertFalse(CrossApp.isLogin);

        CrossApp.sActivities.clear(); // the new task leaves no other screen
        Activity again = start(LoginActivity.class, login);
        // Logging in again from the timed-out screen must finish it and open MainActivity, since
        // no screen remains underneath.
        submitLogin(again, "13800000001");
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void agentPageShowsTheErrorLayoutWhenTheNetworkGoesBeforeItLoaded() throws Exception {
        Sun9sJsAgentWebActivity agent = start(Sun9sJsAgentWebActivity.class,
                new Intent().putExtra("url_key", "http://merchant.example/merchantH5/#/shop"));
        // While the network is up at start, the error layout stays hidden.
        assertEquals(View.GONE, agent.findViewById(R.id.error_layout).getVisibility());

        ConnectivityManager network = (ConnectivityManager) agent.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by a CONNECTIVITY_ACTION broadcast is how the screen
        // learns the connection dropped before the page loaded, and it answers by showing its
        // error layout.
        shadowOf(network).setActiveNetworkInfo(null);
        agent.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(agent);
        assertEquals(View.VISIBLE, agent.findViewById(R.id.error_layout).getVisibility());
    }

    /**
     * Loaded URLs, evaluated scripts and registered interfaces are all read from this shadow.
     */
    private static ShadowWebView web(Activity activity) {
        return shadowOf(webView(activity));
    }

    private static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search. It returns the view itself if that is a WebView, otherwise the first
     * match among the children in order, or null. The loop condition tests instanceof ViewGroup on
     * every pass, so a plain View skips the loop and returns null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
