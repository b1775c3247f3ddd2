/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more, filtered
 * by the status int passed in the fragment arguments. initData builds the adapter and listeners
 * and, when a user is logged in, asks OrderPresenter for page mPage. Results come back through
 * getOrderListBean or getOrderListBeanError, which close the spinners. mPage and mIsRefreshing are
 * shared between the gesture listeners and those callbacks: a refresh resets the page to 1 and
 * replaces the list, a load-more appends, and the response's next value becomes the page for the
 * following request. With no user, the list is hidden and a login prompt is shown instead.
 */
package com.brivodor.brivodor.ui_page.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.listener.view.order.OrderView;
import com.brivodor.brivodor.presenter.order.OrderPresenter;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderChildFragment extends BaseMVPFragment<OrderPresenter, OrderView> implements OrderView {


    @BindView(R.id.hot_recommed_re)
    RecyclerView hot_recommed_re;

    private OrderListAdapter orderListAdapter;

    /**
     * Rows are looked up here by adapter position in both click handlers, so this list has to line
     * up with what the adapter shows; a refresh replaces it with the response list.
     */
    private List<OrderListBean.OrderBean> orderListBeans = new ArrayList<>();

    /**
     * Spacing settings for the item decoration; initData adds only a bottom gap of 20.
     */
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private boolean isClick = false;
    public static final int LOCATE_CITY = 0x23;
    /**
     * Page to request next. It is reset to 1 on refresh and then taken from the response's next
     * value; a value of 0 makes load-more stop requesting.
     */
    private int mPage = 1;
    /**
     * Status filter read from the arguments, given to the adapter and sent with every list
     * request.
     */
    private int mStatus = 0;

    /**
     * True while the pending request is a refresh, so the response replaces the list; false for
     * load-more, so it is appended.
     */
    private boolean mIsRefreshing = true;
    @BindView(R.id.no_login_layout)
    ConstraintLayout no_login_layout;


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * Requests the current page only when a network is available. Otherwise no callback will
     * arrive, so both spinners are closed here and a no-network empty view is shown.
     */
    public void getBillDataIsNetAvaliable() {
        // 判断是否连接网络
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getOrderList(mPage, "", mStatus);
        } else {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            orderListAdapter.notifyDataSetChanged();
            orderListAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.no_network, "网络似乎断开了…"));

        }
    }



    /**
     * Public reload entry. With a user it hides the login prompt, clears the list, re-enables both
     * gestures and requests page 1. Without one it disables both gestures and shows the login
     * prompt in place of the list.
     */
    public void refresh() {
        if (CrossApp.userBean != null){
            if (no_login_layout.getVisibility() == View.VISIBLE) {
                no_login_layout.setVisibility(View.GONE);
            }
            hot_recommed_re.setVisibility(View.VISIBLE);

            // Clearing and notifying before the request stops stale rows from showing while page 1
            // loads.
            if (orderListBeans != null) {
                orderListBeans.clear();
                orderListAdapter.notifyDataSetChanged();
            }
            smart_refresh.setEnableLoadMore(true);
            smart_refresh.setEnableRefresh(true);
            mIsRefreshing = true;
            mPage = 1;
            getBillDataIsNetAvaliable();
            hot_recommed_re.smoothScrollToPosition(0);
        } else {
            smart_refresh.setEnableLoadMore(false);
            smart_refresh.setEnableRefresh(false);
            hot_recommed_re.setVisibility(View.GONE);
            no_login_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        // The arguments bundle must be present or this throws; a missing "status" key gives 0.
        mStatus = getArguments().getInt("status");

        orderListAdapter = new OrderListAdapter(mStatus);

        decorationSpaces.put("bottom_decoration", 20);
        hot_recommed_re.setLayoutManager(new LinearLayoutManager(getContext()));
        hot_recommed_re.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        hot_recommed_re.setAdapter(orderListAdapter);

        //条目点击
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @JSingleClick(value = 2000)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail screen with the tapped row's order id and simple status.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                intent.putExtra("status", orderListBeans.get(position).getSimple_status());
                startActivity(intent);
            }
        });


        //下拉刷新
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always starts again from page 1 and empties the list, so the
                // response replaces the rows instead of appending.
                mIsRefreshing = true;
                mPage = 1;
                if (orderListBeans == null) {
                    orderListBeans = new ArrayList<>();
                }
                orderListBeans.clear();
                orderListAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();
            }
        });
        //加载更多
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 only when the last response returned next as 0, so the footer is
                // switched to no-more-data and no request is sent.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }
            }
        });


        //按钮的点击
        orderListAdapter.addChildClickViewIds(R.id.btn1, R.id.btn2, R.id.btn3);
        // The action depends on the button's shown text, not its id, so all three ids go through
        // jumpToUrl with their label.
        orderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @JSingleClick(value = 2000)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn1:
                    case R.id.btn2:
                    case R.id.btn3:
                        TextView textView = (TextView) view;
                        jumpToUrl(textView.getText().toString(), position);
                        break;
                }
            }
        });

        // Initial state: without a user both gestures are off and no request is made until refresh
        // is called.
        if (CrossApp.userBean == null) {
            no_login_layout.setVisibility(View.VISIBLE);
            smart_refresh.setEnableLoadMore(false);
            smart_refresh.setEnableRefresh(false);
        } else {
            no_login_layout.setVisibility(View.GONE);
            getBillDataIsNetAvaliable();
        }

    }
    /**
     * Maps a button label to a screen. Four labels open JsAgentWebActivity at a fixed page under
     * url_key with the order id; two of these also send the simple status and one sends the goods
     * type as target_type. The coupon-code label opens OrderCheckCouponActivity instead. Any other
     * text does nothing.
     */
    private void jumpToUrl(String order_name, int position) {

        switch (order_name) {
            case "再来一单":
                Intent intent1 = new Intent(getActivity(), JsAgentWebActivity.class);
                intent1.putExtra("url_key", "http://h5.shop.example/appH5/#/pages/order/index");
                intent1.putExtra("orderId",orderListBeans.get(position).getOrder_id());
                intent1.putExtra("target_type",orderListBeans.get(position).getGoods_type());
                startActivity(intent1);
                break;
            case "申请退款":
                Intent intent2 = new Intent(getActivity(), JsAgentWebActivity.class);
                intent2.putExtra("url_key", "http://h5.shop.example/appH5/#/pages/refund-oder/apply");
                intent2.putExtra("orderId",orderListBeans.get(position).getOrder_id());
                intent2.putExtra("status",orderListBeans.get(position).getSimple_status());
                startActivity(intent2);
                break;
            // Coupon codes open in a native screen rather than the web view, and only the order id
            // is passed.
            case "查看券码":
                Intent intent3 = new Intent(getActivity(), OrderCheckCouponActivity.class);
                intent3.putExtra("orderId",orderListBeans.get(position).getOrder_id());
                startActivity(intent3);
                break;
            case "退款进度":
                Intent intent4 = new Intent(getActivity(), JsAgentWebActivity.class);
                intent4.putExtra("url_key", "http://h5.shop.example/appH5/#/pages/refund-oder/detail");
                intent4.putExtra("orderId",orderListBeans.get(position).getOrder_id());
                startActivity(intent4);
                break;
            case "去评价":
                Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                intent.putExtra("url_key", "http://h5.shop.example/appH5/#/pages/evaluate/index");
                intent.putExtra("orderId",orderListBeans.get(position).getOrder_id());
                intent.putExtra("status",orderListBeans.get(position).getSimple_status());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_order_content);
    }

    @Override
    public void showProgress(String loadingMsg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    /**
     * A code of 0 is success: the next page number is stored first, then the refresh or load-more
     * branch runs. Any other code shows the no-data empty view only if nothing is listed yet, and
     * it closes both spinners.
     */
    @Override
    public void getOrderListBean(ResponseData<OrderListBean> orderResponseData) {
        if (orderResponseData.getCode() == 0) {
            // For example, asking for page 1 and getting next 2 makes the following load-more ask
            // for page 2, while next 0 ends paging.
            mPage = orderResponseData.getData().getNext();
            if (orderResponseData.getCode() == 0) {
                if (mIsRefreshing) {
                    smart_refresh.finishRefresh();
                    // The field is reassigned to the response list so later taps index the same
                    // rows the adapter shows; a null or empty list shows the no-orders view.
                    orderListBeans = orderResponseData.getData().getList();
                    if (orderListBeans == null || orderListBeans.size() == 0) {
                        orderListAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.no_orders, "暂无订单"));
                    } else {
                        orderListAdapter.setNewData(orderListBeans);
                    }
                } else {
                    smart_refresh.finishLoadMore();
                    // Load-more appends the new page after the rows already shown.
                    orderListAdapter.addData(orderResponseData.getData().getList());
                    orderListAdapter.notifyDataSetChanged();
                }
                orderListAdapter.notifyDataSetChanged();
            } else {
                if (orderListBeans == null || orderListBeans.size() == 0) {
                    orderListAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无订单"));
                }
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();

            }
        } else {
            if (orderListBeans == null || orderListBeans.size() == 0) {
                orderListAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
            }
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }

    }

    /**
     * On failure, rows already shown stay; the empty view appears only when there are none. Both
     * spinners are closed either way.
     */
    @Override
    public void getOrderListBeanError(String msg) {

        if (orderListBeans == null || orderListBeans.size() == 0) {
            orderListAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
        }
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }


    /**
     * Opens the login screen from the prompt shown to users who are not logged in.
     */
    @OnClick(R.id.go_login_btn)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
}
