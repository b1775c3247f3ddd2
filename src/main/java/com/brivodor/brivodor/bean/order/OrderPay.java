/*
 * Serializable holder of an order's payment status code plus its display text.
 */
package com.brivodor.brivodor.bean.order;

import java.io.Serializable;

public class OrderPay implements Serializable{
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    /**
     * Codes 1, 2 and 3 give the paying, failed and succeeded texts; any other value, the default 0
     * included, gets the generic in-progress text.
     */
    public String getPayMes() {
        if (pay_status == 1) {
            return "支付中";
        } else if (pay_status == 2) {
            return "支付失败";
        } else if (pay_status == 3) {
            return "支付成功";
        } else {
            return "支付正在进行中";
        }
    }
}
