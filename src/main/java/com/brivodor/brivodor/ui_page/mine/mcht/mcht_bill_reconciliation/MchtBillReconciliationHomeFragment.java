/*
 * Loads and pages one bill reconciliation list for a single store and period, with timeType taken
 * from the arguments. Every load goes through the SmartRefreshLayout: a pull or autoRefresh resets
 * to page 1 and marks the response as a refresh, while load-more keeps the page cursor. Both paths
 * call getBillDataIsNetAvaliable, which asks the presenter for data or shows a no-network view.
 * Responses come back through getBillDataListSuccess or getHomeDataError, where mIsRefreshing
 * decides between replacing and appending rows, and the server's next value becomes the page to
 * request next.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MchtBillReconciliationHomeFragment extends BaseMVPFragment<MchtBillReconciliationDataPresenter, MchtBillReconciliationDataView> implements MchtBillReconciliationDataView {
    /**
     * Set to 1 or 2 by the parent and sent unchanged with every request.
     */
    private int timeType;
    private String storeId="";
    private MchtBillReconciliationDataAdapter mchtBillReconciliationDataAdapter;
    /**
     * Page to request next: 1 after a refresh, then the server's next value, where 0 means no more
     * pages. For example, next 3 makes load-more request page 3, and next 0 makes it stop.
     */
    private int mPage = 1;
    /**
     * true means the response replaces the rows and false means it is appended; whichever listener
     * fired last sets it.
     */
    private boolean mIsRefreshing = true;
    /**
     * Rows currently shown; item clicks read from this list by adapter position.
     */
    private List<BillReconciliationDataList.BillReconciliationBean> mList = new ArrayList<>();

    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.mcht_income_collect_recycle)
    RecyclerView mRecyclerView;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_bill_collect);
    }

    @Override
    protected MchtBillReconciliationDataPresenter createPresenter() {
        return new MchtBillReconciliationDataPresenter();
    }

    /**
     * The parent calls this on store changes. autoRefresh fires onRefresh, which starts the
     * request, so the views must already be bound when this runs.
     */
    public void getChagneStoreBillData(String storeId) {
        this.storeId = storeId;
        mPage = 1;
        mList.clear();
        billSmartRefresh.autoRefresh();
    }

    private void getBillDataIsNetAvaliable(int timeType) {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getBillReconciliation(mPage, storeId, timeType,"","");
        } else {
            // Both indicators are stopped because the caller may be either a refresh or a
            // load-more, and the no-network placeholder is set as the empty view.
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            mchtBillReconciliationDataAdapter.notifyDataSetChanged();
            mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initData() {
        // Requires arguments set by the parent, as MchtBillReconciliationFragment does; storeId
        // may be the empty string.
        timeType = getArguments().getInt("timeType");
        storeId = getArguments().getString("storeId");
        mchtBillReconciliationDataAdapter = new MchtBillReconciliationDataAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mchtBillReconciliationDataAdapter);
        // 刷新数据
        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the response as a replacement and restarts from page 1 before requesting.
                mIsRefreshing = true;
                mPage = 1;
                mchtBillReconciliationDataAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable(timeType);
            }
        });
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // A stored page of 0 means the server reported no next page, so load-more ends
                // without a request.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable(timeType);
                } else {
                    billSmartRefresh.setNoMoreData(true);
                }
            }
        });
        // Starts the first load with the argument values, along the same path as a pull to
        // refresh.
        billSmartRefresh.autoRefresh();

        // Only taps on this child view open the detail; position indexes mList, so mList must
        // match the adapter's rows.
        mchtBillReconciliationDataAdapter.addChildClickViewIds(R.id.money_collect_item_layout);
        mchtBillReconciliationDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    Intent intent=new Intent(getActivity(), BillReconciliationDeatilActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("BillReconciliationBean",mList.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
            }
        });
    }

    @Override
    public void getHomeDataError(String message) {
        // The toast is skipped offline, where the no-network placeholder already explains the
        // failure; both indicators are stopped because either kind of load may have failed.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(message);
        }
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
    }

    @Override
    public void getBillDataListSuccess(ResponseData<BillReconciliationDataList> mBillReconciliationData) {
        // next is read only after the code check, so a non-zero code leaves the paging cursor.
        if (mBillReconciliationData.getCode() == 0) {
            mPage = mBillReconciliationData.getData().getNext();
            if (mIsRefreshing) {
                billSmartRefresh.finishRefresh();
                // A refresh replaces mList with the response list; a null or empty list becomes a
                // new empty list, so item clicks still have a list, and the empty placeholder is
                // shown.
                mList = mBillReconciliationData.getData().getList();
                if (mList != null && mList.size() != 0) {
                    mchtBillReconciliationDataAdapter.setNewData(mList);
                } else {
                    mList = new ArrayList<>();
                    mchtBillReconciliationDataAdapter.setNewData(mList);
                    mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                }
            } else {
                // Load-more adds the new page to the adapter's rows.
                billSmartRefresh.finishLoadMore();
                mchtBillReconciliationDataAdapter.addData(mBillReconciliationData.getData().getList());
                mchtBillReconciliationDataAdapter.notifyDataSetChanged();
            }
            mchtBillReconciliationDataAdapter.notifyDataSetChanged();
        } else {
            // A non-zero code stops whichever indicator is running and sets the empty placeholder.
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
        }
    }

    /**
     * Loading feedback comes from the refresh layout's indicators, so this fragment leaves the
     * base view's progress and net-code hooks empty.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int codeUnusual, String message) {

    }
}
