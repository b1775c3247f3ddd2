/*
 * Holds one page of the agent's merchants: next for paging, and entries with an id, name, phone
 * and creation time.
 */
package com.brivodor.brivodor.bean.agent;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the agent's merchants.
 */
public class ProxyMchtManageListBean {

    private int next;
    private List<ProxyMchtManageBean> list;

    public int getNext() {
        return next;
    }

    public List<ProxyMchtManageBean> getList() {
        return list;
    }

    /**
     * Serializable, so a merchant can travel in an Intent extra or Bundle to another screen as one
     * object. This works because all its fields are Strings, which are Serializable themselves.
     */
    public static class ProxyMchtManageBean implements Serializable {
        private String merchantId;
        private String merchantName;
        private String merchantPhone;
        private String createTime;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
