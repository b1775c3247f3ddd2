/*
 * Holds one page of merchants together with next for the page after it. The fields have only
 * getters and no constructor sets them, so they keep their defaults unless they are set
 * reflectively. MerchantBean is Serializable, so a single merchant can be passed in an Intent
 * extra.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import java.io.Serializable;
import java.util.List;

/**
 * One page of merchants an agent can bind a device to.
 */
public class ProxyMerchantListBean {

    private int next;
    private List<MerchantBean> list;

    public int getNext() {
        return next;
    }

    public List<MerchantBean> getList() {
        return list;
    }

    public static class MerchantBean implements Serializable {
        private String merchantId;
        private String merchantName;
        private String merchantPhone;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }
    }
}
