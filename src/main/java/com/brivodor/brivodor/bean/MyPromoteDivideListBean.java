/*
 * Serializable page of records made of an int next value and a list of entries. Each entry holds
 * an order number, a creation time and an amount as strings, two int type codes and a source name.
 * getOrderTypeName turns the order type code into a display label.
 */
package com.brivodor.brivodor.bean;

import java.io.Serializable;
import java.util.List;

public class MyPromoteDivideListBean implements Serializable {

    /**
     * Defaults to 0, and the list stays null until setList supplies one.
     */
    private int next;
    private List<MyPromoteDivideBean> list;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<MyPromoteDivideBean> getList() {
        return list;
    }

    public void setList(List<MyPromoteDivideBean> list) {
        this.list = list;
    }


    public static class MyPromoteDivideBean implements Serializable {
        private String order_no;
        private String created_at;
        private String order_amount;
        /**
         * Kept as an int, so an absent value reads 0 rather than null.
         */
        private int order_type;
        private int type;
        private String bonus_source_name;


        public String getOrder_no() {
            return order_no;
        }

        public String getOrderTypeName() {
            // Example: order_type 1 returns the deposit label, while 2 or an unset 0 both return
            // the refund label.
            if (order_type == 1) {
                return "订金";
            } else {
                return "退款";
            }
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getBonus_source_name() {
            return bonus_source_name;
        }

        public void setBonus_source_name(String bonus_source_name) {
            this.bonus_source_name = bonus_source_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
