// Stand-in for AgentWeb's WebCreator (com.just.agentweb), written for this project.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the WebView that AgentWeb made. */
public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
