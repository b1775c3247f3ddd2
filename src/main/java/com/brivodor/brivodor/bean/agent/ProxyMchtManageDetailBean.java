/*
 * Holds one merchant's figures: an amount kept as text and three integer counts. Each is read and
 * written through a plain getter and setter, with no checks or conversion.
 */
package com.brivodor.brivodor.bean.agent;

import java.io.Serializable;

/**
 * @description:根据商户Id获取的详情
 */

public class ProxyMchtManageDetailBean implements Serializable {

    /**
     * Kept as a String, so it is never parsed. It is null until set, while the int counts below
     * default to 0, so an unset count cannot be told from a real zero.
     */
    private String amount;
    private int applyCount;
    private int deviceCount;
    private String merchantId;
    private int storeCount;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }
}
