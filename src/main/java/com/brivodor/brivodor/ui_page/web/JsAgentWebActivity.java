/*
 * Hosts an H5 page in an AgentWeb WebView and bridges it to native features: the page calls
 * AndroidInterface methods, registered under the name "android", to scan codes, open a map, log
 * in, view orders, share a mini-program card, or pay with WeChat or Alipay. Native code answers by
 * calling named JavaScript functions through quickCallJs. Both payment paths share the orderId and
 * prepayId fields: the pay call stores them, and then a WechatPay event or the Alipay result
 * delivered to MyHandler triggers GetOrderPayQuery, which checks the status with the server and
 * notifies the page. initEvent reads the intent extras and builds the JSON the bridge hands out,
 * so it must run before the page uses the bridge.
 */
package com.brivodor.brivodor.ui_page.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cby.aspectj.annotation.JSingleClick;
import com.just.agentweb.AgentWeb;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.SetNewTokenRefreshH5;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.bean.order.OrderPay;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.map.AbridgeRoutePlanActivity;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.ImageToBaseBytes;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.CameraZxingActivity;
import com.brivodor.brivodor.ui_page.order.OrderDetailActivity;
import com.brivodor.brivodor.utils.ScreenUtils;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.widget.LoadingDialog;
import com.brivodor.brivodor.wxapi.WechatPay;
import com.sunchen.netbus.annotation.NetSubscribe;
import com.sunchen.netbus.type.Mode;
import com.sunchen.netbus.type.NetType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on fields inherited from AgentWebActivity, such as mAgentWeb, closeBtn, relativeLayout,
 * successProgress and the upload callbacks, which are used here but not declared here.
 */
public class JsAgentWebActivity extends AgentWebActivity {
    private String storeId;
    private String prosId;
    /**
     * Tags the scanner launch so onActivityResult can tell its result apart from request codes 120
     * and 291.
     */
    private final int REQUEST_CODE = 1001;
    private OrderListBean.OrderBean orderBean;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "status" extra (default 0) and never changed afterwards; it is passed
     * unchanged in every H5remindRefresh this screen posts.
     */
    private int status;
    /**
     * Set by payByWx just before the WeChat request is sent, matched against incoming WechatPay
     * events, and reset to "" after any code-0 query response.
     */
    private String prepayId;
    /**
     * bitmap, imagelocal and thumb are filled by storeShare and read later by shareBoardlistener,
     * so a board click uses the image from the most recent share.
     */
    private Bitmap bitmap;
    private byte[] imagelocal;
    private UMImage thumb;
    /**
     * Chooses the JavaScript callback after a confirmed payment: values 3 and 6 call ecPaySuccess,
     * and any other value, including the default 0, calls viewCode.
     */
    private int target_type;
    /**
     * Starts as the "orderId" extra and is overwritten by payByWx and payByAli. The payment query
     * and the order-related bridge calls all read whatever value it holds at that moment.
     */
    private String orderId;
    /**
     * Built once by info() in initEvent, so it keeps the token that was current then.
     */
    private String json;

    /**
     * Receives the Alipay result map on the main looper. It holds the activity through a
     * WeakReference and drops the message if the activity has already been collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<JsAgentWebActivity> mActivity;

        public MyHandler(JsAgentWebActivity activity) {
            mActivity = new WeakReference<JsAgentWebActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final JsAgentWebActivity mainActivity = mActivity.get();
            if (mainActivity == null) {
                return;
            }
            if (msg != null) {
                // msg.obj is the Map returned by PayTask.payV2, and resultStatus is read from it
                // as a String.
                String resultStatus = (String) ((Map) msg.obj).get("resultStatus");
                if (resultStatus.equals("9000")) { // 判断支付宝返回码，9000代表支付成功
                    Log.e("JsAgentWebActivity", "user_charge_complete: ");
                    // A 9000 code does not finish the flow by itself; the server is queried with
                    // pay_id 0 and the orderId that payByAli stored.
                    mainActivity.GetOrderPayQuery(0, mainActivity.orderId);
                } else if (resultStatus.equals("6001")) {
                    ToastUtils.showToastWithDIY("支付未成功");
                } else {
                    Toast.makeText(mainActivity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(WechatPay event) {
        // Events whose prepayId differs from the one this screen sent are ignored. Once a query
        // has reset prepayId to "", a repeated event for the same payment no longer matches.
        if (prepayId != null && prepayId.equals(event.getPrepayId())) {
            GetOrderPayQuery(0, orderId);
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, because the
     * callbacks touch the WebView. Only code-0 responses are acted on. Pay status 3 posts a
     * refresh and notifies the page; any other status shows the server's payMes text.
     */
    public void GetOrderPayQuery(int pay_id, String orderId) {
        Apis.GetOrderPayQuery(pay_id, orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<OrderPay>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void _onNext(ResponseData<OrderPay> orderPayResponseData) {
                        if (orderPayResponseData != null) {
                            if (orderPayResponseData.getCode() == 0) {
                                OrderPay orderPay = orderPayResponseData.getData();
                                if (orderPay.getPay_status() == 3) {
                                    EventBus.getDefault().post(new H5remindRefresh(status));
                                    if (target_type == 3 || target_type == 6) {
                                        mAgentWeb.getJsAccessEntrace().quickCallJs("ecPaySuccess");
                                    } else {
                                        // The page receives a JSON string; for example, orderId
                                        // "A1" yields {"token":<current token>,"orderId":"A1"}.
                                        mAgentWeb.getJsAccessEntrace().quickCallJs("viewCode", strinfo("orderId", orderId));
                                    }
                                } else {
                                    ToastUtils.showToastWithDIY(orderPay.getPayMes());
                                }
                                // Cleared for every code-0 response, whatever the pay status was,
                                // so a later WechatPay event for this prepayId is not matched
                                // again.
                                prepayId = "";
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the WebView history first and closes the activity only
        // when there is no history left. Returning true stops the superclass from handling the key
        // as well.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mAgentWeb.getWebCreator().getWebView().canGoBack())
                    mAgentWeb.getWebCreator().getWebView().goBack();
                else
                    finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @NetSubscribe(mode = Mode.AUTO)
    public void netChange(NetType netType) {
        Log.d("network>>>>>", netType.name());
        if (relativeLayout != null) {
            if (!TCUtils.isNetworkAvailable(CrossApp.get())) {
                if (successProgress) {
                    return;
                }
                showError_page(true);
            }
        }
    }

    /**
     * 初始化布局与数据 根据自己所需是否使用
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        loadingDialog = new LoadingDialog(this);
        // Registration lets the two @Subscribe handlers receive WechatPay and SetNewTokenRefreshH5
        // events on the main thread.
        EventBusUtil.register(this);
        closeBtn.setVisibility(View.VISIBLE);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so page inputs
        // are not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        storeId = getIntent().getStringExtra("storeId");
        prosId = getIntent().getStringExtra("Id");
        status = getIntent().getIntExtra("status", 0);
        target_type = getIntent().getIntExtra("target_type", 0);
        orderId = getIntent().getStringExtra("orderId");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // orderBean is read only when the intent carries extras; otherwise it stays null.
            orderBean = (OrderListBean.OrderBean) bundle.getSerializable("orderBean");
        }
        // Must come after storeId and prosId are read, because info() puts them into the JSON.
        json = info();
        if (mAgentWeb != null) {
            // Exposes the bridge to page script as window.android. If mAgentWeb is null, no bridge
            // is registered and calls from the page will fail.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, json));
        }
    }

    /**
     * Builds {token, storeId, id} from the current token and intent extras. org.json's put removes
     * a key whose value is null, so a missing extra leaves its key out; for example, storeId "12"
     * with no "Id" extra gives {"token":...,"storeId":"12"}.
     */
    private String info() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", AppConfig.token.get());
            object.put("storeId", storeId);
            object.put("id", prosId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Wraps one extra name and value together with the current token; any other bridge data is
     * left to the page.
     */
    private String strinfo(String name, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", AppConfig.token.get());
            object.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Expects JSON with orderId, appId, partnerId, prepayId, nonceStr, timestamp and sign.
     * getString throws on the first missing key, so sendReq is skipped, but orderId, which is read
     * first, may already have been replaced.
     */
    private void payByWx(String json) {
        try {
            Log.d(TAG, "payByWx, json zzzzzzzzzzzzzzzzzzz = " + json);
            JSONObject jsonObject = new JSONObject(json);
            orderId = jsonObject.getString("orderId");
            IWXAPI mWxapi = WXAPIFactory.createWXAPI(JsAgentWebActivity.this, jsonObject.getString("appId"));
            mWxapi.registerApp(jsonObject.getString("appId"));
            PayReq request = new PayReq();
            request.appId = jsonObject.getString("appId");
            request.partnerId = jsonObject.getString("partnerId");
            // Stored before sendReq so that the WechatPay event that comes back can be matched in
            // onEventBus.
            prepayId = jsonObject.getString("prepayId");
            request.prepayId = prepayId;
            request.packageValue = "Sign=WXPay";
            request.nonceStr = jsonObject.getString("nonceStr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            mWxapi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void payByAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map
        // goes back to the main looper through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(JsAgentWebActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is being constructed, so the handler binds to the constructing
     * thread's looper, and MyHandler's callbacks run on that thread.
     */
    private final MyHandler mHandler = new MyHandler(JsAgentWebActivity.this);

    /*
     * 将base64转换成bitmap图片
     *
     * */

    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.DEFAULT decoding; BitmapFactory returns null when the bytes are not a decodable
        // image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SetNewTokenRefreshH5 event) {
        // Pushes the refreshed token to the page's setToken function, then posts a refresh with
        // this screen's status.
        mAgentWeb.getJsAccessEntrace().quickCallJs("setToken", AppConfig.token.get());
        EventBus.getDefault().post(new H5remindRefresh(status));
    }

    public class AndroidInterface {
        private AgentWeb agent;
        private String json;
        /**
         * Bound to the main looper, so runnables posted here can safely use the WebView.
         */
        private Handler deliver = new Handler(Looper.getMainLooper());

        public AndroidInterface(AgentWeb agent, String json) {
            this.agent = agent;
            this.json = json;
        }

        @JavascriptInterface
        public void OperateBack() {
            // Posts the refresh before finishing, so subscribers learn of the exit with this
            // screen's status.
            EventBus.getDefault().post(new H5remindRefresh(status));
            finish();
        }

        @JavascriptInterface
        public void scan() {
            // The scan result comes back in onActivityResult under REQUEST_CODE and is forwarded
            // to the page's ReturnScanResult function.
            Intent intent = new Intent(JsAgentWebActivity.this, CameraZxingActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }

        @JavascriptInterface
        public void goToMap(String destination) {
            Intent intent = new Intent(JsAgentWebActivity.this, AbridgeRoutePlanActivity.class);
            // The destination text is passed through unchanged as the "address" extra.
            intent.putExtra("address", destination);
            startActivity(intent);
        }

        @JavascriptInterface
        @JSingleClick(value = 3000)
        public void payByWechat(String json) {
            // An empty or null payload is treated as a product that can no longer be bought: a
            // toast is shown, a refresh is posted and the screen closes.
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showToastWithDIY("商品可能已下架");
                EventBus.getDefault().post(new H5remindRefresh(status));
                finish();
            } else {
                CrossApp.isLogin = false;
                payByWx(json);
                ToastUtils.showToastWithDIY("微信");
            }

        }

        @JavascriptInterface
        @JSingleClick(value = 3000)
        public void payByAli(String orderId, final String orderInfo) {
            if (TextUtils.isEmpty(orderInfo)) {
                ToastUtils.showToastWithDIY("商品可能已下架");
                EventBus.getDefault().post(new H5remindRefresh(status));
                finish();
            } else {
                JsAgentWebActivity.this.orderId = orderId;
                CrossApp.isLogin = false;
                payByAlipay(orderInfo);
            }
        }

        @JavascriptInterface
        public void login() {
            CrossApp.isLogin = false;
            // Started with request code 291 and a "login_time_out" extra; this class's
            // onActivityResult has no branch for 291.
            Intent intent = new Intent(JsAgentWebActivity.this, LoginActivity.class);
            intent.putExtra("login_time_out", "login_time_out");
            startActivityForResult(intent, 291);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void giveCreditInfo() {
            // Sends the raw token string, not a JSON object, to the page's setCreditInfo function.
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    agent.getJsAccessEntrace().quickCallJs("setCreditInfo",
                            AppConfig.token.get());
                }
            });
        }

        @JavascriptInterface
        public void setPublicToken() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    agent.getJsAccessEntrace().quickCallJs("setToken",
                            AppConfig.token.get());
                }
            });
        }

        @JavascriptInterface
        public void checkMyOrder(String orderId) {
            Intent intent1 = new Intent(JsAgentWebActivity.this, OrderDetailActivity.class);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("status", 2);
            startActivity(intent1);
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
        public void comment() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("Info", "main Thread:" + Thread.currentThread());
                    agent.getJsAccessEntrace().quickCallJs("getEvaluateId", strinfo("orderId", orderId));
                }
            });
        }

        @JavascriptInterface
        public void giveRefundInfo() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    agent.getJsAccessEntrace().quickCallJs("getRefundInfo", strinfo("orderId", orderId));
                }
            });
        }

        @JavascriptInterface
        public void giveRefundProgress() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    agent.getJsAccessEntrace().quickCallJs("getRefundDetails", strinfo("orderId", orderId));
                }
            });
        }

        @JavascriptInterface
        public void goBuyAgain() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("Info", "main Thread:" + Thread.currentThread());
                    agent.getJsAccessEntrace().quickCallJs("buyAgain", strinfo("orderId", orderId));
                }
            });

        }

        @JavascriptInterface
        public void getGoodAsetId() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    agent.getJsAccessEntrace().quickCallJs("getItemInfo", json);
                }
            });
        }

        @JavascriptInterface
        public void giveDeviceIP() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    String android_id = Settings.Secure.getString(CrossApp.get().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    agent.getJsAccessEntrace().quickCallJs("getDeviceIP", android_id);
                }
            });
        }

        @JavascriptInterface
        public void storeShare(String pages, String title, String desc, String url) {
            Log.e("1111111111 pages", pages);
            Log.e("1111111111 title", title);
            Log.e("1111111111 desc", desc);
            Log.e("1111111111 url", url);
            imagelocal = ImageToBaseBytes.ImageToBase64ByOnline(url);
            String base64 = new String(imagelocal);
            Log.e("1111111111 imagelocal", base64);
            bitmap = base64ToBitmap(base64);
            thumb = new UMImage(JsAgentWebActivity.this, bitmap);
            // QUALITY compression is chosen for the thumbnail before it is attached to the
            // mini-program card.
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;
            // 封装小程序
            //实例化小程序对象
            final UMMin umMin = new UMMin(pages);
            //小程序消息封面图片
            umMin.setThumb(thumb);
            //小程序消息title
            umMin.setTitle(title);
//小程序消息描述
            umMin.setDescription(desc);
//小程序页面路径
            umMin.setPath(pages);
//原始ID
            umMin.setUserName("gh_xxxxxxxxxxxx");
            // ShareAction and the board are created on the main thread because they show UI; umMin
            // is final so the runnable can capture it.
            deliver.post(new Runnable() {
                @Override
                public void run() {
            // The display list limits the board to WeChat chat and moments, and shareListener
            // reports the outcome through toasts.
            miniShareAction=new ShareAction(JsAgentWebActivity.this);
            miniShareAction
                    .withMedia(umMin)
                    .setDisplayList(  SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
            // Shows the board at the bottom with rounded-square items (2dp converted to pixels), a
            // light grey background, a cancel button, and no indicator or title.
            shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
                    .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, ScreenUtils.dip2px(JsAgentWebActivity.this, 2))
                    .setShareboardBackgroundColor(Color.argb(255, 245, 245, 249))
                    .setCancelButtonVisibility(true)
                    .setCancelButtonText("取消")
                    .setIndicatorVisibility(false)
                    .setTitleVisibility(false);
            miniShareAction.open(shareBoardConfig);
                }
            });
        }
    }

    private ShareAction miniShareAction;

    private ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
    /**
     * Handles a click on a board item. The two WeChat targets share only the thumb image, while a
     * custom item with null media and the keyword "保存图片" saves bitmap to the gallery and reports
     * whether the save worked.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                new ShareAction(JsAgentWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(thumb)
                        .setCallback(shareListener).share();
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                new ShareAction(JsAgentWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(thumb)
                        .setCallback(shareListener).share();
            }else if (share_media==null&&snsPlatform.mKeyword.equals("保存图片")){
                if (GlideUtils.saveImageToGallery(JsAgentWebActivity.this, bitmap)) {
                    ToastUtils.showToastWithDIY("保存成功");
                } else {
                    ToastUtils.showToastWithDIY("保存失败");
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        // Scanner results need extras with result_type 1. A result_string that starts with "http"
        // is refused with a toast; any other text is sent to ReturnScanResult.
        if (requestCode == REQUEST_CODE) {
            if (intent == null) {
                return;
            }

            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (result.startsWith("http")) {
                    ToastUtils.showToast("信息识别错误");
                    return;
                }
                mAgentWeb.getJsAccessEntrace().quickCallJs("ReturnScanResult", result);
            }
        } else if (requestCode == 120) {
            Uri result = null;
            if (intent != null) {
                result = intent.getData();
            }
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }

    }

    /**
     * Shows a toast when a share finishes, fails (with the exception message) or is cancelled;
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastWithDIY("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastWithDIY("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastWithDIY("取消了");
        }
    };
}
