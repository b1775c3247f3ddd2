/*
 * Read-only refund result, Serializable so it can be passed in an Intent. Order numbers and
 * amounts are kept as the strings received and are not parsed here.
 */
package com.brivodor.brivodor.bean.mcht;

import java.io.Serializable;

/**
 * The result of a refund.
 */
public class MchtReundSuccess implements Serializable {

    private String merchantOrderNo;
    private String refundOrderNo;
    private String orderAmount;
    private String refundAmount;

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }
}
