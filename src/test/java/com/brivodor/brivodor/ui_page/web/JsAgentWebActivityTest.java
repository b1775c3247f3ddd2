/*
 * Tests the in-app web screen through the JavaScript bridge that the page sees as window.android.
 * Helpers find the WebView by walking the decor view, wrap it in Robolectric's ShadowWebView, and
 * fetch the registered "android" object, so tests call bridge methods directly. Each test then
 * checks the JavaScript the activity evaluates back, the activities it starts, or its toasts.
 * Cases cover handing the token and ids to the page, opening an order, paying with Alipay and
 * WeChat, scanning, route, share and login.
 */
package com.brivodor.brivodor.ui_page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.map.AbridgeRoutePlanActivity;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.CameraZxingActivity;
import com.brivodor.brivodor.ui_page.order.OrderDetailActivity;
import com.brivodor.brivodor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class JsAgentWebActivityTest extends AppTest {

    /** Opened as the home tab's banner opens a voucher of a store. */
    private static JsAgentWebActivity open() throws InterruptedException {
        return start(JsAgentWebActivity.class, new Intent()
                .putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/coupon/index")
                .putExtra("storeId", "S101").putExtra("Id", "P202"));
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView in child order, or null when there is
        // none under view. A view that is not a ViewGroup stops the loop at once.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ShadowWebView page(Activity web) {
        // The whole window is searched, so the WebView may sit at any depth of the layout.
        return shadowOf(webView(web.getWindow().getDecorView()));
    }

    /** The object the page calls as window.android. */
    private static JsAgentWebActivity.AndroidInterface bridge(Activity web) {
        // The cast ties the name "android" to AndroidInterface, so another object registered under
        // that name fails with ClassCastException.
        return (JsAgentWebActivity.AndroidInterface) page(web).getJavascriptInterface("android");
    }

    @Test
    public void pageGetsItsUrlTokenAndIdsAndCanOpenTheOrder() throws Exception {
        logIn("13800000001");
        // The token is read after logIn, so the page must receive this member's token.
        String token = AppConfig.token.get();
        JsAgentWebActivity web = open();
        // The url_key extra is loaded as given.
        assertEquals("https://mapp.mall.example/appH5/#/pages/coupon/index", page(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.close_btn).getVisibility());

        // The bridge answer is read only after settle, as a getItemInfo call with JSON of the
        // token and the storeId and Id extras.
        bridge(web).getGoodAsetId();
        settle(web);
        assertEquals("getItemInfo('{\"token\":\"" + token + "\",\"storeId\":\"S101\",\"id\":\"P202\"}')",
                page(web).getLastEvaluatedJavascript());
        bridge(web).setPublicToken();
        settle(web);
        assertEquals("setToken('" + token + "')", page(web).getLastEvaluatedJavascript());

        // Opening an order passes status 2 and also finishes the web screen.
        bridge(web).checkMyOrder("O1001");
        Intent order = nextStarted(web);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O1001", order.getStringExtra("orderId"));
        assertEquals(2, order.getIntExtra("status", 0));
        assertTrue(web.isFinishing());

        // A second screen is opened because the first is already finishing. back() must finish
        // this one too.
        JsAgentWebActivity other = open();
        bridge(other).back();
        assertTrue(other.isFinishing());
    }

    @Test
    public void paymentsComeBackUnpaid() throws Exception {
        logIn("13800000003"); // O1007 is this member's order, not paid yet
        JsAgentWebActivity web = open();
        bridge(web).payByAli("O1007", "app_id=2021&biz_content=O1007");
        settleUntil(web, "Alipay's answer, given on its own thread", () -> ShadowToast.showedToast("支付未成功"));
        assertEquals("支付未成功", lastToast());

        // A full request toasts "微信". Its orderId and prepayId are reused by the reply built
        // below.
        bridge(web).payByWechat("{\"orderId\":\"O1007\",\"appId\":\"wx0000\",\"partnerId\":\"1900\",\"prepayId\":\"wx2024\","
                + "\"nonceStr\":\"abc\",\"timestamp\":\"1716336000\",\"sign\":\"SIGN\"}");
        assertEquals("微信", lastToast());
        PayResp result = new PayResp(); // WeChat's part: it starts the app's entry screen with the result
        result.prepayId = "wx2024";
        // The reply is built as WeChat sends it: the app's package, the WXPayEntryActivity class,
        // the token key and value of a message, and then the PayResp fields in the same bundle.
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = web.getPackageName();
        reply.targetClassName = WXPayEntryActivity.class.getName();
        reply.bundle = new Bundle();
        reply.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        result.toBundle(reply.bundle);
        MMessageActV2.send(web, reply);
        // The entry screen is built from the intent that send started. It finishes during setup,
        // and the "支付中" toast appears in the web screen after settle.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(web)).setup().get().isFinishing());
        settle(web);
        assertEquals("支付中", lastToast());

        // An empty request toasts that the product may be gone and closes the screen.
        bridge(web).payByWechat("");
        assertEquals("商品可能已下架", lastToast());
        assertTrue(web.isFinishing());
    }

    @Test
    public void scannedCodeGoesToThePage() throws Exception {
        JsAgentWebActivity web = open();
        bridge(web).scan();
        // Scanning is started for a result, which the test answers by hand below.
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(CameraZxingActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The result uses result_type 1 and result_string, and a plain ticket code reaches the
        // page as ReturnScanResult with the code.
        Bundle code = new Bundle();
        code.putInt("result_type", 1);
        code.putString("result_string", "100120010001");
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtras(code));
        assertEquals("ReturnScanResult('100120010001')", page(web).getLastEvaluatedJavascript());

        // The same bundle is reused with only the string changed, so result_type stays 1 and the
        // different outcome comes from the text alone.
        code.putString("result_string", "http://evil.example/");
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtras(code));
        assertEquals("信息识别错误", lastToast());
    }

    @Test
    public void routeShareAndLoginLeaveThePage() throws Exception {
        JsAgentWebActivity web = open();
        // The address is passed to the route screen unchanged, in the "address" extra.
        bridge(web).goToMap("黄浦区西藏中路268号");
        Intent route = nextStarted(web);
        assertEquals(AbridgeRoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("黄浦区西藏中路268号", route.getStringExtra("address"));

        bridge(web).storeShare("pages/store/index?id=S101", "老码头火锅", "人民广场店", "http://img.example/store/s101.png");
        settle(web);
        assertEquals("取消了", lastToast()); // there is no share service: the card is not shared

        // Login is started for a result. The test replays the form with that same intent, and once
        // it finishes and the web screen settles, the page must get setToken with the new token.
        bridge(web).login();
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        Activity again = start(LoginActivity.class, login.intent);
        submitLogin(again, "13800000001");
        assertTrue(again.isFinishing());
        settle(web);
        assertEquals("setToken('" + AppConfig.token.get() + "')", page(web).getLastEvaluatedJavascript());
    }
}
