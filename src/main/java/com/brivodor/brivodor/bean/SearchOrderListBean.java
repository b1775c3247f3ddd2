/*
 * Wraps a list of order entries that starts as an empty ArrayList, so the getter returns a
 * non-null list until setOrderBeans replaces it.
 */
package com.brivodor.brivodor.bean;

import com.brivodor.brivodor.bean.order.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderListBean {

    private List<OrderListBean.OrderBean> orderBeans = new ArrayList<>();

    public List<OrderListBean.OrderBean> getOrderBeans() {
        return orderBeans;
    }

    public void setOrderBeans(List<OrderListBean.OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
    }
}
