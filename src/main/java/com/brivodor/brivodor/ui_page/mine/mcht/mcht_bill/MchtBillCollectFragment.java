/*
 * Shows a paged list of per-day bill totals for one store and bill type, and opens the per-day
 * detail screen when a row is tapped. Pull-to-refresh and load-more on the SmartRefreshLayout both
 * go through getBillDataIsNetAvaliable, which asks the presenter for page mPage. The presenter
 * answers through getBillDataListSuccess or getHomeDataError. mPage acts as a server-supplied
 * cursor: 1 for the first page, then the next value of the last response, with 0 meaning there are
 * no more pages. mIsRefreshing tells the response handler whether to replace the rows or append to
 * them.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.bean.mcht.BillDetailDataList;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易总成
 */
public class MchtBillCollectFragment extends BaseMVPFragment<MchtBillDataPresenter, MchtBillDataView> implements MchtBillDataView {

    /**
     * These views are filled in by MchtBillCollectFragment_ViewBinding, so they are null until
     * that binding has run.
     */
    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.mcht_income_collect_recycle)
    RecyclerView mRecyclerView;

    /**
     * Page to request next. It is reset to 1 on refresh and replaced by each successful response's
     * next value; 0 stops further load-more requests.
     */
    private int mPage = 1;
    //是否是刷新状态
    private boolean mIsRefreshing = true;
    /**
     * Rows currently shown. The item-click handler indexes this list by adapter position, so it
     * has to stay in step with the adapter's rows.
     */
    private List<BillDetailDataList.BillDayDataStatus> mList = new ArrayList<>();
    //适配器
    private MchtBillDataCollectAdapter mchtBillDataCollectAdapter;
    //1是收款，否则是退款
    private int billType;
    /**
     * Empty until getChagneStoreBillData picks a store, and sent as it is with every request.
     */
    private String storeId = "";
    @Override
    protected MchtBillDataPresenter createPresenter() {
        return new MchtBillDataPresenter();
    }

    /**
     * Switches the list to another store by resetting the cursor and the rows. autoRefresh then
     * fires the refresh listener, which fetches page 1 for the new storeId. It needs initData to
     * have run, because it uses the bound refresh layout and the listener set there.
     */
    public void getChagneStoreBillData(String storeId){
        this.storeId = storeId;
        mPage = 1;
        mList.clear();
        billSmartRefresh.autoRefresh();
    }

    /**
     * Without a network no request is sent. Both the refresh and load-more indicators are
     * finished, so neither spinner keeps running, and a no-network empty view is shown.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getBillData(mPage, storeId, billType);
        }else {
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            mchtBillDataCollectAdapter.notifyDataSetChanged();
            mchtBillDataCollectAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_bill_collect);
    }

    @Override
    protected void initData() {
        // Requires arguments that carry billType. An absent key reads as 0, which counts as refund
        // because only 1 means collection.
        billType = getArguments().getInt("billType");
        //recycleView适配器的设置
        mchtBillDataCollectAdapter = new MchtBillDataCollectAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mchtBillDataCollectAdapter);

        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and marks the coming response for
                // replacement rather than append.
                mIsRefreshing = true;
                mPage = 1;
                mchtBillDataCollectAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();
            }
        });
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 once the server reports no next page. For example, after a response
                // with next=0, load-more only sets the no-more-data footer and sends no request.
                if (mPage != 0) {
                    //获取数据
                    getBillDataIsNetAvaliable();
                } else {
                    //没有更多数据
                    billSmartRefresh.setNoMoreData(true);
                }
            }
        });
        // Starts the first load: autoRefresh shows the header and calls the refresh listener set
        // above.
        billSmartRefresh.autoRefresh();

        // Clicks are reported only for the row's money_collect_item_layout child.
        mchtBillDataCollectAdapter.addChildClickViewIds(R.id.money_collect_item_layout);
        mchtBillDataCollectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),MchtBillDataDetailActivity.class);
                // The row's date, billType and storeId are the values the detail activity reads to
                // query that day's transactions.
                intent.putExtra("day",mList.get(position).getDate());
                intent.putExtra("billType",billType);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
            }
        });
    }


    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Part of the shared view interface; this screen gets its data through getBillDataListSuccess
     * instead.
     */
    @Override
    public void getHomeDataSuccess(ResponseData<BillCurrentData> data) {
    }

    /**
     * Whichever indicator was running is stopped. The shown rows are dropped and a server-error
     * empty view takes their place.
     */
    @Override
    public void getHomeDataError(String message) {
        ToastUtils.showToast(message);
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
        mList.clear();
        mchtBillDataCollectAdapter.notifyDataSetChanged();
        mchtBillDataCollectAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.server_error, "页面好像出了点问题…"));
    }

    @Override
    public void getBillDataListSuccess(ResponseData<BillDetailDataList> data) {
        // The cursor is taken only after the code check, so a response with a non-zero code
        // leaves it.
        //刷新成功
        if (data.getCode() == 0) {
            // The next cursor is stored before the branch, so it applies to both refresh and
            // load-more. For example, next=3 makes the following load-more request page 3, while
            // next=0 ends paging.
            mPage = data.getData().getNext();
            //如果是刷新，则隐藏刷新
            if (mIsRefreshing) {
                billSmartRefresh.finishRefresh();
                // A refresh swaps in the response list as mList. A null list becomes an empty one,
                // so later size checks and item clicks still have a list to read.
                mList = data.getData().getList();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                //数据为空
                if (mList != null && mList.size() != 0) {
                    mchtBillDataCollectAdapter.setNewData(mList);
                } else {
                    // An empty page 1 still replaces the adapter data so that old rows disappear,
                    // and then the empty placeholder is set.
                    mchtBillDataCollectAdapter.setNewData(mList);
                    mchtBillDataCollectAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                }
            } else {
                billSmartRefresh.finishLoadMore();
                // Load-more appends the page to the adapter; mList is not reassigned here.
                mchtBillDataCollectAdapter.addData(data.getData().getList());
                mchtBillDataCollectAdapter.notifyDataSetChanged();
            }
            mchtBillDataCollectAdapter.notifyDataSetChanged();
        } else {
            //数据为空
            if (mList == null || mList.size() == 0) {
                //先将其设置为空的布局，当数据不为空时，将这个布局改变
                mchtBillDataCollectAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
            }
            // After a non-zero code both indicators are finished and rows from earlier pages stay
            // visible. The empty view above is set only when no rows are loaded.
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Response codes are not acted on in this screen.
     */
    @Override
    public void checkNetCode(int code, String message) {
        //响应码
    }
}
