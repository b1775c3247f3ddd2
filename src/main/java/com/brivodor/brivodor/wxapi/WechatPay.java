package com.brivodor.brivodor.wxapi;

/**
 * EventBus event posted by WXPayEntryActivity when WeChat reports the end of a payment, carrying
 * the prepay id it was for; JsAgentWebActivity then asks the backend for the order's pay status.
 */
public class WechatPay {
    private final String prepayId;

    public WechatPay(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPrepayId() {
        return prepayId;
    }
}
