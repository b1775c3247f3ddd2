/*
 * Shows the user's bank card change records in a paged pull-to-refresh list. initEvent sets up the
 * list, starts an automatic refresh and attaches refresh and load-more listeners. Both listeners
 * go through getBillDataIsNetAvaliable, which requests page mPage from the presenter or shows a
 * no-network view. Results return through getDataSuccess or getDataError. mPage holds the server's
 * next page (0 means the end), and mIsRefreshing chooses between replacing and appending rows.
 * Leaving through either back path returns result code 35.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankBindStatusRecordListBean;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeBankCardRecordActivity extends BaseMVPActivity<BankCardChangePresenter, BankCardChangeView> implements BankCardChangeView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.mcht_income_collect_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    private BankCardChangeRecordAdapter bankCardChangeRecordAdapter;
    private int mPage = 1;
    private boolean mIsRefreshing = true;
    private List<BankBindStatusRecordListBean.BankBindStatusRecord> mList = new ArrayList<>();

    /**
     * Starts empty and is set only by getChagneStoreBillData.
     */
    private String storeId = "";

    @Override
    protected BankCardChangePresenter createPresenter() {
        return new BankCardChangePresenter();
    }

    /**
     * Records the store id, resets to page 1 and empties the displayed rows before requesting
     * again.
     */
    public void getChagneStoreBillData(String id) {
        storeId = id;
        mPage = 1;
        mList.clear();
        getBillDataIsNetAvaliable();
    }

    /**
     * Only the page number is sent. Without a network, both spinners are stopped and the
     * no-network view is shown.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getBankBindRecord(mPage);
        } else {
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            bankCardChangeRecordAdapter.notifyDataSetChanged();
            bankCardChangeRecordAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network,"网络似乎断开了…"));
        }
    }

    @Override
    protected void initEvent() {
        tvTitleCenter.setText("变更记录");
        bankCardChangeRecordAdapter = new BankCardChangeRecordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(bankCardChangeRecordAdapter);
        // mList is handed to the adapter as its data before the first fetch.
        bankCardChangeRecordAdapter.setNewData(mList);
        billSmartRefresh.autoRefresh();
        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                mPage = 1;
                bankCardChangeRecordAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();
            }
        });
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the response as an append. A next page of 0 from the last response ends
                // paging without another request.
                mIsRefreshing = false;
                if (mPage == 0)
                    billSmartRefresh.setNoMoreData(true);
                else
                    getBillDataIsNetAvaliable();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key and the back icon both set result code 35, so the caller sees the
        // same code however the screen is left.
        setResult(35);
        super.onBackPressed();
    }

    @Override
    public void getDataSuccess(ResponseData<BankBindStatusRecordListBean> data) {
        if (data.getCode() == 0) {
            // Read after the code check, so only a successful response sets the next page.
            mPage = data.getData().getNext();
            if (mIsRefreshing) {
                billSmartRefresh.finishRefresh();
                // The response rows are copied into mList rather than replacing the reference, and
                // a null list counts as empty.
                List<BankBindStatusRecordListBean.BankBindStatusRecord> list = data.getData().getList();
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                // On an empty first page the previous rows are cleared and the empty view is set.
                if (mList.size() == 0) {
                    bankCardChangeRecordAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view,"暂无数据"));
                } else {
                    bankCardChangeRecordAdapter.setNewData(mList);
                }
            } else {
                billSmartRefresh.finishLoadMore();
                // Load-more rows are added after the ones already shown.
                bankCardChangeRecordAdapter.addData(data.getData().getList());
                bankCardChangeRecordAdapter.notifyDataSetChanged();
            }
            bankCardChangeRecordAdapter.notifyDataSetChanged();
        } else {
            // A rejected response shows the empty view only when nothing is listed yet; rows
            // already shown stay.
            if (mList == null || mList.size() == 0) {
                bankCardChangeRecordAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view,"暂无数据"));
            }
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void getDataError(String msg) {
        // Any failure shows the message, stops both spinners, clears every row, even after a
        // failed load-more, and shows the server-error view.
        ToastUtils.showToast(msg);
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
        mList.clear();
        bankCardChangeRecordAdapter.notifyDataSetChanged();
        bankCardChangeRecordAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.server_error,"页面好像出了点问题…"));
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The back icon returns result code 35 and closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        setResult(35);
        finish();
    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_bank_card_record;
    }
}
