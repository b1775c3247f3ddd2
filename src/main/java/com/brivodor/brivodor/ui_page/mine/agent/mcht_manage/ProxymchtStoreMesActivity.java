/*
 * Shows a merchant's store information as a paged list with pull-to-refresh and load-more.
 * initEvent reads mchtId from the intent, connects the adapter and starts the first load.
 * getMchtDeviceSearchList runs the request on the io scheduler and handles the response on the
 * main thread. mPage and mIsRefreshing are set by the listeners before each request; they decide
 * which page is asked for and whether the response replaces or extends mList. A next page of 0
 * ends load-more.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtStoreMesListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.TCUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProxymchtStoreMesActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;

    private ProxymchtStroreMesAdapter proxymchtStroreMesAdapter;
    private List<ProxyMchtStoreMesListBean.ProxyMchtStoreMesBean> mList = new ArrayList<>();
    /**
     * Next page to request. It is 1 at start and after refresh, then takes the server's next
     * value, with 0 meaning no further pages.
     */
    private int mPage = 1;
    private String mchtId;
    /**
     * True makes a successful response replace the list; false makes it append.
     */
    private boolean mIsRefreshing = true;

    /**
     * Loads the current page when online. Offline, it stops both indicators and shows the
     * no-network empty view instead of sending a request.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getMchtDeviceSearchList(mPage, mchtId);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtStroreMesAdapter.notifyDataSetChanged();
            proxymchtStroreMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_public_smart_recycler;
    }

    @Override
    protected void initEvent() {
        // The launching intent must carry mchtId, because it is sent with every page request.
        mchtId = getIntent().getStringExtra("mchtId");
        tvTitleCenter.setText("门店信息");
        tvTitleCenter.setVisibility(View.VISIBLE);
        proxymchtStroreMesAdapter = new ProxymchtStroreMesAdapter(R.layout.item_store_device_detail_mes, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(proxymchtStroreMesAdapter);
        getDataIsNetAvaliable();
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                mPage = 1;
                proxymchtStroreMesAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // Once mPage is 0, load-more is marked finished instead of requesting again.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });

    }


    /**
     * Fetches one page of store information. Because of observeOn, the callbacks run on the main
     * thread, so they can update the views directly.
     */
    public void getMchtDeviceSearchList(int page, String mchtId) {
        Apis.getMchtStoreMes(page, mchtId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMchtStoreMesListBean>>() {

                    @Override
                    public void _onNext(ResponseData<ProxyMchtStoreMesListBean> response) {
                        if (response != null) {
                            // Code 0 is success; other codes, like errors, only stop the
                            // indicators and leave the list as it was.
                            if (response.getCode() == 0) {
                                mPage = response.getData().getNext();
                                if (mIsRefreshing) {
                                    mSrlLayout.finishRefresh();
                                    // Refresh swaps in the server's list; when it is null or
                                    // empty, the empty-view image is set.
                                    mList = response.getData().getList();
                                    if (mList == null || mList.size() == 0) {
                                        proxymchtStroreMesAdapter.setNewData(mList);
                                        proxymchtStroreMesAdapter.notifyDataSetChanged();
                                        proxymchtStroreMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                                    } else {
                                        proxymchtStroreMesAdapter.setNewData(mList);
                                    }
                                } else {
                                    mSrlLayout.finishLoadMore();
                                    // Load-more appends the page's rows to the adapter instead of
                                    // replacing them.
                                    proxymchtStroreMesAdapter.addData(response.getData().getList());
                                    proxymchtStroreMesAdapter.notifyDataSetChanged();
                                }
                                proxymchtStroreMesAdapter.notifyDataSetChanged();
                            } else {
                                mSrlLayout.finishRefresh();
                                mSrlLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        mSrlLayout.finishRefresh();
                        mSrlLayout.finishLoadMore();
                    }
                });
    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
