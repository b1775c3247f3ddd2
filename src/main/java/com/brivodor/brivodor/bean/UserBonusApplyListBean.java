/*
 * Serializable page of bonus applications made of an int next value and a list of entries. Each
 * entry has an error message, a status code, a submitted amount and an actual amount as strings,
 * and a date string. showTitle turns an entry's status into its heading text.
 */
package com.brivodor.brivodor.bean;

import java.io.Serializable;
import java.util.List;

public class UserBonusApplyListBean implements Serializable {

    /**
     * Defaults to 0, and the list stays null until setList is called.
     */
    private int next;
    private List<UserBonusApply> list;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<UserBonusApply> getList() {
        return list;
    }

    public void setList(List<UserBonusApply> list) {
        this.list = list;
    }


    public static class UserBonusApply implements Serializable {
        private String errMsg;
        private int status; //1,审核中 2,兑换中 3,兑换成功 其他,兑换失败
        /**
         * Amounts are kept as text, so this class does no arithmetic or formatting on them.
         */
        private String totalBonus; //提交金额
        private String casherBonus; //实际兑换金额
        private String dateflag;


        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTotalBonus() {
            return totalBonus;
        }

        public void setTotalBonus(String totalBonus) {
            this.totalBonus = totalBonus;
        }

        public String getCasherBonus() {
            return casherBonus;
        }

        public void setCasherBonus(String casherBonus) {
            this.casherBonus = casherBonus;
        }

        public String getDateflag() {
            return dateflag;
        }

        public void setDateflag(String dateflag) {
            this.dateflag = dateflag;
        }

        /**
         * 显示标题内容
         */
        public String showTitle(){
            // Tested in the order 1, 2, 3; anything else, such as an unset 0 or a 4, returns the
            // failure title.
            if (status == 1){
                return "审核中";
            }else if (status== 2){
                return "兑换中";
            }else if (status == 3){
                return "兑换成功";
            }else {
                return "兑换失败";
            }
        }
    }
}
