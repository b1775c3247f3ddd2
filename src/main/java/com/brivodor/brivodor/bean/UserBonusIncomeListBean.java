/*
 * Serializable page of bonus income made of an int next value and a list of entries. Each entry
 * holds a total amount, an add-on amount, a date flag and a description, all as strings with plain
 * getters and setters.
 */
package com.brivodor.brivodor.bean;

import java.io.Serializable;
import java.util.List;

public class UserBonusIncomeListBean implements Serializable {

    /**
     * Defaults to 0, and the list stays null until setList supplies one.
     */
    private int next;
    private List<UserBonusIncome> list;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<UserBonusIncome> getList() {
        return list;
    }

    public void setList(List<UserBonusIncome> list) {
        this.list = list;
    }

    public static class UserBonusIncome implements Serializable {
        /**
         * Amounts stay strings here, so this class does no parsing or summing of them.
         */
        private String totalBonus;
        private String dateflag;
        private String addonBonus;
        private String desc;


        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTotalBonus() {
            return totalBonus;
        }

        public void setTotalBonus(String totalBonus) {
            this.totalBonus = totalBonus;
        }

        public String getAddonBonus() {
            return addonBonus;
        }

        public void setAddonBonus(String addonBonus) {
            this.addonBonus = addonBonus;
        }

        public String getDateflag() {
            return dateflag;
        }

        public void setDateflag(String dateflag) {
            this.dateflag = dateflag;
        }
    }
}
