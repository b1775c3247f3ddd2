// Stand-in for AgentWeb (com.just.agentweb), written for this project on android.webkit.WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on, placed in a parent view and loaded with a URL:
 * <pre>
 * AgentWeb web = AgentWeb.with(activity)
 *         .setAgentWebParent(parentViewGroup, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
 *         .setWebViewClient(client)        // optional: onPageFinished / onReceivedError reach the app here
 *         .setWebChromeClient(chromeClient) // optional: progress, titles, file choosers
 *         .go(url);
 * web.getJsInterfaceHolder().addJavaObject("android", bridge);   // addJavascriptInterface
 * web.getJsAccessEntrace().quickCallJs("fn", "a", "b");          // runs fn('a','b') in the page
 * web.getWebCreator().getWebView();                                // the WebView itself (goBack, reload, ...)
 * </pre>
 */
public class AgentWeb {
    private final JsAccessEntrace jsAccessEntrace;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebCreator webCreator;

    private AgentWeb(WebView webView) {
        this.jsAccessEntrace = new JsAccessEntrace(webView);
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        this.webCreator = new WebCreator(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        /** Makes the WebView, adds it to the parent (when one was set) and loads the URL (when not null). */
        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            if (parent != null) {
                if (layoutParams != null) {
                    parent.addView(webView, layoutParams);
                } else {
                    parent.addView(webView);
                }
            }
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
