/*
 * Shows one paged list of bonus records in a RecyclerView, for the time span and type given in its
 * arguments. initData reads the arguments, sets up the adapter, load-more and item clicks, then
 * asks the presenter for page 1. getMyBonusListSuccess replaces the rows or appends to them
 * depending on mIsRefreshing, and stores the server's next page in mPage. Pull-to-refresh is off
 * on this fragment's own layout: the hosting activity calls refreshNew, and a Refresh event posted
 * after a successful first page tells it to stop its indicator. While the network is down, no
 * request is made and an offline empty view is shown.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.MyBonusListBean;
import com.brivodor.brivodor.bean.Refresh;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.ui_page.mine.MyPromoteDetailActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPromoteDataChildFragment extends BaseMVPFragment<MyPromoteDataPresenter, MypromoteDataView> implements MypromoteDataView {

    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.mcht_income_collect_recycle)
    RecyclerView mRecyclerView;
    private MyPromoteDataAdapter myPromoteDataAdapter;
    /**
     * Time span code from the arguments: the hosting activity passes 1 for the daily tab and 2 for
     * the monthly tab.
     */
    private int timeType = 1;
    /**
     * Bonus type from the arguments; the presenter sends it to the server as user_type.
     */
    private int type = 1;
    private String storeId = "";
    /**
     * Page to request next. Each response with a data body sets it to the server's next value, and
     * 0 means no more pages, so load-more then only marks the end of data.
     */
    private int mPage = 1;

    /**
     * True when the next successful response should replace the rows, as on the first load or
     * after refreshNew. Load-more sets it to false so the response is appended.
     */
    private boolean mIsRefreshing = true;
    /**
     * Rows of the last first-page response; an item click reads the tapped record from here by
     * adapter position.
     */
    private List<MyBonusListBean.BonusList> mList = new ArrayList<>();


    @Override
    protected MyPromoteDataPresenter createPresenter() {
        return new MyPromoteDataPresenter();
    }

    /**
     * Starts again from page 1 in replace mode and clears the no-more-data flag, so load-more
     * works again after an earlier end of data.
     */
    public void refreshNew() {
        mIsRefreshing = true;
        mPage = 1;
        billSmartRefresh.setNoMoreData(false);
        getBillDataIsNetAvaliable(timeType);

    }

    /**
     * The parameter shadows the field, and every caller passes the field itself. The store id and
     * start time are always sent as empty strings.
     */
    private void getBillDataIsNetAvaliable(int timeType) {
        boolean flag = TCUtils.isNetworkAvailable(CrossApp.get());
        if (flag) {
            mPresenter.getBonusList(mPage, type, timeType,"","");
        } else {
            // Offline: both loading states end at once so neither indicator keeps spinning, and
            // the offline empty view takes the place of the list's empty state.
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            myPromoteDataAdapter.notifyDataSetChanged();
            myPromoteDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initData() {
        // The arguments must be set before the fragment starts, as the hosting activity does;
        // Bundle.getInt returns 0 for a missing key.
        timeType = getArguments().getInt("timeType");
        type = getArguments().getInt("type");
        myPromoteDataAdapter = new MyPromoteDataAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        //给表格控件设置适配器
        mRecyclerView.setAdapter(myPromoteDataAdapter);
        // The hosting activity drives refreshing through refreshNew, so only load-more is enabled
        // here.
        billSmartRefresh.setEnableRefresh(false);
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // Example: after a response with next 3, mPage is 3 and page 3 is requested. After
                // a response with next 0, the next pull marks no more data and makes no request.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable(timeType);
                } else {
                    billSmartRefresh.setNoMoreData(true);
                }
            }
        });
        myPromoteDataAdapter.addChildClickViewIds(R.id.money_collect_item_layout);
        myPromoteDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), MyPromoteDetailActivity.class);
                Bundle bundle = new Bundle();
                // The tapped record goes to the detail screen as a Serializable extra, along with
                // the same type and timeType this list used.
                bundle.putSerializable("BonusList", (Serializable) mList.get(position));
                intent.putExtra("type",type);
                intent.putExtra("timeType",timeType);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // Initial load of page 1 in replace mode, because mIsRefreshing starts as true.
        getBillDataIsNetAvaliable(timeType);
    }

    @Override
    protected View loadViewLayout(Bundle bundle) {
        return getLayoutFromId(R.layout.fragment_mcht_bill_collect);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void checkNetCode(int code, String msg) {

    }



    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String title) {

    }

    @Override
    public void getHomeDataError(String error) {
        // A toast appears only when the network is up; with no network, the failure just ends both
        // loading states.
        boolean flag = TCUtils.isNetworkAvailable(CrossApp.get());
        if (flag) {
            ToastUtils.showToast(error);
        }

        // 请求结束
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
    }

    @Override
    public void getMyBonusListSuccess(ResponseData<MyBonusListBean> data) {
        if (data.getData() != null) {
            // The next page is stored before the result code is checked, so it advances even when
            // the code is not 0.
            mPage = data.getData().getNext();
            if (data.getCode() == 0) {
                //刷新
                if (mIsRefreshing) {
                    // Lets the hosting activity stop its own pull-to-refresh indicator, since this
                    // fragment's layout has refresh disabled.
                    EventBus.getDefault().post(new Refresh());
                    //请求结束
                    billSmartRefresh.finishRefresh();
                    mList = data.getData().getList();
                    // A null or empty first page clears the old rows and shows the empty view.
                    if (mList == null || mList.size() == 0) {
                        myPromoteDataAdapter.setNewData(mList);
                        myPromoteDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                    } else {
                        myPromoteDataAdapter.setNewData(mList);
                    }
                } else {
                    //结束加载更多
                    billSmartRefresh.finishLoadMore();
                    // Load-more adds the new page after the rows already in the adapter.
                    myPromoteDataAdapter.addData(data.getData().getList());
                    myPromoteDataAdapter.notifyDataSetChanged();
                }
                myPromoteDataAdapter.notifyDataSetChanged();
            }else{
                //请求结束
                billSmartRefresh.finishRefresh();
                // 请求结束
                billSmartRefresh.finishLoadMore();
            }
        } else {
            // No data body: only the loading states end, and mPage and the rows stay as they were.
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }

    }
}
