/*
 * Carries a list of daily reconciliation records plus a next integer. Each record holds its totals
 * and nested paid and refund summaries. All members are plain getters and setters, so amounts come
 * back exactly as stored, with no division or rounding applied here.
 */
package com.brivodor.brivodor.bean.mcht;

import java.io.Serializable;
import java.util.List;

public class BillReconciliationDataList implements Serializable {

    private int next;
    private List<BillReconciliationBean> list;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<BillReconciliationBean> getList() {
        return list;
    }

    public void setList(List<BillReconciliationBean> list) {
        this.list = list;
    }


    /**
     * Every nested type here also implements Serializable, so Java serialization of a record can
     * also write its payedInfo and refundInfo objects without those objects raising
     * NotSerializableException.
     */
    public static class BillReconciliationBean implements Serializable {

        /**
         * Defaults to 0 when unset; this class gives no meaning to particular values, so any
         * mapping of the state code lives with the caller.
         */
        private int settleState;
        private String date;
        /**
         * Both nested summaries are null until set, so a caller reading getPayedInfo().getAmount()
         * must check the reference first.
         */
        private PayedInfoBean payedInfo;
        private RefundInfoBean refundInfo;
        /**
         * The amount fields are doubles and their getters do no scaling, unlike BillCurrentData's
         * item amount, which is divided by 100 on read. A caller mixing the two must convert one
         * side itself.
         */
        private double totalAmount;
        private int totalOrderCount;
        private double charge;
        private double receivableAmount;
        private double settleAmount;

        public int getSettleState() {
            return settleState;
        }

        public void setSettleState(int settleState) {
            this.settleState = settleState;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public PayedInfoBean getPayedInfo() {
            return payedInfo;
        }

        public void setPayedInfo(PayedInfoBean payedInfo) {
            this.payedInfo = payedInfo;
        }

        public RefundInfoBean getRefundInfo() {
            return refundInfo;
        }

        public void setRefundInfo(RefundInfoBean refundInfo) {
            this.refundInfo = refundInfo;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalOrderCount() {
            return totalOrderCount;
        }

        public void setTotalOrderCount(int totalOrderCount) {
            this.totalOrderCount = totalOrderCount;
        }

        public double getCharge() {
            return charge;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }

        public double getReceivableAmount() {
            return receivableAmount;
        }

        public void setReceivableAmount(double receivableAmount) {
            this.receivableAmount = receivableAmount;
        }

        public double getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(double settleAmount) {
            this.settleAmount = settleAmount;
        }

        public static class PayedInfoBean implements Serializable {

            private double amount;
            /**
             * A double, unlike the int totalOrderCount above, so a count read from here needs an
             * explicit cast or formatting before it is shown as a whole number.
             */
            private double orderCount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(double orderCount) {
                this.orderCount = orderCount;
            }
        }

        public static class RefundInfoBean implements Serializable {

            private double amount;
            private double orderCount;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(double orderCount) {
                this.orderCount = orderCount;
            }
        }
    }
}
