package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import java.util.List;

/**
 * One page of merchant accounts that applied through the agent.
 */
public class ProxyMchtAppListBean {

    private int next;
    private List<ProxyMchtApplyBean> list;

    public int getNext() {
        return next;
    }

    public List<ProxyMchtApplyBean> getList() {
        return list;
    }

    /**
     * An applicant; id is the main user id its applications are listed by. createTime is a timestamp.
     */
    public static class ProxyMchtApplyBean {
        private String id;
        private String phoneNumber;
        private String merchantName;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
