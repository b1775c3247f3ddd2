package com.brivodor.brivodor.bean.bank;

import java.util.List;

/**
 * One page of bank branches matching a search key.
 */
public class BranchTypeBean {

    private int next;
    private List<BranchBean> list;

    public int getNext() {
        return next;
    }

    public List<BranchBean> getList() {
        return list;
    }

    /**
     * A branch; no is its union pay code.
     */
    public static class BranchBean {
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
