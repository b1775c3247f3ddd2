/*
 * Carries one page of the promoter's bonus: next for paging and a list of BonusList periods. Each
 * period has a total and five BonusDetail breakdowns. BonusList and BonusDetail implement
 * Serializable, so a whole period can be put into an Intent or Bundle and handed on as one object.
 * The outer page class is not Serializable.
 */
package com.brivodor.brivodor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the promoter's bonus, one entry per period (date_flag).
 */
public class MyBonusListBean {

    private int next;
    private List<BonusList> list;

    public int getNext() {
        return next;
    }

    public List<BonusList> getList() {
        return list;
    }

    /**
     * The bonus of one period, split by source: direct (di), indirect (in_di), extra, merchant
     * orders and receipt orders.
     */
    public static class BonusList implements Serializable {
        /**
         * The label of the period, kept as the String sent.
         */
        private String date_flag;
        /**
         * A String; nothing here checks that it matches the sum of the five detail bonuses.
         */
        private String total_bonus;
        private BonusDetail di_bonus_detail;
        private BonusDetail in_di_bonus_detail;
        private BonusDetail extra_bonus_detail;
        private BonusDetail mcht_order_bonus_detail;
        private BonusDetail receipt_order_bonus_detail;

        public String getDate_flag() {
            return date_flag;
        }

        public String getTotal_bonus() {
            return total_bonus;
        }

        public BonusDetail getDi_bonus_detail() {
            return di_bonus_detail;
        }

        public BonusDetail getIn_di_bonus_detail() {
            return in_di_bonus_detail;
        }

        public BonusDetail getExtra_bonus_detail() {
            return extra_bonus_detail;
        }

        public BonusDetail getMcht_order_bonus_detail() {
            return mcht_order_bonus_detail;
        }

        public BonusDetail getReceipt_order_bonus_detail() {
            return receipt_order_bonus_detail;
        }
    }

    /**
     * BonusDetail must stay Serializable too. Serializing a BonusList also writes its five detail
     * fields, and a detail that is not serializable would throw NotSerializableException.
     */
    public static class BonusDetail implements Serializable {
        /**
         * Money amounts are Strings, while the two counts are ints that read as 0 when left out.
         */
        private String bonus;
        private String order_amount;
        private int order_count;
        private int user_count;

        public String getBonus() {
            return bonus;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getOrder_count() {
            return order_count;
        }

        public int getUser_count() {
            return user_count;
        }
    }
}
