/*
 * initEvent binds the views, reads url_key, and builds the AgentWeb with a PageClient and a
 * ChromeClient before it calls showError_page, which uses mAgentWeb. PageClient tracks each load
 * through loadFailed and successProgress and switches to the error layout when the main frame
 * fails. ChromeClient copies each page title into the title bar and opens a system file picker;
 * the picker's result comes back through onActivityResult to the callback the page is waiting on.
 */
package com.brivodor.brivodor.ui_page.web;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.just.agentweb.AgentWeb;

/**
 * Base of the web-page screens: opens the page named by the extra url_key in an AgentWeb inside
 * relativeLayout, shows its title, and shows the error layout instead of the page when the page
 * fails to load or the device is offline (refresh_btn loads it again). successProgress is true once
 * the page has loaded without error. Page file pickers come back with request code 120.
 * The views are public because Sun9sAgentWebActivity_ViewBinding (another package) assigns them.
 */
public class AgentWebActivity extends BaseActivity {
    public static final int FILE_CHOOSER_REQUEST = 120;
    protected final String TAG = getClass().getSimpleName();
    public TextView mTvTitleCenter;
    public View top_action_bar;
    public RelativeLayout relativeLayout;
    public TextView closeBtn;
    public LinearLayout refreshBtn;
    public RelativeLayout errorLayout;
    protected AgentWeb mAgentWeb;
    protected String url;
    /**
     * Reset to false at each page start, and set true at finish only if no error arrived in
     * between.
     */
    protected boolean successProgress;
    private boolean loadFailed;
    /**
     * The page's pending file request; it is held until the picker returns, then cleared so it is
     * answered only once.
     */
    protected ValueCallback<Uri[]> uploadMessageAboveL;
    protected ValueCallback<Uri> uploadMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_web;
    }

    @Override
    protected void initEvent() {
        mTvTitleCenter = findViewById(R.id.tv_title_center);
        top_action_bar = findViewById(R.id.top_action_bar);
        relativeLayout = findViewById(R.id.relativeLayout);
        closeBtn = findViewById(R.id.close_btn);
        refreshBtn = findViewById(R.id.refresh_btn);
        errorLayout = findViewById(R.id.error_layout);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        closeBtn.setOnClickListener(clicks);
        refreshBtn.setOnClickListener(clicks);
        findViewById(R.id.iv_back).setOnClickListener(clicks);
        url = getIntent().getStringExtra("url_key");
        // When offline, AgentWeb is given no url, so nothing loads and the error layout shows at
        // once; refresh loads url later.
        boolean online = TCUtils.isNetworkAvailable(this);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(relativeLayout, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebViewClient(new PageClient())
                .setWebChromeClient(new ChromeClient())
                .go(online ? url : null);
        // bringToFront moves the error layout to the top of its parent's drawing order, after
        // AgentWeb has added its own view.
        errorLayout.bringToFront();
        showError_page(!online);
    }

    /** close_btn finishes, iv_back goes back in the page or finishes, refresh_btn loads the page again. */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            finish();
        } else if (id == R.id.iv_back) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            // While the error layout is showing, back finishes the activity instead of navigating
            // the hidden page's history.
            if (webView.canGoBack() && errorLayout.getVisibility() != View.VISIBLE) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.refresh_btn && TCUtils.isNetworkAvailable(this)) {
            // Refresh does nothing while offline, so the error layout stays up. Otherwise the
            // error is hidden first, and PageClient shows it again if the reload fails too.
            showError_page(false);
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        }
    }

    /** Shows the error layout in place of the page (true) or the page again (false). */
    protected void showError_page(boolean show) {
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the web view's layout space while the error layout
        // covers it.
        mAgentWeb.getWebCreator().getWebView().setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /** Hands the files picked for the page (none when cancelled) to the page's file input. */
    protected void onActivityResultAboveL(Intent data) {
        Uri[] results = null;
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // A multi-select pick comes back as ClipData, so three files give a three-element
                // array; a single pick comes back only through getData.
                results = new Uri[clip.getItemCount()];
                for (int i = 0; i < clip.getItemCount(); i++) {
                    results[i] = clip.getItemAt(i).getUri();
                }
            } else if (data.getData() != null) {
                results = new Uri[]{data.getData()};
            }
        }
        // A null array tells the page that no files were chosen.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && uploadMessageAboveL != null) {
            // A cancelled or failed pick passes null data, which reaches the page as no files.
            onActivityResultAboveL(resultCode == RESULT_OK ? data : null);
        }
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // The WebView is destroyed before super.onDestroy runs, while the activity is still
            // intact.
            mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reset for each load, so an earlier failure does not mark a new load as failed.
            loadFailed = false;
            successProgress = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also runs after a failed load, so success means no error was seen
            // since onPageStarted.
            successProgress = !loadFailed;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback also handles main-frame errors that the newer overload forwards
            // here.
            loadFailed = true;
            showError_page(true);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors on sub-resources such as images or scripts are ignored; only a failure of the
            // main page shows the error layout.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()),
                        request.getUrl().toString());
            }
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            mTvTitleCenter.setText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // A request that is still pending is answered with null before it is replaced, so the
            // earlier request is not left waiting.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
            }
            uploadMessageAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST);
            // Returning true tells the WebView that the app handles the chooser and will answer
            // the callback itself.
            return true;
        }
    }
}
