/*
 * Shows a paged list of bonus income records in a pull-to-refresh list, fetching each page through
 * the presenter and drawing whatever result it calls back with. initData builds the list and asks
 * for the first page. Pull-to-refresh and load-more set mIsRefreshing and mPage, then both go
 * through getBillDataIsNetAvaliable, which checks the network before calling the presenter. The
 * presenter answers through getUserBonusIncomeListSuccess or getUserBonusIncomeError. On success
 * the fragment reads mIsRefreshing to choose between replacing and appending, and stores the
 * server's next page number in mPage.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.os.Bundle;
import android.view.View;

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

/**
 * The fragment is its own presenter view, so the presenter's result callbacks arrive in the
 * methods below.
 */
public class IncomeRecordFragment extends BaseMVPFragment<IncomeOrWithDrawDataPresenter, IncomeOrWithDrawView> implements IncomeOrWithDrawView {


    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.mcht_income_collect_recycle)
    RecyclerView mRecyclerView;
    /**
     * The page to request next. It starts at 1 and goes back to 1 on refresh or store change. Each
     * successful response overwrites it with the server's next value.
     */
    private int mPage = 1;
    /**
     * When true, the next successful result replaces the list; when false, it is appended. It
     * starts true, so the first load from initData replaces the list.
     */
    private boolean mIsRefreshing = true;
    private List<UserBonusIncomeListBean.UserBonusIncome> mList = new ArrayList<>();
    /**
     * Set from the "type" argument in initData. Bundle.getInt gives 0 when the key is absent, as
     * with the empty Bundle the activity passes.
     */
    private int type;
    private MoneyPackageIncomeAdapter moneyPackageIncomeAdapter;
    /**
     * Holds the last id passed to getChagneStoreBillData and starts empty.
     */
    private String storeId = "";

    /**
     * Spacing settings for the item decoration; initData puts "bottom_decoration" at 15.
     */
    private HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();

    @Override
    protected IncomeOrWithDrawDataPresenter createPresenter() {
        return new IncomeOrWithDrawDataPresenter();
    }


    /**
     * Starts over from page 1 with an emptied list and requests data again. mIsRefreshing keeps
     * its current value, so the last gesture decides whether the result replaces or appends.
     */
    public void getChagneStoreBillData(String storeId){
        this.storeId = storeId;
        mPage = 1;
        mList.clear();
        getBillDataIsNetAvaliable();
    }


    /**
     * Requests page mPage only when the network is up. Offline, it ends both the refresh and
     * load-more animations, because either may be running, and shows the empty view with the
     * network message.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())){
            mPresenter.getBonusAddonList(mPage);
        }else {
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            moneyPackageIncomeAdapter.notifyDataSetChanged();
            moneyPackageIncomeAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initData() {

        // The fragment must be created with arguments, or getArguments() returns null here.
        type = getArguments().getInt("type");
        moneyPackageIncomeAdapter = new MoneyPackageIncomeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        stringIntegerHashMap.put("bottom_decoration", 15);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        mRecyclerView.setAdapter(moneyPackageIncomeAdapter);

        // The adapter is bound to mList before the first request, so the empty view has a list to
        // replace.
        moneyPackageIncomeAdapter.setNewData(mList);
        getBillDataIsNetAvaliable();
        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1 in replace mode.
                mIsRefreshing = true;
                mPage = 1;
                moneyPackageIncomeAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();
            }
        });
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Append mode is set before the page check, so a later success handler call treats
                // its data as an added page.
                mIsRefreshing = false;
                // a next page of 0 means the server has no more data
                if (mPage != 0){
                    getBillDataIsNetAvaliable();
                }else {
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
    public void getUserBonusIncomeListSuccess(final ResponseData<UserBonusIncomeListBean> data) {

        // A code of 0 is the only success path. For example, a response with next=3 makes the next
        // load-more ask for page 3, and next=0 makes it set no-more-data instead.
        if (data.getCode() == 0){

            mPage = data.getData().getNext();
            if (mIsRefreshing){
                billSmartRefresh.finishRefresh();
                // mList is replaced by the server's list. A null becomes an empty list, so the
                // size checks and the clear in the error handler still work.
                this.mList =data.getData().getList();
                if (this.mList == null){
                    this.mList = new ArrayList<>();
                }
                // A null or empty first page replaces the adapter data and shows the empty view.
                if (this.mList == null || this.mList.size() == 0){
                    moneyPackageIncomeAdapter.setNewData(this.mList);
                    moneyPackageIncomeAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                }else {
                    moneyPackageIncomeAdapter.setNewData(this.mList);
                }
            }else {
                billSmartRefresh.finishLoadMore();
                // The append path adds the returned page to the adapter's data, after the rows
                // already shown.
                moneyPackageIncomeAdapter.addData(data.getData().getList());
                moneyPackageIncomeAdapter.notifyDataSetChanged();
            }

            moneyPackageIncomeAdapter.notifyDataSetChanged();


        }else {
            // On a non-zero code, the empty view appears only if nothing is listed, so rows
            // already shown stay. Both animations are ended because either could be active.
            if (this.mList == null || this.mList.size() == 0){
                moneyPackageIncomeAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
            }
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }


    }

    @Override
    public void getUserBonusIncomeError(String msg) {
        ToastUtils.showToast(msg);
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
        mList.clear();
        moneyPackageIncomeAdapter.notifyDataSetChanged();
        moneyPackageIncomeAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "页面好像出了点问题…"));
    }

    /**
     * Left empty: this fragment only requests the income list.
     */
    @Override
    public void getUserBonusApplySuccess(ResponseData<UserBonusApplyListBean> data) {

    }

    @Override
    public void getUserBonusApplyError(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int code, String msg) {

    }
}
