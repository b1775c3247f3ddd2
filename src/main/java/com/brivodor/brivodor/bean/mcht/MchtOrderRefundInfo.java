/*
 * Read-only record of one merchant order for the refund flow. It is Serializable, so it can be
 * passed in an Intent or Bundle, and it is filled by reflection because no setters exist.
 */
package com.brivodor.brivodor.bean.mcht;

import java.io.Serializable;

/**
 * A merchant order looked up for a refund; status 3 means already refunded.
 */
public class MchtOrderRefundInfo implements Serializable {

    private String merchantOrderNo;
    private String devSn;
    private String orderAmount;
    private String tradeTime;
    /**
     * Only the value 3 has a stated meaning here. Amounts and times stay as strings, so format or
     * parse them where they are used.
     */
    private int status;
    private String refundOrderNo;
    private String refundTime;
    private String refundAmount;

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public int getStatus() {
        return status;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundAmount() {
        return refundAmount;
    }
}
