package com.brivodor.brivodor.bean.bank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The promoter's bank card: cur is the card in use, newX (JSON key "new") a card waiting to
 * replace it. Either may be null.
 */
public class BankBindStatusBean implements Serializable {

    private CardBean cur;
    @SerializedName("new")
    private CardBean newX;

    public CardBean getCur() {
        return cur;
    }

    public CardBean getNewX() {
        return newX;
    }

    /**
     * Text of a card status: 1 in review, 2 approved, 3 rejected, 4 change in review, 5 changed,
     * 6 change rejected.
     */
    static String statusText(int status) {
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "审核成功";
            case 3:
                return "审核失败";
            case 4:
                return "变更中";
            case 5:
                return "变更成功";
            case 6:
                return "变更失败";
            default:
                return "";
        }
    }

    /**
     * One card; bankNo is the numeric bank code.
     */
    public static class CardBean implements Serializable {
        private int status;
        private String bankCardHolder;
        private String bankCardNo;
        private String bankNo;
        private String bankName;
        private String branchName;
        private String branchProvName;
        private String branchCityName;

        public int getStatus() {
            return status;
        }

        public String showStatus() {
            return statusText(status);
        }

        public String getBankCardHolder() {
            return bankCardHolder;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchProvName() {
            return branchProvName;
        }

        public String getBranchCityName() {
            return branchCityName;
        }
    }
}
