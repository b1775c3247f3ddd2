/*
 * Shows a paged, pull-to-refresh list of bonus withdrawal-application records. initData sets up
 * the adapter and listeners and loads the first page. Each refresh, load-more or store change goes
 * through getBillDataIsNetAvaliable, which asks the presenter for page mPage or shows an offline
 * empty view. getUserBonusApplySuccess and getUserBonusApplyError handle the replies:
 * mIsRefreshing decides whether a reply replaces the list or is appended, and the reply's next
 * value becomes mPage. The income-list callbacks do nothing here.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.UserBonusApplyListBean;
import com.brivodor.brivodor.bean.UserBonusIncomeListBean;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyCashRecordFragment extends BaseMVPFragment<IncomeOrWithDrawDataPresenter, IncomeOrWithDrawView> implements
        IncomeOrWithDrawView {

    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.mcht_income_collect_recycle)
    RecyclerView mRecyclerView;
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh or store change, and is then
     * overwritten by the server's next value; 0 means no further pages.
     */
    private int mPage = 1;
    /**
     * True makes the next successful reply replace the list, false makes it append. It starts true
     * so the first load replaces.
     */
    private boolean mIsRefreshing = true;
    private List<UserBonusApplyListBean.UserBonusApply> mList = new ArrayList<>();//传输列表的数据
    private MoneyPackageWithDrawAdapter moneyPackageWithDrawAdapter;
    private String storeId = "";
    /**
     * Spacing map handed to the item decoration; initData puts only "bottom_decoration" = 15 into
     * it.
     */
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    private int type;

    @Override
    protected IncomeOrWithDrawDataPresenter createPresenter() {
        return new IncomeOrWithDrawDataPresenter();
    }

    /**
     * 切换门店后刷新数据
     */
    public void getChagneStoreBillData(String storeId) {
        // Paging restarts at page 1 with an emptied list, but mIsRefreshing is left as the last
        // gesture set it, so that flag decides replace or append.
        this.storeId = storeId;
        mPage = 1;
        mList.clear();
        getBillDataIsNetAvaliable();
    }

    /**
     * Offline, no request is made; both refresh and load-more are finished because either gesture
     * may have started this call, so no spinner is left running.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getCasherList(mPage);
        } else {
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            moneyPackageWithDrawAdapter.notifyDataSetChanged();
            moneyPackageWithDrawAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initData() {
        moneyPackageWithDrawAdapter = new MoneyPackageWithDrawAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        decorationSpaces.put("bottom_decoration", 15);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        mRecyclerView.setAdapter(moneyPackageWithDrawAdapter);
        // The adapter is bound to the empty list before the first fetch, so the view has data to
        // show while loading.
        moneyPackageWithDrawAdapter.setNewData(mList);


        // The first fetch is issued before the listeners below are attached.
        getBillDataIsNetAvaliable();

        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 in replace mode.
                mIsRefreshing = true;
                mPage = 1;
                moneyPackageWithDrawAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();

            }
        });

        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage 0 means the last reply had no next page, so load-more stops with
                // setNoMoreData instead of requesting page 0.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    billSmartRefresh.setNoMoreData(true);
                }
            }
        });


    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_bill_collect);
    }

    @Override
    public void checkNetCode(int error, String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void getUserBonusApplySuccess(ResponseData<UserBonusApplyListBean> responseData) {
        if (responseData.getCode() == 0) {
            // For example, page 1 answered with next = 2 makes the next load-more ask for page 2;
            // next = 0 makes it end with no more data.
            mPage = responseData.getData().getNext();
            if (mIsRefreshing) {
                billSmartRefresh.finishRefresh();
                mList = responseData.getData().getList();
                // A null server list becomes an empty list, so the later size checks and clear()
                // calls cannot hit null.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // On a null or empty list the adapter's data is replaced with the empty list and
                // the empty view is set.
                if (mList == null || mList.size() == 0) {
                    moneyPackageWithDrawAdapter.setNewData(mList);
                    moneyPackageWithDrawAdapter.setEmptyView(getEmptyDataView(mRecyclerView,R.mipmap.empty_view,"暂无数据"));
                } else {
                    moneyPackageWithDrawAdapter.setNewData(mList);
                }
            } else {
                billSmartRefresh.finishLoadMore();
                // Load-more appends the reply's rows to what the adapter already holds rather than
                // replacing them.
                moneyPackageWithDrawAdapter.addData(responseData.getData().getList());
                moneyPackageWithDrawAdapter.notifyDataSetChanged();
            }

            moneyPackageWithDrawAdapter.notifyDataSetChanged();
        }else {
            // A non-zero code keeps any rows already shown and only sets the empty view when there
            // are none.
            if (mList==null||mList.size()==0){
                moneyPackageWithDrawAdapter.setEmptyView(getEmptyDataView(mRecyclerView,R.mipmap.empty_view,"暂无数据"));
            }
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void getUserBonusApplyError(String msg) {
        ToastUtils.showToast(msg);
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
        // Any failure, including a failed load-more, empties the list, so rows already shown
        // disappear behind the error view.
        mList.clear();
        moneyPackageWithDrawAdapter.notifyDataSetChanged();
        moneyPackageWithDrawAdapter.setEmptyView(getEmptyDataView(mRecyclerView,R.mipmap.empty_view,"页面好像出了点问题…"));

    }

    @Override
    public void getUserBonusIncomeListSuccess(ResponseData<UserBonusIncomeListBean> responseData) {

    }

    @Override
    public void getUserBonusIncomeError(String msg) {

    }
}
