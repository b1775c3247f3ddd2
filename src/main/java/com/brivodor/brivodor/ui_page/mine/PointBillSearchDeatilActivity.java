/*
 * Shows a paged list of bonus records for the date range and type passed in the launching intent,
 * inside a pull-to-refresh layout. initEvent reads the extras, sets up the list and sends the
 * first request, and the refresh and load-more listeners send later requests through
 * getBillDataIsNetAvaliable. The presenter answers through getMyBonusListSuccess or
 * getHomeDataError. The shared fields mPage and mIsRefreshing decide which page is asked for and
 * whether a response replaces the list or is appended to it. Tapping a row opens
 * MyPromoteDetailActivity for that record.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.CloseBean;
import com.brivodor.brivodor.bean.MyBonusListBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.ui_page.mine.my_point.MyPromoteDataAdapter;
import com.brivodor.brivodor.ui_page.mine.my_point.MyPromoteDataPresenter;
import com.brivodor.brivodor.ui_page.mine.my_point.MypromoteDataView;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointBillSearchDeatilActivity extends BaseMVPActivity<MyPromoteDataPresenter, MypromoteDataView> implements MypromoteDataView {

    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.mcht_income_status_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    private MyPromoteDataAdapter myPromoteDataAdapter;
    /**
     * Holds the rows from the latest refresh, and item clicks look up their record in it by
     * position.
     */
    private List<MyBonusListBean.BonusList> mList = new ArrayList<>();

    /**
     * Page to request next: it starts at 1, refresh resets it to 1, and each successful response
     * overwrites it with the server's next value; 0 stops further load-more requests.
     */
    private int mPage = 1;
    /**
     * Set before every request so the success callback knows whether to replace the rows (true) or
     * append them (false); it starts true so the first load replaces the rows.
     */
    private boolean mIsRefreshing = true;
    private boolean isDay;
    private String timeStartDate;
    private String timeEndDate;
    /**
     * Sent with every request and forwarded to the detail screen: 1 for a day query, otherwise 2.
     */
    private int timeType=1;
    private int type=1;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking them up in the window's decor view, so the layout
        // must already be set when this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_bill_search;
    }


    /**
     * When online, it requests page mPage with the current filters, and the result arrives later
     * through the view callbacks; when offline, it answers at once with a no-network empty view.
     */
    private void getBillDataIsNetAvaliable(int dayFlag) {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            //有网络
            mPresenter.getBonusList(mPage,type,timeType,timeStartDate,timeEndDate);
        } else {
            //没网络
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            myPromoteDataAdapter.notifyDataSetChanged();
            myPromoteDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initEvent() {
        // Either date is null when the caller did not supply that extra, and it is passed on to
        // the presenter as null.
        timeStartDate = getIntent().getStringExtra("start_time");
        timeEndDate = getIntent().getStringExtra("end_time");
        isDay = getIntent().getBooleanExtra("isDay", false);
        type = getIntent().getIntExtra("type", 1);
        if (isDay){
            timeType=1;
        }else {
            timeType=2;
        }
        tvTitleCenter.setText("收益数据");
        myPromoteDataAdapter = new MyPromoteDataAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(myPromoteDataAdapter);
        // Placeholder shown until the first response arrives.
        myPromoteDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
        if (isDay){
            getBillDataIsNetAvaliable(1);
        }else {
            getBillDataIsNetAvaliable(2);
        }


        // Without this registration the child-click listener below would never fire for the row
        // layout.
        myPromoteDataAdapter.addChildClickViewIds(R.id.money_collect_item_layout);

        myPromoteDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PointBillSearchDeatilActivity.this, MyPromoteDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position is used as an index into mList, so it must match the row order that
                // mList holds.
                bundle.putSerializable("BonusList", (Serializable) mList.get(position));
                intent.putExtra("type",type);
                intent.putExtra("timeType",timeType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                // A refresh always restarts from page 1 and replaces the rows instead of appending
                // to them.
                mPage = 1;
                myPromoteDataAdapter.notifyDataSetChanged();
                if (isDay){
                    getBillDataIsNetAvaliable(1);
                }else {
                    getBillDataIsNetAvaliable(2);
                }
            }
        });
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // If the last success returned next = 0, the pull only marks the list as having no
                // more data and sends no request.
                if (mPage != 0) {
                    if (isDay){
                        getBillDataIsNetAvaliable(1);
                    }else {
                        getBillDataIsNetAvaliable(2);
                    }

                } else {
                    billSmartRefresh.setNoMoreData(true);
                }
            }
        });
    }



    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                EventBus.getDefault().post(new CloseBean());
                finish();
                break;
            case R.id.btn_search:
                finish();
                break;
        }
    }



    @Override
    protected MyPromoteDataPresenter createPresenter() {
        return new MyPromoteDataPresenter();
    }



    @Override
    public void getHomeDataError(String error) {
        // The error toast is shown only when the network is up; when it is down the no-network
        // view covers the error.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(error);
        }
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
        // Rows that are already shown are kept, and the empty view only appears when there is
        // nothing to show.
        if (mList.size() == 0) {
            myPromoteDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
        }
    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void getMyBonusListSuccess(ResponseData<MyBonusListBean> values) {
        // Only code 0 counts as success; any other code just stops both spinners and leaves the
        // list as it is.
        if (values.getCode() == 0) {
            // Updated before branching so that the next load-more asks for the server's page; for
            // example next = 3 requests page 3, and next = 0 disables load-more.
            mPage = values.getData().getNext();
            if (mIsRefreshing) {
                billSmartRefresh.finishRefresh();
                mList = values.getData().getList();
                myPromoteDataAdapter.setNewData(mList);
                if (mList.size() == 0) {
                    myPromoteDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    myPromoteDataAdapter.setNewData(mList);
                }
            } else {
                billSmartRefresh.finishLoadMore();
                // The new rows go only to the adapter, and mList is not reassigned here.
                myPromoteDataAdapter.addData(values.getData().getList());
                myPromoteDataAdapter.notifyDataSetChanged();
            }

            myPromoteDataAdapter.notifyDataSetChanged();
        } else {
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }
    }






}
