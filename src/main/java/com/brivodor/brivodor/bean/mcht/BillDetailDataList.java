/*
 * Read-only page of per-day bill totals. Nothing sets its fields, so they are filled by
 * reflection, as a JSON parser does, and read back through getters.
 */
package com.brivodor.brivodor.bean.mcht;

import java.util.List;

/**
 * One page of daily bill totals.
 */
public class BillDetailDataList {

    private int next;
    private List<BillDayDataStatus> list;

    public int getNext() {
        return next;
    }

    public List<BillDayDataStatus> getList() {
        return list;
    }

    /**
     * One day: totalAmount is in cents.
     */
    public static class BillDayDataStatus {
        private String date;
        /**
         * Held as whole cents in a long, so 12345 stands for 123.45.
         */
        private long totalAmount;
        private int orderCount;

        public String getDate() {
            return date;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }
    }
}
