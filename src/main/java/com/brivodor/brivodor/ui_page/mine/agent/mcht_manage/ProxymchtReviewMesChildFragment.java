/*
 * Shows one tab of a merchant's application review list, chosen by the status and mchtId fragment
 * arguments, and loads it from the presenter page by page. Every load goes through
 * getDataIsNetAvaliable. That method reads mPage and mIsRefreshing, which the refresh and
 * load-more listeners set before calling it. getProxyApplyStatusListSuccess then either replaces
 * mList or appends to it, depending on that flag. Tapping a row opens a web page for it through
 * startActivityForResult, and a successful return refreshes this tab and the tab at index 1. Each
 * row's button can start a delete through the presenter, and getDeleteApplySuccess removes the row
 * saved in deletePosition.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.ui_page.mine.agent.inid_status.ProxyMchtApplyStatusPresenter;
import com.brivodor.brivodor.ui_page.mine.agent.inid_status.ProxyMchtApplyStatusView;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.dialog.PromptButton;
import com.brivodor.brivodor.utils.dialog.PromptButtonListener;
import com.brivodor.brivodor.utils.dialog.PromptDialog;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//子页面
public class ProxymchtReviewMesChildFragment extends BaseMVPFragment<ProxyMchtApplyStatusPresenter, ProxyMchtApplyStatusView> implements ProxyMchtApplyStatusView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;

    private ProxymchtReviewChildMesAdapter proxymchtReviewChildStatusAdapter;
    private PromptDialog promptDialog;
    private PromptDialog promptDialog2;
    /**
     * Rows shown by the adapter; each successful refresh swaps in the server's list, and refresh()
     * clears it before reloading.
     */
    private List<ProxyReviewApplyListBean.ProxyReviewApplyBean> mList = new ArrayList<>();
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh, and is replaced by the
     * server's next value after each success; the load-more listener reads 0 as no more pages.
     */
    private int mPage = 1;
    /**
     * Read from the fragment arguments and passed to getApplyInfoList with every page request.
     */
    private int status = 0;
    /**
     * True makes the next successful response replace the list; false makes it append. Set by the
     * listeners and refresh() before each request.
     */
    private boolean mIsRefreshing = true;
    /**
     * Last page number other than 0, recorded just before mPage is overwritten by a response.
     */
    private int lastPage = 1;
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    private String mchtId;
    /**
     * Adapter position of the row whose delete request is in flight, read back when the result
     * arrives.
     */
    private int deletePosition;

    /**
     * Requests the current page when the network is up. Otherwise it stops both refresh and
     * load-more indicators and shows the no-network empty view, so neither indicator keeps
     * spinning with no request running.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getApplyInfoList(mPage, status,"",mchtId);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
            proxymchtReviewChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }



    @Override
    protected void initData() {
        // promptDialog holds the row action sheet; promptDialog2 holds the delete confirmation
        // opened from that sheet.
        promptDialog = new PromptDialog(getActivity());
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        promptDialog2 = new PromptDialog(getActivity());
        promptDialog2.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        // The fragment must be created with arguments holding status and mchtId, because
        // getArguments() is used here without a check.
        status = getArguments().getInt("status");
        mchtId = getArguments().getString("mchtId");
        proxymchtReviewChildStatusAdapter = new ProxymchtReviewChildMesAdapter(R.layout.item_review_mes_list, mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        decorationSpaces.put("bottom_decoration", 20);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        mRecyclerView.setAdapter(proxymchtReviewChildStatusAdapter);
        //数据
        getDataIsNetAvaliable();
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the coming response to replace the list.
                mIsRefreshing = true;
                mPage = 1;
                proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 once the server reports no next page, so load-more marks the list
                // finished instead of requesting again.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });
        proxymchtReviewChildStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with status 1 or 2 open the web page with "200"; every other status opens
                // it with "300".
                if (mList != null && mList.size() >0){
                    if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 2){
                        jumpToH5(position,"200");
                    }else {
                        jumpToH5(position,"300");
                    }

                }
            }
        });

        // Child clicks reach the listener below only for views registered here, so taps on
        // click_btn go there rather than to the row click listener.
        proxymchtReviewChildStatusAdapter.addChildClickViewIds(R.id.click_btn);

        proxymchtReviewChildStatusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For status 1 or 2 the button opens a sheet with cancel, edit and delete. Delete
                // asks again in promptDialog2 before calling the presenter. Any other status goes
                // straight to the web page with "300".
                PromptButton promptButton = new PromptButton("取消", null);
                promptButton.setTextColor(Color.parseColor("#0076ff"));
                if (mList != null && mList.size() >0){
                    if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 2){
                        promptDialog.showAlertSheet("", true, promptButton, new PromptButton("编辑", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                jumpToH5(position,"200");
                            }
                        }), new PromptButton("删除", new PromptButtonListener() {

                            @Override
                            public void onClick(PromptButton button) {
                                promptDialog2.showWarnAlert("要删除此条进件吗？", new PromptButton("取消", new PromptButtonListener() {
                                    @Override
                                    public void onClick(PromptButton button) {

                                    }
                                }), new PromptButton("删除", new PromptButtonListener() {
                                    @Override
                                    public void onClick(PromptButton button) {
                                        // The position is stored because the delete result arrives
                                        // later, in getDeleteApplySuccess, which removes this
                                        // index.
                                        deletePosition = position;
                                        mPresenter.getdeleteApplyInfo(mList.get(deletePosition).getId());
                                    }
                                }),false);
                            }
                        }));
                    }else {
                        jumpToH5(position,"300");
                    }

                }
            }
        });
    }



    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_proxy_review_child);
    }

    @Override
    protected ProxyMchtApplyStatusPresenter createPresenter() {
        return new ProxyMchtApplyStatusPresenter();
    }

    //获取代理商进件审核记录列表
    @Override
    public void getProxyApplyStatusListSuccess(ResponseData<ProxyReviewApplyListBean> response) {
        // Code 0 is success; any other code only stops the refresh and load-more indicators and
        // leaves the list unchanged.
        if (response.getCode() == 0) {
            // Example: after page 1 returns next 2, a load-more requests page 2. If that returns
            // next 3, lastPage becomes 2 and mPage becomes 3. If the page-3 request returns next
            // 0, lastPage becomes 3 and mPage becomes 0, which ends load-more.
            if (mPage != 0) {
                lastPage = mPage;
            }
            mPage = response.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                // On refresh, mList is replaced by the server's list. A null list is replaced by
                // an empty one, which the empty branch handles.
                mList = response.getData().getList();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (mList == null || mList.size() == 0) {
                    proxymchtReviewChildStatusAdapter.setNewData(mList);
                    proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                    proxymchtReviewChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    proxymchtReviewChildStatusAdapter.setNewData(mList);
                    proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                }
            } else {
                // Load-more appends the new page's rows to the adapter's data rather than
                // replacing it.
                mSrlLayout.finishLoadMore();
                proxymchtReviewChildStatusAdapter.addData(response.getData().getList());
                proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
            }
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }

    }

    @Override
    public void getProxyApplyStatusListError(String errMsg) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        if (TCUtils.isNetworkAvailable(CrossApp.get())){
            ToastUtils.showToast(errMsg);
        }
    }



    /**
     * The view callbacks for network codes and progress are left empty here.
     */
    @Override
    public void checkNetCode(int code, String errorInfo) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the web page launched with OPERATEBACK triggers the
        // reloads.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Sun9sJsAgentWebActivity.OPERATEBACK:
                    refresh();
                    // the ViewPager page at index 1 is refreshed as well
                    String viewpgaFraName = makeFragmentName(R.id.vp_time_data, 1);
                    // The tag matches the name FragmentPagerAdapter gives its pages, built from
                    // the pager id and index 1. The cast requires that page to be this same
                    // fragment class.
                    ProxymchtReviewMesChildFragment timeSearchFragment = (ProxymchtReviewMesChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(viewpgaFraName);
                    timeSearchFragment.refresh();
                    break;
            }
        }
    }

    /**
     * Resets to page 1 in replace mode and clears the current rows, then reloads. Used after a web
     * page returns and on the sibling tab.
     */
    public void refresh() {
        mIsRefreshing = true;
        mPage = 1;
        mList.clear();
        getDataIsNetAvaliable();
    }

    /**
     * Example: a pager id of 42 and index 1 give "android:switcher:42:1".
     */
    private static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }


    /**
     * Opens the web activity for the row at position, passing the entry page URL, the given
     * status, the row's phone number and id, and mchtId as mainUserId. The result comes back in
     * onActivityResult under OPERATEBACK. When offline, it only shows a toast.
     */
    private void jumpToH5(int position,String status){
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            Intent placeToTimHome = new Intent(getActivity(), Sun9sJsAgentWebActivity.class);
            placeToTimHome.putExtra("url_key", "http://mapp.agent-portal.example/agentH5/#/entry");
            placeToTimHome.putExtra("status", status);
            placeToTimHome.putExtra("merchantPhone", mList.get(position).getPhoneNumber());
            placeToTimHome.putExtra("mainUserId", mchtId);
            placeToTimHome.putExtra("id", mList.get(position).getId());
            startActivityForResult(placeToTimHome, Sun9sJsAgentWebActivity.OPERATEBACK);
        } else {
            ToastUtils.showLengthToast("网络似乎断开了");
        }
    }

    @Override
    public void getDeleteApplySuccess(ResponseData<SuccessBean> response) {
        // On success, the row at deletePosition is removed locally and the adapter is given the
        // list again, without reloading from the server. Otherwise the server's message is
        // toasted.
        if (response.getCode() == 0){
            mList.remove(deletePosition);
            proxymchtReviewChildStatusAdapter.setNewData(mList);
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showToast(response.getMessage());
        }
    }
}
