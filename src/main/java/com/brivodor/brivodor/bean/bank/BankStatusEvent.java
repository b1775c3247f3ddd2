/*
 * Wraps one BankBindStatusBean reference in a Serializable object; the reference stays null until
 * setBankBindStatusBean is called.
 */
package com.brivodor.brivodor.bean.bank;

import java.io.Serializable;

public class BankStatusEvent implements Serializable {

    private BankBindStatusBean bankBindStatusBean;

    public BankBindStatusBean getBankBindStatusBean() {
        return bankBindStatusBean;
    }

    public void setBankBindStatusBean(BankBindStatusBean bankBindStatusBean) {
        this.bankBindStatusBean = bankBindStatusBean;
    }
}
