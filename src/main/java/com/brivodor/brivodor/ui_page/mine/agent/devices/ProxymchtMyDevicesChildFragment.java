/*
 * Shows one filtered, paged list of devices inside the activity's pager, with pull-to-refresh and
 * load-more. The "status" argument fixes the filter. Each load goes to the presenter through
 * getDataIsNetAvaliable or refresh(). The presenter's callbacks either replace the list
 * (mIsRefreshing true) or append to it, and they store the server's next page number in mPage.
 * Tapping a row opens ProxyBindDeviceFragment with that row's bean, with this fragment as its
 * target. When that returns RESULT_OK, onActivityResult raises the CrossApp refresh flags and
 * reloads all three pages.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.LoadingDialog;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProxymchtMyDevicesChildFragment extends BaseMVPFragment<ProxyMyDevicesPresenter, ProxyMyDeviceView> implements ProxyMyDeviceView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;

    private LoadingDialog loadingDialog;
    /**
     * Row data for the adapter; each refresh assigns the server's list here, and item clicks read
     * the clicked row's bean from it by position.
     */
    private List<ProxyMindDevicesListBean.ProxyMindDeviceBean> mList = new ArrayList<>();

    private ProxyMyDeviceChildStatusAdapter proxyDeviceChildStatusAdapter;
    /**
     * Page to request next. It starts at 1 and becomes the server's getNext() after each success;
     * 0 there makes load-more stop without a request.
     */
    private int mPage = 1;
    private int status = 0;

    /**
     * True when the next response should replace the list, false when it should be appended;
     * pull-to-refresh, refresh() and load-more set it before their request.
     */
    private boolean mIsRefreshing = true;

    /**
     * The page whose data arrived last, reused by onActivityResult. Example: a request for page 3
     * succeeds with next 0, so lastPage becomes 3 and mPage becomes 0.
     */
    private int lastPage = 1;

    private final int REQUEST_BIND = 1003;

    private ProxyBindDeviceFragment proxyBindDeviceFragment;

    private ConstraintLayout headview;
    private TextView device_num;

    /**
     * Stops the count header from being added again on later non-empty refreshes.
     */
    private boolean isHasHead = false;

    /**
     * Only "bottom_decoration" is set, to 20; its unit is whatever
     * RecyclerViewSpacesItemDecoration applies.
     */
    private HashMap<String, Integer> spacesMap = new HashMap<>();

    @Override
    protected ProxyMyDevicesPresenter createPresenter() {
        return new ProxyMyDevicesPresenter();
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_proxy_review_child);
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(getContext());
        // Inflated with no parent. It becomes the adapter header on the first non-empty refresh,
        // where device_num shows the server's total.
        headview = (ConstraintLayout) getLayoutInflater().inflate(R.layout.total_devices_num_head, null);
        device_num = headview.findViewById(R.id.device_num);
        // Needs the arguments the activity sets; without them getArguments() returns null and this
        // line throws.
        status = getArguments().getInt("status");
        proxyDeviceChildStatusAdapter = new ProxyMyDeviceChildStatusAdapter(R.layout.item_review_mes_list, mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        spacesMap.put("bottom_decoration", 20);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesMap));
        mRecyclerView.setAdapter(proxyDeviceChildStatusAdapter);
        //网络判断
        getDataIsNetAvaliable();


        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Switches to page 1 in replace mode, so the response overwrites the current rows.
                mIsRefreshing = true;
                mPage = 1;
                proxyDeviceChildStatusAdapter.notifyDataSetChanged();
                //网络判断
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 once the server reports no next page, so load-more shows the
                // no-more-data state instead of sending a request.
                if (mPage != 0) {
                    //网络判断
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });

        proxyDeviceChildStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new bind fragment is made per tap and targeted at this fragment with
                // REQUEST_BIND, so a result it sends to its target arrives in onActivityResult
                // with that code.
                proxyBindDeviceFragment = new ProxyBindDeviceFragment();
                proxyBindDeviceFragment.setTargetFragment(ProxymchtMyDevicesChildFragment.this, REQUEST_BIND);
                Bundle bundle=new Bundle();
                // The bean must be Serializable at runtime, or this cast throws.
                bundle.putSerializable("ProxyMindDeviceBean",(Serializable) mList.get(position));
                proxyBindDeviceFragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.anim_right_in, R.anim.anim_right_out,
                                R.anim.anim_right_in, R.anim.anim_right_out)
                        .add(R.id.fragment_container, proxyBindDeviceFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    private void getDataIsNetAvaliable() {
        // When offline, both spinners stop and the empty view shows a no-network image; the
        // presenter is not called.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getMindDevices(mPage, "", status);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxyDeviceChildStatusAdapter.notifyDataSetChanged();
            //没网站来做处理，ui相关
            proxyDeviceChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }


    @Override
    public void getProxyMyDevicesSuccess(ResponseData<ProxyMindDevicesListBean> data) {
        loadingDialog.dismiss();
        // Only code 0 counts as success; any other code just stops both spinners and keeps the
        // current rows.
        if (data.getCode() == 0) {
            if (mPage != 0) {
                lastPage = mPage;
            }
            // Example: page 1 is requested and getNext() returns 2, so lastPage=1 and mPage=2, and
            // the next load-more asks for page 2.
            mPage = data.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                mList = data.getData().getList();
                if (mList != null && mList.size() != 0) {
                    proxyDeviceChildStatusAdapter.setNewData(mList);
                    if (!isHasHead) {
                        isHasHead = true;
                        proxyDeviceChildStatusAdapter.addHeaderView(headview);
                    }
                    // This is the server's total, not the number of rows, so it can be larger than
                    // what has been loaded so far.
                    device_num.setText(data.getData().getTotal() + "");
                    proxyDeviceChildStatusAdapter.notifyDataSetChanged();
                } else {
                    proxyDeviceChildStatusAdapter.setNewData(mList);
                    proxyDeviceChildStatusAdapter.notifyDataSetChanged();
                    proxyDeviceChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                }
            } else {
                mSrlLayout.finishLoadMore();
                // Load-more adds the new page after the existing rows and does not touch the
                // header or the count.
                proxyDeviceChildStatusAdapter.addData(data.getData().getList());
                proxyDeviceChildStatusAdapter.notifyDataSetChanged();
            }
            proxyDeviceChildStatusAdapter.notifyDataSetChanged();
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }

    }

    @Override
    public void getProxyMyDevicesError(String message) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        // When there is no network, no toast is shown; only the spinners and the dialog are
        // closed.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(message);
        }
        loadingDialog.dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves every page as it is.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_BIND:
                //跟新列表
                CrossApp.isRefresh = true;
                CrossApp.isRefreshAll = true;
                // Reloads the last received page. mIsRefreshing is left unchanged, so this
                // response replaces or appends the same way the last load did.
                mPresenter.getMindDevices(lastPage, "", status);

                // Finds pages 2, 1 and 0 by their "android:switcher:<pager id>:<position>" tag. All
                // must already be attached, and one of them is this fragment.
                String nameTwo = makeFragmentName(R.id.vp_time_data, 2);
                ProxymchtMyDevicesChildFragment f2 = (ProxymchtMyDevicesChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(nameTwo);
                f2.refresh();

                String nameOne = makeFragmentName(R.id.vp_time_data, 1);
                ProxymchtMyDevicesChildFragment f1 = (ProxymchtMyDevicesChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(nameOne);
                f1.refresh();

                String nameZore = makeFragmentName(R.id.vp_time_data, 0);
                ProxymchtMyDevicesChildFragment f0= (ProxymchtMyDevicesChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(nameZore);
                f0.refresh();
                break;
        }
    }
    /**
     * viewpager 的 fragment重用布局，需要去刷新数据的方法
     */
    public void refresh() {
        // Reloads from page 1 and replaces the list.
        mIsRefreshing = true;
        mPage = 1;
        mPresenter.getMindDevices(mPage, "", status);
    }

    /**
     * The lookups succeed only if the pager's adapter tags its pages this way, as androidx
     * FragmentPagerAdapter does, with position as the id.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int code, String msg) {

    }
}
