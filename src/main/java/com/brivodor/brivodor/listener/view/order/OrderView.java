/*
 * Order list view contract: a success callback receiving the wrapped order list, and an error
 * callback receiving a message.
 */
package com.brivodor.brivodor.listener.view.order;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.listener.BaseMvpView;

public interface OrderView extends BaseMvpView {

    void getOrderListBean(ResponseData<OrderListBean> orderListBeanResponseData);

    void getOrderListBeanError(String msg);

}
