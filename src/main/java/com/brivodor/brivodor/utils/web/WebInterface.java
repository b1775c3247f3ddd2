/*
 * Gives the page one JavaScript-callable method, which writes a URL sent by the page to the error
 * log under a fixed tag.
 */
package com.brivodor.brivodor.utils.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebInterface {
    private Activity activity;
    private WebView mWebView;

    public WebInterface(Activity activity, WebView mWebView) {
        this.activity = activity;
        this.mWebView = mWebView;
    }

    @JavascriptInterface
    public void getUrl(String url){
        Log.e("Url是",url);
    }
}
