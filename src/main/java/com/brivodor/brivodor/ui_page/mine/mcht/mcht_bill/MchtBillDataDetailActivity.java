/*
 * Shows the individual transactions for the one day, store and bill type chosen in the daily
 * summary list, with pull-to-refresh and paged load-more. initEvent reads the day, storeId and
 * billType extras and sets the title and adapter. autoRefresh then fires the refresh listener,
 * which requests page 1 through MchtHomePresenter. Responses arrive in getHomeDataSuccess or
 * getHomeDataError. mPage holds the server's next cursor, where 0 stops load-more, and
 * mIsRefreshing decides between replacing and appending rows.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_home.MchtHomePresenter;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_home.MchtHomeView;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//交易总成详情
public class MchtBillDataDetailActivity extends BaseMVPActivity<MchtHomePresenter, MchtHomeView> implements MchtHomeView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.mcht_bill_status_detail_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout mSrlLayout;

    /**
     * Cursor for the next request: 1 on refresh, then the response's next value, with 0 meaning
     * there are no further pages.
     */
    private int mPage = 1;
    //是否是刷新状态
    private boolean mIsRefreshing = true;
    /**
     * Given to the adapter when it is built; a refresh reassigns it to the response list.
     */
    private List<BillCurrentData.BillItemBena> mList = new ArrayList<>();
    //适配器
    private MchtBillDataCollectDetailAdapter mchtBillDataCollectDetailAdapter;
    private int billType;
    private String storeId;
    private String day;

    /**
     * Sends the day filter along with page, store and bill type. Offline, both indicators are
     * finished and the no-network empty view is set instead of sending a request.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getHomeRecommend(mPage,storeId,billType,day);
        }else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            mchtBillDataCollectDetailAdapter.notifyDataSetChanged();
            mchtBillDataCollectDetailAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht_bill_data_detail;
    }

    @Override
    protected void initEvent() {
        // A missing billType extra defaults to 1, so the screen then reads as collection details.
        // storeId and day are null if absent and are passed to the presenter unchanged.
        billType = getIntent().getIntExtra("billType",1);
        storeId = getIntent().getStringExtra("storeId");
        day = getIntent().getStringExtra("day");
        if (billType == 1){
            tvTitleCenter.setText("收款详情");
        }else {
            tvTitleCenter.setText("退款详情");
        }

        //recycleView适配器的设置
        mchtBillDataCollectDetailAdapter = new MchtBillDataCollectDetailAdapter(R.layout.item_mcht_bill_data_detail, mList,billType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mchtBillDataCollectDetailAdapter);


        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                // A refresh always asks for page 1 and marks the coming response for replacing
                // rows.
                mPage = 1;
                mchtBillDataCollectDetailAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // With mPage at 0, set by a response whose next was 0, load-more only shows the
                // no-more-data footer.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    //没有更多数据
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });
        // autoRefresh triggers the refresh listener above, which sends the first request.
        mSrlLayout.autoRefresh();
    }

    @Override
    protected MchtHomePresenter createPresenter() {
        return new MchtHomePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-button click through
        // MchtBillDataDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getHomeDataSuccess(ResponseData<BillCurrentData> data) {
        // The cursor is taken only after the code check, so a non-zero code leaves it.
        //刷新成功
        if (data.getCode() == 0) {
            // For example, a page answered with next=2 makes the following load-more request page
            // 2.
            mPage = data.getData().getNext();
            //如果是刷新，则隐藏刷新
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                // A null list is replaced by an empty one. Unlike the summary fragment, an empty
                // page 1 sets no empty placeholder here.
                mList = data.getData().getList();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mchtBillDataCollectDetailAdapter.setNewData(mList);
                mchtBillDataCollectDetailAdapter.notifyDataSetChanged();
            } else {
                mSrlLayout.finishLoadMore();
                // Load-more rows are appended after the existing ones.
                mchtBillDataCollectDetailAdapter.addData(data.getData().getList());
                mchtBillDataCollectDetailAdapter.notifyDataSetChanged();
            }
            mchtBillDataCollectDetailAdapter.notifyDataSetChanged();
        } else {
            // A non-zero code only stops the indicators; rows already shown stay as they were.
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    public void getHomeDataError(String message) {
        // Both indicators are stopped, the rows are cleared, and a server-error placeholder
        // replaces them.
        ToastUtils.showToast(message);
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        mList.clear();
        mchtBillDataCollectDetailAdapter.notifyDataSetChanged();
        mchtBillDataCollectDetailAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.server_error, "页面好像出了点问题…"));
    }

    @Override
    public void checkNetCode(int code, String message) {

    }

}
