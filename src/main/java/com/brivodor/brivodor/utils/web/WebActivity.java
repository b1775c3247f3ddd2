/*
 * Shows the page at the "url" intent extra in a plain WebView, titled with the "fromWhich" extra;
 * tapping the back icon closes the activity. No web settings are changed, so the WebView defaults
 * apply, and JavaScript stays off.
 */
package com.brivodor.brivodor.utils.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;

/**
 * 显示网页
 */

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEvent() {
        String url = getIntent().getStringExtra("url");
        String fromWhich = getIntent().getStringExtra("fromWhich");
        mTvTitleCenter.setText(fromWhich);
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
