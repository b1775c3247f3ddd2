/*
 * Loads an advertising web page from the "url" extra in a WebView with JavaScript turned on, and
 * shows a loading dialog until a page finishes loading. The WebView gets a WebActivityInterface
 * bridge named "android" and its own client, which keeps http links inside the view and drops
 * links with other schemes. After each page load, the client passes the stored token to the page's
 * getToken function, but only if the page has the same scheme and host as the start URL. onDestroy
 * stops the WebView and destroys it.
 */
package com.brivodor.brivodor.utils.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * describe: 加载网页广告
 */
public class WebAdvActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    private LoadingDialog loadingDialog;
    /**
     * The first URL loaded; isStartOrigin compares each finished page against it.
     */
    private String startUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_adv;
    }

    @Override
    protected void initEvent() {
        String fromWhich = getIntent().getStringExtra("fromWhich");
        tvTitleCenter.setText(fromWhich);
        // Touching outside does not cancel the dialog; onPageFinished dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        String url = getIntent().getStringExtra("url");
        startUrl = url;
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        //自适应屏幕
        settings.setUseWideViewPort(true);
        //localStorage
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);

        //设置缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置缓存路径
        String cacheDirPath = CrossApp.get().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        //设置可以读取本地缓存
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        mWebView.addJavascriptInterface(new WebActivityInterface(this, this.mWebView), "android");

        mWebView.setWebViewClient(new MyWebViewClient());
        Map<String, String> token = new HashMap<>();
        token.put("token", AppConfig.token.get());
        mWebView.loadUrl(url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 获取页面内所有链接并跳转
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
            } else {
                return true;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, later navigations included; dismissing a dialog that
            // is already hidden has no effect.
            loadingDialog.dismiss();
            // mWebView is null once onDestroy has run, which stops the token from being sent after
            // teardown.
            if (mWebView != null && isStartOrigin(url)) {
                mWebView.loadUrl("javascript:getToken('" + AppConfig.token.get() + "')");
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * Compares scheme and host without regard to case, and ignores port and path. A page on the
     * same host over https matches an https start URL, but the same host over http does not.
     */
    private boolean isStartOrigin(String url) {
        if (startUrl == null || url == null) {
            return false;
        }
        Uri start = Uri.parse(startUrl);
        Uri page = Uri.parse(url);
        // If the start URL has no host or no scheme, nothing matches, so no token is sent.
        return start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme());
    }

    @Override
    protected void onDestroy() {
        // Tears the WebView down after the base class destroy: it stops loading, turns JavaScript
        // off, drops history and child views, then destroys the view and nulls the field.
        super.onDestroy();
        mWebView.stopLoading();
        //这个粗暴一点，直接销毁WebView，等效果。
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;

    }
}
