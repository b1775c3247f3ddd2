/*
 * Searches the user's orders as the query is typed and shows them in a paged list with
 * pull-to-refresh, where a row opens its order details and its buttons open order actions. Each
 * text change, refresh or load-more goes through getOrderList, which fetches on an IO thread and
 * applies the result on the main thread. A sequence counter discards responses from superseded
 * requests, mIsRefreshing chooses between replacing and appending the list, and mPage holds the
 * next page the server reported. Row and button taps read orderListBeans by adapter position, so
 * that list must stay aligned with what the adapter shows.
 */
package com.brivodor.brivodor.ui_page.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.recycle.FlowLayoutManager;
import com.brivodor.brivodor.widget.EditTextClear;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchOrderActivity extends BaseActivity {
    @BindView(R.id.search_input)
    EditTextClear searchInput;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.remind_tips)
    TextView remind_tips;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.search_value)
    RecyclerView searchValue;
    @BindView(R.id.search_result_layout)
    ConstraintLayout searchResultLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * True when the next response should replace the list (new search or pull-to-refresh), false
     * when it should be appended (load-more).
     */
    private boolean mIsRefreshing = true;
    /**
     * Results currently shown; row clicks and jumpToUrl index into it by adapter position. A
     * replacing response swaps in the list object it carries.
     */
    private List<OrderListBean.OrderBean> orderListBeans = new ArrayList<>();
    /**
     * Spacing for RecyclerViewSpacesItemDecoration, keyed by side name; initEvent sets each of the
     * four sides to 20.
     */
    private HashMap<String, Integer> stringIntegerHashMap2 = new HashMap<>();
    private OrderListAdapter orderListAdapter;
    /**
     * Page to request next. Reset to 1 for a new search or refresh, then overwritten with the
     * response's next value; a value of 0 makes load-more stop and mark that no more data exists.
     */
    private int mPage = 1;
    /**
     * Raised by every text change and every getOrderList call; a response is applied only if its
     * tag still matches, so only the newest request wins. Example: typing the first letter moves
     * it 0→1→2 and sends request 2; typing a second letter moves it to 4 before request 2 returns,
     * so request 2's result is dropped.
     */
    private int mRequestSeq;
    int pos;

    /**
     * Repeats the current trimmed query for the page in mPage. When offline it sends nothing,
     * stops both the refresh and load-more indicators, and shows the no-network empty view.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {//有网
            getOrderList(mPage,searchInput.getText().toString().trim(),0);
        } else {//无网络
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            orderListAdapter.notifyDataSetChanged();
            orderListAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    protected void initEvent() {
        mKeyboardController = new KeyboardController(this);
        orderListAdapter = new OrderListAdapter(0);
        FlowLayoutManager manager = new FlowLayoutManager();
        hideKeyboard(searchInput);
        stringIntegerHashMap2.put("top_decoration", 20);
        stringIntegerHashMap2.put("bottom_decoration", 20);
        stringIntegerHashMap2.put("left_decoration", 20);
        stringIntegerHashMap2.put("right_decoration", 20);
        searchValue.setLayoutManager(new LinearLayoutManager(this));
        searchValue.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap2));
        searchValue.setAdapter(orderListAdapter);
        // Registers the three row buttons for child clicks; the handler treats them alike and
        // picks the action from the button's text, not its id.
        orderListAdapter.addChildClickViewIds(R.id.btn1, R.id.btn2, R.id.btn3);
        orderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @JSingleClick(2000)
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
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
        // A tap on the row outside its buttons opens the order detail screen with that row's order
        // id and simple status.
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                intent.putExtra("status", orderListBeans.get(position).getSimple_status());
                startActivity(intent);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Invalidates any request in flight, including a pending load-more whose indicator
                // is stopped on the next line, so its result cannot overwrite the new query's.
                mRequestSeq++;
                smart_refresh.finishLoadMore();
                // Emptiness is checked on the raw text but the query sent is trimmed, so text of
                // only spaces still sends a request with an empty key. Clearing the field sends
                // nothing, hides the results and restores the prompt text.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIsRefreshing = true;
                    mPage = 1;
                    getOrderList(mPage,s.toString().trim(),0);
                } else {
                    remind_tips.setText("非常愿意为你效劳，快来寻找吧！");
                    searchResultLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 in replace mode with the current text.
                mIsRefreshing = true;
                mPage = 1;
                getBillDataIsNetAvaliable();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Append mode; mPage 0 means the last response reported no next page, so no
                // request is made and the footer shows that nothing more exists.
                mIsRefreshing = false;
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }
            }
        });
    }

    /**
     * Maps a row button's label to an action code and starts the matching screen for the order at
     * position; web actions open JsAgentWebActivity with a page address under url_key. A label not
     * listed gives -1, and nothing is started.
     */
    private void jumpToUrl(String btnStr, int position) {
        int type;
        switch (btnStr) {
            case "再来一单":
                type = 0;
                break;
            case "申请退款":
                type = 1;
                break;
            case "查看券码":
                type = 2;
                break;
            case "退款进度":
                type = 3;
                break;
            case "去评价":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                Intent intent0 = new Intent(this, JsAgentWebActivity.class);
                intent0.putExtra("url_key", "http://mapp.shop.example/h5/#/pages/order/index");
                intent0.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                // Only action 0 sends the goods type, as target_type.
                intent0.putExtra("target_type", orderListBeans.get(position).getGoods_type());
                startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(this, JsAgentWebActivity.class);
                intent1.putExtra("url_key", "http://mapp.shop.example/h5/#/pages/refund-oder/apply");
                intent1.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                // Actions 1 and 4 also pass the simple status; the others send only the order id.
                intent1.putExtra("status", orderListBeans.get(position).getSimple_status());
                startActivity(intent1);
                break;
            case 2:
                // Action 2 is the only one handled by a native screen instead of a web page.
                Intent intent2 = new Intent(this, OrderCheckCouponActivity.class);
                intent2.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(this, JsAgentWebActivity.class);
                intent3.putExtra("url_key", "http://mapp.shop.example/h5/#/pages/refund-oder/detail");
                intent3.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(this, JsAgentWebActivity.class);
                intent4.putExtra("url_key", "http://mapp.shop.example/h5/#/pages/evaluate/index");
                intent4.putExtra("orderId", orderListBeans.get(position).getOrder_id());
                intent4.putExtra("status", orderListBeans.get(position).getSimple_status());
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the keyboard is hidden afterwards.
        super.onBackPressed();
        hideKeyboard(searchInput);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the cancel button through
        // SearchOrderActivity_ViewBinding; those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                hideKeyboard(searchInput);
                finish();
                break;
        }
    }

    /**
     * Fetches one page of orders for search_key and status (0 from every caller here) and applies
     * it according to mIsRefreshing. The mPage parameter shadows the field; the field is updated
     * from the response instead.
     */
    public void getOrderList(int mPage, String search_key, int status) {
        // Tags this request; see mRequestSeq.
        final int requestSeq = ++mRequestSeq;
        Apis
                .getOrderList(mPage, search_key, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<OrderListBean>>() {
                    @Override
                    public void _onNext(ResponseData<OrderListBean> data) {
                        // A newer text change or request has happened since this one was sent, so
                        // the result is dropped without touching the list or indicators.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (data != null) {
                            if (data.getCode() == 0) {
                                // Stores the server's next page for load-more. Example: page 1
                                // returns next 2, so load-more asks for page 2; if that returns
                                // next 0, the following load-more stops without a request.
                                SearchOrderActivity.this.mPage = data.getData().getNext();//下一页
                                if (data.getCode() == 0) {
                                    if (mIsRefreshing) {
                                        smart_refresh.finishRefresh();//完成刷新
                                        // Replace mode: the old items are cleared, then the
                                        // response's list object becomes orderListBeans if
                                        // present; with no list the cleared list stays, which
                                        // leads to the not-found case below.
                                        orderListBeans.clear();
                                        if (data.getData().getList() != null) {
                                            orderListBeans = data.getData().getList();
                                        }
                                        // With no matches the result area is hidden and
                                        // remind_tips shows a not-found message instead of an
                                        // empty list.
                                        if (orderListBeans == null || orderListBeans.size() == 0) {
                                            searchResultLayout.setVisibility(View.GONE);
                                            remind_tips.setText("抱歉，暂时还没有找到相关信息！");
                                        } else {
                                            searchResultLayout.setVisibility(View.VISIBLE);
                                            orderListAdapter.setNewData(orderListBeans);
                                        }
                                    } else {
                                        // Append mode: the new page is added to the adapter's
                                        // data, and the result area is kept visible.
                                        smart_refresh.finishLoadMore();
                                        if (data.getData().getList() != null) {
                                            orderListAdapter.addData(data.getData().getList());
                                        }
                                        orderListAdapter.notifyDataSetChanged();
                                        searchResultLayout.setVisibility(View.VISIBLE);
                                    }
                                    orderListAdapter.notifyDataSetChanged();
                                } else {
                                    if (orderListBeans == null || orderListBeans.size() == 0) {
                                        orderListAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.empty_view, "暂无数据"));
                                    }
                                    smart_refresh.finishRefresh();//完成刷新
                                    smart_refresh.finishLoadMore();
                                }
                            } else {
                                // A non-zero code leaves the list as it is, sets the empty view
                                // and ends the indicators.
                                orderListAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.empty_view, "暂无数据"));
                                smart_refresh.finishRefresh();
                                smart_refresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // On error the empty view is set and both indicators stop; mPage and the
                        // list are left unchanged, so refreshing or loading more requests the same
                        // page again.
                        orderListAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.empty_view, "暂无数据"));
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                    }
                });
    }
}
