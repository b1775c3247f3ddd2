/*
 * Bundles team counts, bonus figures as strings, a lock status, a bonus list and two flags into
 * one object. The isCheckTeam flag is fixed at construction and may be changed later, while
 * isRefreshAll starts false. Each nested list entry turns its numeric type into a display label.
 * The outer class does not implement Serializable, though its list entries do.
 */
package com.brivodor.brivodor.bean.my_team;

import java.io.Serializable;
import java.util.List;

public class MyHuimiPointsEvent {

    private MyTeamNumBean myTeamNumBean;
    /**
     * All bonus amounts are kept as strings, so no arithmetic or formatting happens here; the
     * getters return whatever text was set, or null.
     */
    private String total_bonus;
    private String valid_bonus;
    private String lock_bonus;
    private String bonus_fee;
    private String min_bonus;
    /**
     * Null until set; the class never creates an empty list, so callers must check it before
     * iterating.
     */
    private List<BonusListBean> bonus_list;
    private int lock_status;
    private boolean isCheckTeam = false;    //是否跳转到查看团队的界面
    /**
     * Has no constructor parameter and changes only through setRefreshAll. The accessors drop the
     * "is" from the field name, so the bean-style property name is refreshAll.
     */
    private boolean isRefreshAll = false;

    /**
     * The only constructor, so every instance must state isCheckTeam. It overwrites the field's
     * false initializer; every other field keeps its default: null references, 0 for lock_status
     * and false for isRefreshAll.
     */
    public MyHuimiPointsEvent(boolean isCheckTeam) {
        this.isCheckTeam = isCheckTeam;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public String getLock_bonus() {
        return lock_bonus;
    }

    public void setLock_bonus(String lock_bonus) {
        this.lock_bonus = lock_bonus;
    }

    public String getMin_bonus() {
        return min_bonus;
    }

    public void setMin_bonus(String min_bonus) {
        this.min_bonus = min_bonus;
    }

    public String getBonus_fee() {
        return bonus_fee;
    }

    public void setBonus_fee(String bonus_fee) {
        this.bonus_fee = bonus_fee;
    }

    public boolean isRefreshAll() {
        return isRefreshAll;
    }

    public void setRefreshAll(boolean refreshAll) {
        isRefreshAll = refreshAll;
    }

    public MyTeamNumBean getMyTeamNumBean() {
        return myTeamNumBean;
    }

    public void setMyTeamNumBean(MyTeamNumBean myTeamNumBean) {
        this.myTeamNumBean = myTeamNumBean;
    }

    public boolean isCheckTeam() {
        return isCheckTeam;
    }

    public void setCheckTeam(boolean checkTeam) {
        isCheckTeam = checkTeam;
    }

    public String getTotal_bonus() {
        return total_bonus;
    }

    public void setTotal_bonus(String total_bonus) {
        this.total_bonus = total_bonus;
    }

    public String getValid_bonus() {
        return valid_bonus;
    }

    public void setValid_bonus(String valid_bonus) {
        this.valid_bonus = valid_bonus;
    }

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    public void setBonus_list(List<BonusListBean> bonus_list) {
        this.bonus_list = bonus_list;
    }


    public static class BonusListBean implements Serializable{
        /**
         * Maps type through an if-else chain to a fixed label for each value from 1 to 8. Any
         * other value, including the default 0, gives an empty string rather than null, so the
         * result can be shown without a null check. For example, type 3 yields the merchant
         * platform order label.
         */
        public String getTypeName(){
            if(type == 1){
                return "会员平台订单获取惠特值";
            }else if(type == 2){
                return "会员收银订单获取惠特值";
            }else if(type == 3){
                return "商户平台订单获取惠特值";
            }else if(type == 4){
                return "商户收银订单获取惠特值";
            }else if(type == 5){
                return "持续管理补贴获取惠特值";
            }else if(type == 6){
                return "推广伙伴获取惠特值";
            }else if(type == 7){
                return "会员线上消费奖励";
            }else if(type == 8){
                return "推广商品奖励";
            }else {
                return "";
            }
        }

        private int type;
        private String di_bonus;
        private String in_di_bonus;
        private String extra_bonus;
        private String total_bonus;
        private String mcht_order_bonus;
        private String receipt_order_bonus;
        /**
         * Named is_show, so the generated accessor is isIs_show rather than isShow, and a caller
         * searching for the usual name will not find it.
         */
        private boolean is_show;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDi_bonus() {
            return di_bonus;
        }

        public void setDi_bonus(String di_bonus) {
            this.di_bonus = di_bonus;
        }

        public String getIn_di_bonus() {
            return in_di_bonus;
        }

        public void setIn_di_bonus(String in_di_bonus) {
            this.in_di_bonus = in_di_bonus;
        }

        public String getExtra_bonus() {
            return extra_bonus;
        }

        public void setExtra_bonus(String extra_bonus) {
            this.extra_bonus = extra_bonus;
        }

        public String getTotal_bonus() {
            return total_bonus;
        }

        public void setTotal_bonus(String total_bonus) {
            this.total_bonus = total_bonus;
        }

        public String getMcht_order_bonus() {
            return mcht_order_bonus;
        }

        public void setMcht_order_bonus(String mcht_order_bonus) {
            this.mcht_order_bonus = mcht_order_bonus;
        }

        public String getReceipt_order_bonus() {
            return receipt_order_bonus;
        }

        public void setReceipt_order_bonus(String receipt_order_bonus) {
            this.receipt_order_bonus = receipt_order_bonus;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }
}
