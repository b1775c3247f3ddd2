package com.brivodor.brivodor.bean.agent;

import java.util.List;

/**
 * One page of merchant entry applications.
 */
public class ProxyReviewApplyListBean {

    private int next;
    private List<ProxyReviewApplyBean> list;

    public int getNext() {
        return next;
    }

    public List<ProxyReviewApplyBean> getList() {
        return list;
    }

    /**
     * An application: status 1 not submitted, 2 rejected (remark is the number of rejected items),
     * 3 in review, others approved. createTime is a timestamp.
     */
    public static class ProxyReviewApplyBean {
        private String id;
        private int status;
        private String phoneNumber;
        private String merchantReceiptId;
        private String merchantSimpleName;
        private String createTime;
        private String remark;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMerchantReceiptId() {
            return merchantReceiptId;
        }

        public String getMerchantSimpleName() {
            return merchantSimpleName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
