// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb), written for this project.
package com.just.agentweb;

import android.webkit.WebView;

/** Exposes Java objects to the page (their @JavascriptInterface methods) under a name. */
public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
