/*
 * Shows web content in a subclass of Sun9sAgentWebActivity and gives the page a JavaScript bridge
 * named "android". initEvent reads the status, mainUserId, merchantPhone and id extras from the
 * intent and packs them with the stored token into a JSON string. It passes that string to the
 * bridge, which sends it to the page on request. A layout listener on the window watches the
 * visible frame and calls the page's softKeyboard or softKeyboardClose functions when the keyboard
 * opens or closes. While the device is online and the error view is hidden, back presses go to the
 * page's htmlGoBack; otherwise the activity finishes.
 */
package com.brivodor.brivodor.utils.web;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.sunchen.netbus.annotation.NetSubscribe;
import com.sunchen.netbus.type.Mode;
import com.sunchen.netbus.type.NetType;

import org.json.JSONException;
import org.json.JSONObject;

public class Sun9sJsAgentWebActivity extends Sun9sAgentWebActivity {
    public static final int OPERATEBACK = 1004;
    private View mRoot;
    /**
     * Track the last keyboard state reported to the page, so each open or close is sent once and
     * not on every layout pass.
     */
    private boolean isOpen = false, isClose = false;
    private String id;
    private String status;
    private String mainUserId;
    private String merchantPhone;
    private String json;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action of the back key is handled here; other keys and actions fall
        // through to the parent.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // When offline, or while the error layout is showing, the page is not asked to
                    // navigate and the activity closes instead.
                    if (TCUtils.isNetworkAvailable(CrossApp.get())){
                        if (errorLayout.getVisibility() == View.VISIBLE){
                            finish();
                        }else {
                            // The page handles its own history here; the native side does not call
                            // goBack.
                            mAgentWeb.getJsAccessEntrace().quickCallJs("htmlGoBack");
                        }
                    }else {
                       finish();
                    }

                    // Returning true consumes the event, so the default back handling does not
                    // also finish the activity.
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        closeBtn.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        status = getIntent().getStringExtra("status");
        mainUserId = getIntent().getStringExtra("mainUserId");
        merchantPhone = getIntent().getStringExtra("merchantPhone");
        id = getIntent().getStringExtra("id");
        // Built once from the intent extras and the token at this moment; the string does not
        // change later.
        json = info();
        // mAgentWeb comes from the parent class; if it is null, the page gets no bridge.
        if (mAgentWeb != null) {
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb,json));
        }
        mRoot = getWindow().getDecorView();
        mRoot.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        mRoot.getWindowVisibleDisplayFrame(r);
                        int screenHeight = mRoot.getRootView().getHeight();
                        // Screen height hidden below the visible frame, for example a 2000 px root
                        // with a visible bottom of 1200 gives 800, which is above 300 and counts
                        // as the keyboard being open.
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 300) {
                            // 给定一个约值，可修改
                            if (!isOpen) {
                                isOpen = true;
                                isClose = false;
                                // The page gets the keyboard height as a fraction of the root
                                // height, for example 800 / 2000 is sent as "0.4".
                                mAgentWeb.getJsAccessEntrace().quickCallJs("softKeyboard", String.valueOf((float) heightDifference / mRoot.getRootView().getHeight()));
                            }
                        } else {
                            // A close is reported only after an open has been reported.
                            if (isOpen && !isClose) {
                                isOpen = false;
                                isClose = true;
                                mAgentWeb.getJsAccessEntrace().quickCallJs("softKeyboardClose");
                            }
                        }
                    }
                });
    }

    @NetSubscribe(mode = Mode.AUTO)
    public void netChange(NetType type) {
        Log.d("network>>>>>", type.name());
        // Skips the update while the bound layout is null.
        if (relativeLayout != null) {
            if (!TCUtils.isNetworkAvailable(CrossApp.get())) {
                if (successProgress){
                    return;
                }
                Sun9sJsAgentWebActivity.super.showError_page(true);
            }
        }
    }

    /**
     * Produces {status, token, query:{merchantPhone, mainUserId, id}}, and merchantPhone goes in
     * only when a user bean is present. JSONObject.put with a null value removes the key, so
     * missing extras are left out. A JSONException is printed and the partly built object is still
     * returned.
     */
    private String info() {
        JSONObject json=new JSONObject();
        JSONObject jsonInfo=new JSONObject();
        try {
            if (CrossApp.userBean!=null){
                jsonInfo.put("merchantPhone",merchantPhone );
            }
            jsonInfo.put("mainUserId",mainUserId);
            jsonInfo.put("id", id);
            json.put("status", status);
            json.put("token", AppConfig.token.get());
            json.put("query",jsonInfo );

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public class AndroidInterface {
        private AgentWeb agent;
        private String json;
        private Handler deliver = new Handler(Looper.getMainLooper());

        public AndroidInterface(AgentWeb agent, String json) {
            this.agent = agent;
            this.json = json;
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void netError() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void login() {
            // Clears the login flag and opens the login screen with a timeout extra in a new task,
            // which clears the current back stack, then closes this page.
            CrossApp.isLogin = false;
            Intent loginIntent = new Intent(Sun9sJsAgentWebActivity.this, LoginActivity.class);
            loginIntent.putExtra("login_time_out", "login_time_out");
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
            finish();
        }

        @JavascriptInterface
        public void getPhoneToken() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    agent.getJsAccessEntrace().quickCallJs("getToken", AppConfig.token.get());
                }
            });

        }

        @JavascriptInterface
        public void OperateBack() {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void getInputInfo() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("Info", "main Thread:" + Thread.currentThread());
                    agent.getJsAccessEntrace().quickCallJs("getAgentInputInfo", json);
                }
            });
            Log.i("Info", "Thread:" + Thread.currentThread());
        }

    }
}
