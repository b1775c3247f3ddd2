/*
 * Shows one status-filtered list of agent merchant applications with pull-to-refresh and
 * load-more, loading pages through the presenter and drawing them through the adapter. initData
 * reads the status from the fragment arguments, then wires the refresh, load-more, row-tap and
 * row-button handlers. Each list request goes through getDataIsNetAvaliable, and its reply comes
 * back in getProxyApplyStatusListSuccess or getProxyApplyStatusListError. mPage and mIsRefreshing
 * are set before the call and decide whether the reply replaces or extends mList. Rows open a web
 * page for editing or viewing, and an OK return from it reloads this page and the pager pages at
 * indexes 0 to 3.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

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

/**
 * 代理商进件审核状态列表子页面
 */
public class ProxymchtReviewStatusChildFragment extends BaseMVPFragment<ProxyMchtApplyStatusPresenter, ProxyMchtApplyStatusView> implements ProxyMchtApplyStatusView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    private ProxymchtReviewChildStatusAdapter proxymchtReviewChildStatusAdapter;
    /**
     * Rows shown by the adapter; a refresh reply replaces this list and refresh() clears it.
     */
    private List<ProxyReviewApplyListBean.ProxyReviewApplyBean> mList = new ArrayList<>();
    /**
     * Page to request next, taken from the reply's next value; a next value of 0 means there is no
     * further page, which stops load-more.
     */
    private int mPage = 1;
    /**
     * Status filter sent with every list request, read from the "status" argument.
     */
    private int status = 0;
    /**
     * True when the next reply should replace the rows, false when it should be appended to them.
     */
    private boolean mIsRefreshing = true;
    /**
     * Last nonzero page number loaded, saved before mPage takes the reply's next value.
     */
    private int lastPage = 1;
    /**
     * promptDialog shows the row action sheet and promptDialog2 the delete confirmation, so the
     * confirmation opens in its own dialog.
     */
    private PromptDialog promptDialog;
    private PromptDialog promptDialog2;
    /**
     * Spacing map for the item decoration; initData puts 20 under bottom_decoration.
     */
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    /**
     * The row index the delete confirmation was shown for.
     */
    private int deletePosition;
    /**
     * The row the delete was requested for, removed when the delete succeeds.
     */
    private ProxyReviewApplyListBean.ProxyReviewApplyBean deleteItem;

    /**
     * Requests page mPage for the current status only when the network is up; otherwise it stops
     * any running refresh or load-more and shows the no-network empty view.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            // The last two list parameters are sent as empty strings.
            mPresenter.getApplyInfoList(mPage, status, "", "");
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
            proxymchtReviewChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(getActivity());
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        promptDialog2 = new PromptDialog(getActivity());
        promptDialog2.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        // Read before the first load, since every request sends it.
        status = getArguments().getInt("status");
        proxymchtReviewChildStatusAdapter = new ProxymchtReviewChildStatusAdapter(R.layout.item_review_mes_list, mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        decorationSpaces.put("bottom_decoration", 20);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        mRecyclerView.setAdapter(proxymchtReviewChildStatusAdapter);
        // First load, with mIsRefreshing already true and mPage 1, so the reply replaces the rows.
        getDataIsNetAvaliable();
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                // Goes back to the first page, and because mIsRefreshing is true the reply
                // replaces mList.
                mPage = 1;
                proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 after a reply whose next value was 0, so no request is sent and the
                // layout is marked as having no more data.
                if (mPage == 0) {
                    mSrlLayout.setNoMoreData(true);
                } else {
                    getDataIsNetAvaliable();
                }
            }
        });
        proxymchtReviewChildStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing while the list is empty or null.
                if (mList == null || mList.size() <= 0) {
                } else {
                    // Status 1 or 2 opens the web page in mode "200" and any other status in mode
                    // "300"; the row button uses the same split.
                    if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 2) {
                        jumpToH5(position, "200");
                    } else {
                        jumpToH5(position, "300");
                    }
                }

            }
        });
        // Registers the row button so its taps reach the child click listener instead of the row
        // click listener.
        proxymchtReviewChildStatusAdapter.addChildClickViewIds(R.id.click_btn);
        proxymchtReviewChildStatusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptButton cancelButton = new PromptButton("取消", null);
                cancelButton.setTextColor(Color.parseColor("#0076ff"));
                if (mList == null || mList.size() <= 0) {
                } else {
                    // 状态1、2可编辑或删除，其余状态只查看
                    if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 2) {
                        // For status 1 or 2 the sheet offers cancel, edit (mode "200") and delete;
                        // delete opens a confirmation in promptDialog2, and only that
                        // confirmation's delete button sends the request.
                        promptDialog.showAlertSheet("", true, cancelButton, new PromptButton("编辑", new PromptButtonListener() {
                                    @Override
                                    public void onClick(PromptButton button) {
                                        jumpToH5(position, "200");
                                    }
                                }), new PromptButton("删除", new

                                        PromptButtonListener() {
                                            @Override
                                            public void onClick(PromptButton button) {
                                                // The confirmation's cancel button has an empty
                                                // listener, so it runs no code of its own.
                                                promptDialog2.showWarnAlert("要删除此条进件吗？", new PromptButton("取消", new
                                                                PromptButtonListener() {
                                                                    @Override
                                                                    public void onClick(PromptButton button) {

                                                                    }
                                                                }),
                                                        new PromptButton("删除", new PromptButtonListener() {
                                                            @Override
                                                            public void onClick(PromptButton button) {
                                                                // Removing the row after a success uses this item,
                                                                // so a list change before the delete returns does
                                                                // not remove another row.
                                                                deletePosition = position;
                                                                deleteItem = mList.get(deletePosition);
                                                                // The reply arrives in getDeleteApplySuccess, which
                                                                // removes deleteItem.
                                                                mPresenter.getdeleteApplyInfo(deleteItem.getId());
                                                            }
                                                        }), false);

                                            }
                                        }));
                    } else {
                        jumpToH5(position, "300");
                    }


                }

            }

        });


    }


    /**
     * Opens the web activity for the row at position, passing the mode in the "status" extra
     * together with the row's phone number, receipt id and id; the request code routes the result
     * back to onActivityResult.
     */
    private void jumpToH5(int position, String status) {
        Intent intent = new Intent(getActivity(), Sun9sJsAgentWebActivity.class);
        intent.putExtra("url_key", "http://h5.example/agentH5/#/entry");
        intent.putExtra("status", status);
        intent.putExtra("merchantPhone", mList.get(position).getPhoneNumber());
        intent.putExtra("mainUserId", mList.get(position).getMerchantReceiptId());
        intent.putExtra("id", mList.get(position).getId());
        startActivityForResult(intent, Sun9sJsAgentWebActivity.OPERATEBACK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers reloads; any other result leaves every list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Sun9sJsAgentWebActivity.OPERATEBACK:
                    // Reloads this page, then looks up the pager pages at indexes 0 to 3 through
                    // the activity's fragment manager by their pager tags and reloads each, so
                    // every status tab reflects the change made in the web page.
                    refresh();
                    String tag0 = makeFragmentName(R.id.vp_time_data, 0);
                    ProxymchtReviewStatusChildFragment proxymchtReviewStatusChildFragment0 = (ProxymchtReviewStatusChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag0);
                    proxymchtReviewStatusChildFragment0.refresh();
                    String tag = makeFragmentName(R.id.vp_time_data, 1);
                    ProxymchtReviewStatusChildFragment proxymchtReviewStatusChildFragment1 = (ProxymchtReviewStatusChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                    proxymchtReviewStatusChildFragment1.refresh();
                    String tag2 = makeFragmentName(R.id.vp_time_data, 2);
                    ProxymchtReviewStatusChildFragment proxymchtReviewStatusChildFragment2 = (ProxymchtReviewStatusChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag2);
                    proxymchtReviewStatusChildFragment2.refresh();
                    String tag3 = makeFragmentName(R.id.vp_time_data, 3);
                    ProxymchtReviewStatusChildFragment proxymchtReviewStatusChildFragment3 = (ProxymchtReviewStatusChildFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag3);
                    proxymchtReviewStatusChildFragment3.refresh();
                    break;
            }

        }

    }

    /**
     * Clears mList and reloads page 1 as a replacing load; unlike pull-to-refresh, it empties
     * mList before the request is sent.
     */
    public void refresh() {
        mIsRefreshing = true;
        mPage = 1;
        if (mList != null) {
            mList.clear();
        }
        getDataIsNetAvaliable();
    }

    /**
     * Builds the tag FragmentPagerAdapter gives its pages: "android:switcher:", then the pager
     * view id, a colon and the index, so index 2 gives a tag ending in ":2".
     */
    private static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_proxy_review_child);
    }

    @Override
    protected ProxyMchtApplyStatusPresenter createPresenter() {
        return new ProxyMchtApplyStatusPresenter();
    }

    @Override
    public void checkNetCode(int code, String message) {

    }


    @Override
    public void getProxyApplyStatusListSuccess(ResponseData<ProxyReviewApplyListBean> data) {
        if (data.getCode() == 0) {//请求成功
            if (mPage != 0) {
                lastPage = mPage;
            }
            // Example: after page 1 loads, a next value of 2 sets mPage to 2 and lastPage to 1; a
            // later next value of 0 sets mPage to 0, and lastPage stays 2 because of the check
            // above.
            mPage = data.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                // mList now refers to the reply's list, which is also given to the adapter, so
                // later deletes act on this list.
                mList = data.getData().getList();
                // A null or empty list shows the empty-data view.
                if (mList == null || mList.size() == 0) {
                    proxymchtReviewChildStatusAdapter.setNewData(mList);
                    proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                    proxymchtReviewChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    proxymchtReviewChildStatusAdapter.setNewData(mList);
                    proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                }
            } else {
                mSrlLayout.finishLoadMore();
                // Appended rows go to the adapter through addData rather than into mList directly.
                proxymchtReviewChildStatusAdapter.addData(data.getData().getList());
                proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
            }
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
        } else if (data.getCode() == -1) {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    public void getProxyApplyStatusListError(String msg) {
        // Stops both indicators, since the failed request may have been either a refresh or a
        // load-more, then shows the message.
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getDeleteApplySuccess(ResponseData<SuccessBean> data) {
        if (data.getCode() == 0) {
            if (mList != null) {
                mList.remove(deleteItem);
            }
            proxymchtReviewChildStatusAdapter.setNewData(mList);
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }
}
