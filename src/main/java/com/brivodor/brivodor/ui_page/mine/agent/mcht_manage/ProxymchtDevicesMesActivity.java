/*
 * Shows the paged list of devices bound to one merchant, whose id arrives as the mchtId intent
 * extra, and opens a search fragment for adding devices. Pull-to-refresh, load-more and the
 * ReturnMes refresh() entry all go through getDataIsNetAvaliable, which either fires the request
 * or shows a no-network empty view. Paging rests on two shared fields. mPage holds the page to ask
 * for next, as given by the server. mIsRefreshing decides whether a response replaces the list or
 * is appended to it.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtDeviceMesListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.ReturnMes;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProxymchtDevicesMesActivity extends BaseActivity implements ReturnMes {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private ProxymchtDevicesMesAdapter proxymchtDevicesMesAdapter;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;

    /**
     * Backing list; a refresh swaps in the list the server returned, so it is not the same
     * instance throughout.
     */
    private List<ProxyMchtDeviceMesListBean.ProxyMchtDeviceMesBean> mList = new ArrayList<>();
    /**
     * Page to request next; the server's next value is stored here after each successful response,
     * and 0 means there are no more pages.
     */
    private int mPage = 1;
    /**
     * true: the next response replaces the list; false: it is appended.
     */
    private boolean mIsRefreshing = true;
    private String mchtId;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_public_smart_recycler;
    }

    @Override
    protected void initEvent() {
        mKeyboardController = new KeyboardController(this);
        mchtId = getIntent().getStringExtra("mchtId");

        tvTitleCenter.setText("设备信息");
        tvTitleCenter.setVisibility(View.VISIBLE);
        tvTextRight.setText("添加设备");
        tvTextRight.setVisibility(View.VISIBLE);
        proxymchtDevicesMesAdapter = new ProxymchtDevicesMesAdapter(R.layout.item_store_device_detail_mes,mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(proxymchtDevicesMesAdapter);

        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 in replace mode before reloading.
                mIsRefreshing = true;
                mPage = 1;
                proxymchtDevicesMesAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 once the server reports no further page. For example, if page 1
                // answers with next 2, load-more fetches page 2. If that answers with next 0, the
                // following pull shows no-more-data instead of sending a request.
                if(mPage != 0){
                    getDataIsNetAvaliable();
                }else{
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });
        // load only once the adapter exists, the offline path uses it
        getDataIsNetAvaliable();
    }

    private void getDataIsNetAvaliable() {
        // Offline, both spinners are stopped so the layout is not left waiting, and the no-network
        // empty view is set; mPage and the list are left as they were.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getMchtDeviceMesDetail(mPage,mchtId);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtDevicesMesAdapter.notifyDataSetChanged();
            proxymchtDevicesMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_text_right:
                // The search fragment gets the merchant id and is layered into full_container over
                // the list. Adding it to the back stack makes Back pop the fragment instead of
                // closing the activity.
                ProxymchtDevicesSearchFragment proxymchtDevicesSearchFragment = new ProxymchtDevicesSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("mchtId", mchtId);
                proxymchtDevicesSearchFragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out
                                , R.anim.anim_right_in, R.anim.anim_right_out)
                        .add(R.id.full_container, proxymchtDevicesSearchFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }

    /**
     * page is sent as-is; on success code 0, the response's next becomes mPage before the list is
     * updated.
     */
    public void getMchtDeviceMesDetail(int page,String mchtId) {
        Apis.getMchtDeviceMesDetail(page, mchtId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMchtDeviceMesListBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMchtDeviceMesListBean> bean) {

                        if(bean == null) return;

                        // A non-zero code only stops the spinners; the list and mPage stay
                        // unchanged, so the same page is asked for again next time.
                        if(bean.getCode() == 0){
                            mPage = bean.getData().getNext();
                            if (mIsRefreshing) {
                                mSrlLayout.finishRefresh();
                                mList = bean.getData().getList();
                                // An empty or null first page still replaces the data, and then
                                // the "no data" empty view is shown.
                                if(mList != null && mList.size() != 0){
                                    proxymchtDevicesMesAdapter.setNewData(mList);
                                }else{
                                    proxymchtDevicesMesAdapter.setNewData(mList);
                                    proxymchtDevicesMesAdapter.notifyDataSetChanged();
                                    proxymchtDevicesMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                                }
                            } else {
                                mSrlLayout.finishLoadMore();
                                // Load-more appends the new page to what the adapter already
                                // holds.
                                proxymchtDevicesMesAdapter.addData(bean.getData().getList());
                                proxymchtDevicesMesAdapter.notifyDataSetChanged();
                            }
                            proxymchtDevicesMesAdapter.notifyDataSetChanged();
                        }else{
                            mSrlLayout.finishRefresh();
                            mSrlLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        mSrlLayout.finishRefresh();
                        mSrlLayout.finishLoadMore();
                        // With no network, the error is not toasted; only the spinners stop.
                        if (!TCUtils.isNetworkAvailable(CrossApp.get())) return;

                        ToastUtils.showToast(error);
                    }
                });
    }

    private final int REQUEST_BIND = 0x1023;

    @Override
    public void refresh() {
        mIsRefreshing = true;
        mPage = 1;
        proxymchtDevicesMesAdapter.notifyDataSetChanged();
        getDataIsNetAvaliable();
    }
}
