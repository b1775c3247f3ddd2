package com.brivodor.brivodor.bean.bank;

import java.util.List;

/**
 * One page of the bank card binding and change records.
 */
public class BankBindStatusRecordListBean {

    private int next;
    private List<BankBindStatusRecord> list;

    public int getNext() {
        return next;
    }

    public List<BankBindStatusRecord> getList() {
        return list;
    }

    /**
     * One record; status as in BankBindStatusBean, auditMsg the reason of a rejection.
     */
    public static class BankBindStatusRecord {
        private String bankName;
        private String bankCardNo;
        private String createdAt;
        private int status;
        private String auditMsg;

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getStatus() {
            return status;
        }

        public String showStatus() {
            return BankBindStatusBean.statusText(status);
        }

        public String getAuditMsg() {
            return auditMsg;
        }
    }
}
