/*
 * Acts as a JavaScript bridge for a WebView inside a FragmentActivity, letting the page log a URL,
 * go back, open the login screen and ask for the stored token. Bridge calls arrive off the main
 * thread, so back and getPhoneToken do their WebView work through runOnUiThread.
 */
package com.brivodor.brivodor.utils.web;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;

public class WebActivityInterface {
    private FragmentActivity activity;
    private WebView mWebView;
    private String json;

    public WebActivityInterface(FragmentActivity activity, WebView mWebView) {
        this.activity = activity;
        this.mWebView = mWebView;
    }

    @JavascriptInterface
    public void getUrl(String url) {
        Log.e("Url是", url);
    }

    @JavascriptInterface
    public void back() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Steps back through the page history first, and closes the activity only when no
                // history is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void login() {
        // Opens the login screen with a timeout extra, but keeps the current task and leaves this
        // activity open.
        CrossApp.isLogin = false;
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.putExtra("login_time_out", "login_time_out");
        activity.startActivity(loginIntent);
    }

    @JavascriptInterface
    public void getPhoneToken() {

        if (mWebView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token is placed inside a quoted JavaScript string and passed to the
                    // page's getToken function.
                    mWebView.loadUrl("javascript:getToken('" + AppConfig.token.get() + "')");
                }
            });
        }
    }
}
