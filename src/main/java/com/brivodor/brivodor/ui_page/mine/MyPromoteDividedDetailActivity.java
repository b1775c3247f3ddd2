/*
 * Shows a paged list of reward records, filtered by the type, date and status values passed in the
 * launching Intent. initEvent reads those extras, builds the two titles, sets up the RecyclerView
 * and fires the first request. It then wires pull-to-refresh and load-more to the same
 * network-checked loader. Each server response sets mPage to the next page number, and
 * mIsRefreshing decides whether the page replaces the adapter data or is appended to it. Every
 * path that ends a request, whether success, error or offline, finishes the refresh or load-more
 * animation so the gesture does not hang.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.MyPromoteDivideListBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.TCUtils;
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

public class MyPromoteDividedDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.time_value)
    TextView timeValue;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    private MyPromoteDividedDataAdapter myPromoteDividedDataAdapter;
    private List<MyPromoteDivideListBean.MyPromoteDivideBean> mList = new ArrayList<>();
    private HashMap<String, Integer> spacesMap = new HashMap<>();
    /**
     * mPage is the page to request next; the server sets it, and 0 means no more pages. type,
     * date_type, date_flag and di_status are the query filters passed through unchanged to the
     * API.
     */
    private int mPage = 1, type = 1, date_type = 1, di_status;
    private String date_flag, typeName;
    /**
     * Starts true so the first load, which no gesture triggers, is handled as a refresh that
     * replaces the data.
     */
    private boolean mIsRefreshing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_promote_dividend_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Missing integer extras default to 1; missing string extras stay null, and a null
        // typeName skips the subtitle below.
        type = getIntent().getIntExtra("type", 1);
        date_type = getIntent().getIntExtra("date_type", 1);
        date_flag = getIntent().getStringExtra("date_flag");
        typeName = getIntent().getStringExtra("typeName");
        di_status = getIntent().getIntExtra("di_status", 1);
        timeValue.setText(date_flag);
        // di_status 1 and 2 pick their own headings; any other value falls to the third heading.
        if (di_status == 1) {
            tvTitleCenter.setText("我的奖励明细");
        } else if (di_status == 2) {
            tvTitleCenter.setText("团队奖励明细");
        } else {
            tvTitleCenter.setText("角色奖励明细");
        }
        if (!TextUtils.isEmpty(typeName)) {
            if (type == 6) {
                StringBuilder stringBuilder = new StringBuilder(typeName);
                // Inserts the first four characters of the heading, for example "我的奖励" from
                // "我的奖励明细", in brackets at index 4 of typeName. typeName must therefore be at
                // least 4 characters long, or insert throws.
                stringBuilder.insert(4, "(" + tvTitleCenter.getText().toString().substring(0, 4) + ")");
                titleName.setText(stringBuilder.toString());
            } else {
                // For other types the bracketed text goes just before the first "获". typeName must
                // contain that character, because indexOf returns -1 otherwise and insert throws.
                int index = typeName.indexOf("获");
                StringBuilder builder = new StringBuilder(typeName);
                builder.insert(index, ("(" + tvTitleCenter.getText().toString().substring(0, 4) + ")"));
                titleName.setText(builder.toString());
            }
        }
        spacesMap.put("bottom_decoration", 20);
        // The adapter takes type as a constructor argument, so the list type is fixed for the life
        // of this screen.
        myPromoteDividedDataAdapter = new MyPromoteDividedDataAdapter(type);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesMap));
        recyclerview.setAdapter(myPromoteDividedDataAdapter);
        // The first load runs before the gesture listeners are attached and relies on
        // mIsRefreshing's initial true.
        getBillDataIsNetAvaliable();
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                // A refresh always restarts from page 1, whatever page load-more reached.
                mPage = 1;
                if (mList != null) {
                    mList.clear();
                }
                getBillDataIsNetAvaliable();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // A stored next page of 0 from the last response marks the end: the footer
                // switches to no-more-data instead of requesting again.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }
            }
        });
    }

    /**
     * Only asks the server when the network is up. Offline, it closes both animations, because
     * either gesture may have called it, and shows the no-network empty view.
     */
    public void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getBonusOrderList(mPage, type, date_type, date_flag, di_status);
        } else {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            myPromoteDividedDataAdapter.notifyDataSetChanged();
            myPromoteDividedDataAdapter.setEmptyView(getEmptyDataView(recyclerview, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //按类型和日期筛选查询奖励明细
    public void getBonusOrderList(int page, int type, int date_type, String date_flag, int di_status) {
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // views and adapter can be touched directly in them.
        Apis.getBonusOrderList(page, type, date_type, date_flag, di_status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MyPromoteDivideListBean>>() {

                    @Override
                    public void _onNext(ResponseData<MyPromoteDivideListBean> data) {
                        if (data != null) {
                            if (data.getCode() == 0) {
                                // The next page number is stored before the refresh/append branch,
                                // so a following load-more uses it or stops when it is 0.
                                mPage = data.getData().getNext();//下一页的页码
                                if (data.getCode() == 0) {
                                    if (mIsRefreshing) {
                                        smart_refresh.finishRefresh();
                                        // On refresh the server's list becomes mList. An empty or
                                        // null list shows the empty view instead of setting new
                                        // data.
                                        mList = data.getData().getList();
                                        if (mList == null || mList.size() == 0) {
                                            myPromoteDividedDataAdapter.setEmptyView(getEmptyDataView(recyclerview, R.mipmap.empty_view, "暂无数据"));
                                        } else {
                                            myPromoteDividedDataAdapter.setNewData(mList);
                                        }
                                    } else {
                                        smart_refresh.finishLoadMore();
                                        // A null page list on load-more adds nothing; only the
                                        // footer animation is closed.
                                        if (data.getData().getList() != null) {
                                            myPromoteDividedDataAdapter.addData(data.getData().getList());
                                        }
                                        myPromoteDividedDataAdapter.notifyDataSetChanged();
                                    }
                                    myPromoteDividedDataAdapter.notifyDataSetChanged();
                                } else {
                                    if (mList == null || mList.size() == 0) {
                                        myPromoteDividedDataAdapter.setEmptyView(getEmptyDataView(recyclerview, R.mipmap.empty_view, "暂无数据"));
                                    }
                                    smart_refresh.finishRefresh();
                                    smart_refresh.finishLoadMore();
                                }
                            } else {
                                // A non-zero code shows the empty view only when nothing was
                                // loaded before. Existing rows stay visible, and both animations
                                // close because the caller is unknown.
                                if (mList == null || mList.size() == 0) {
                                    myPromoteDividedDataAdapter.setEmptyView(getEmptyDataView(recyclerview, R.mipmap.empty_view, "暂无数据"));
                                }
                                smart_refresh.finishRefresh();
                                smart_refresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        // Error handling mirrors a failed code: keep any shown rows, otherwise
                        // show the empty view, and stop both animations.
                        if (mList == null || mList.size() == 0) {
                            myPromoteDividedDataAdapter.setEmptyView(getEmptyDataView(recyclerview, R.mipmap.empty_view, "暂无数据"));
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                    }
                });
    }
}
