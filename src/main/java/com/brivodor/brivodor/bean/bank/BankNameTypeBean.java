package com.brivodor.brivodor.bean.bank;

import java.util.List;

/**
 * One page of banks matching a search key.
 */
public class BankNameTypeBean {

    private int next;
    private List<BankNameBean> list;

    public int getNext() {
        return next;
    }

    public List<BankNameBean> getList() {
        return list;
    }

    /**
     * A bank; no is its bank code.
     */
    public static class BankNameBean {
        private String name;
        private String no;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }
    }
}
