/*
 * Shows a merchant's recent bills in a pull-to-refresh list, filtered by a store chosen from a
 * picker. The fragment asks MchtHomePresenter for a page of bills, and the presenter calls back
 * getHomeDataSuccess or getHomeDataError. Those callbacks replace the list after a refresh or
 * append to it after a load more, depending on mIsRefreshing. mPage holds the next page number
 * returned by the server, and postion holds the chosen store's index; the refresh, load-more and
 * picker paths all read and reset both. The adapter, picker and listeners that every other method
 * relies on are created in initView, which initData calls.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.utils.FastScrollLinearLayoutManager;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MchtHomeFragment extends BaseMVPFragment<MchtHomePresenter, MchtHomeView> implements MchtHomeView, RefreshStoreOrDevices.RefreshStoreUiInterface {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.show_icon)
    ImageView showIcon;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.mcht_income_status_recycle)
    RecyclerView mRecyclerView;
    private MchtHomePresentDataAdapter mchtHomePresentDataAdapter;
    private RefreshStoreOrDevices refreshStoreOrDevices;
    /**
     * True while the request is a full refresh, so the response replaces the list; false for load
     * more, so the response is appended.
     */
    private boolean mIsRefreshing = true;
    private List<BillCurrentData.BillItemBena> mList = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Page to request next: starts at 1, is reset to 1 on refresh or store change, and is
     * overwritten with the server's next value on each successful response, where 0 means there is
     * nothing more.
     */
    private int mPage = 1;

    /**
     * Index of the selected store, used for both CrossApp.mStoreBeanList and
     * CrossApp.mStoreNameList; stays 0 until the user picks a store.
     */
    private int postion;

    /**
     * Callback from the RefreshStoreOrDevices instance created in initView; it opens the store
     * picker.
     */
    @Override
    public void refreshStoreUi() {
        pvNoLinkOptions.show();
    }

    @Override
    protected MchtHomePresenter createPresenter() {
        return new MchtHomePresenter();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void initData() {
        initView();
    }

    public void initView() {
        // Passing this registers the fragment as the receiver of the refreshStoreUi callback.
        refreshStoreOrDevices=new RefreshStoreOrDevices(this);
        tvTitleCenter.setVisibility(View.VISIBLE);
        showIcon.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("全部门店");
        //initialised picker
        initNoLinkOptionsPicker();
        //configuration of recyclerview
        mchtHomePresentDataAdapter = new MchtHomePresentDataAdapter();
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mchtHomePresentDataAdapter);

        //the listener of refreshing and loading.
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1 and replaces the list.
                mIsRefreshing = true;
                mPage = 1;
                getBillDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the request as an append. Example: after the first page the server returns
                // next 2, so a load runs; after the second it returns 3, the check fails and the
                // 50-item toast shows; if it returns 0 loading just stops without a toast.
                mIsRefreshing = false;
                //Only the first two pages can be loaded; a next page of 0 means there is no more data
                if (mPage < 3 && mPage != 0) {

                    getBillDataIsNetAvaliable();
                } else {
                    if (mPage != 0) {
                        ToastUtils.showToast("只能查看最近的50条哦");
                    }
                    // Loading must be ended here, or the footer stays in its loading state.
                    mSrlLayout.finishLoadMore();
                }
            }
        });
        // Triggers onRefresh above, which fetches the first page.
        mSrlLayout.autoRefresh();
    }

    /**
     * Requests page mPage for the selected store, with an empty store id when the store list is
     * empty; status and time are fixed at 1 and empty. Without a network it stops both indicators
     * and shows the no-network empty view instead.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {

            if (CrossApp.mStoreBeanList.size() == 0) {
                mPresenter.getHomeRecommend(mPage, "", 1, "");

            } else {
                // postion must be a valid index into mStoreBeanList here; in this class it is set
                // only from a picker selection.
                mPresenter.getHomeRecommend(mPage, CrossApp.mStoreBeanList.get(postion).getId(), 1, "");
            }

        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            mchtHomePresentDataAdapter.notifyDataSetChanged();
            mchtHomePresentDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_home);
    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void getHomeDataSuccess(ResponseData<BillCurrentData> responseData) {
        if (responseData.getCode() == 0) {
            // Saved before branching so the load-more guard sees the server's next page, for
            // example 0 once the data runs out.
            mPage = responseData.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                // A refresh replaces the whole list and scrolls back to the top; a null or empty
                // list shows the no-data view instead.
                mList = responseData.getData().getList();
                if (mList == null || mList.size() == 0) {
                    mchtHomePresentDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    mchtHomePresentDataAdapter.setNewData(mList);
                }
                mchtHomePresentDataAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(0);
            } else {
                mSrlLayout.finishLoadMore();
                // Load more appends the new page after the rows already shown.
                mchtHomePresentDataAdapter.addData(responseData.getData().getList());
                mchtHomePresentDataAdapter.notifyDataSetChanged();
            }
        } else {
            // Any non-zero code ends both indicators, since either kind of request may be in
            // flight, and shows the no-data view.
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            mchtHomePresentDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
        }
    }

    @Override
    public void getHomeDataError(String msg) {
        // On a failed request the message is toasted, both indicators stop and the server-error
        // empty view replaces the content.
        ToastUtils.showToast(msg);
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        if (mList != null) {
            mList.clear();
        }
        mchtHomePresentDataAdapter.notifyDataSetChanged();
        mchtHomePresentDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.server_error, "页面好像出了点问题…"));
    }

    /**
     * Builds the store picker once; selecting a store updates the title, resets paging, records
     * the index in postion and fetches the first page for that store.
     */
    private void initNoLinkOptionsPicker() {//initialises the store picker

        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTitleCenter.setText(CrossApp.mStoreNameList.get(options1));
                mPage = 1;
                mIsRefreshing = true;
                if (mList != null) {
                    mList.clear();
                }
                postion = options1;
                getBillDataIsNetAvaliable();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择门店")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme_sun9))
                .build();
        // The picker's options are the store names held in CrossApp.mStoreNameList at the time
        // this runs.
        pvNoLinkOptions.setPicker(CrossApp.mStoreNameList);
        //Restore the selection to the current store when the picker is dismissed
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(Object o) {
                // Puts the wheel back on the current store, so a scroll that was dismissed without
                // confirming does not carry over to the next opening.
                pvNoLinkOptions.setSelectOptions(postion, 1, 1);
            }
        });
        //Select the first store by default
        pvNoLinkOptions.setSelectOptions(0,1,1);
    }

    /**
     * Tapping the title area asks RefreshStoreOrDevices for the store list; the back arrow closes
     * the host activity.
     */
    @OnClick({R.id.center_layout, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_layout:
                refreshStoreOrDevices.getStoreList(getActivity());
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Refreshes from page 1 on request from outside; the null check skips this when the views are
     * not bound.
     */
    @Override
    public void ClickrefreshTab() {
        if (mSrlLayout!=null){
            mPage=1;
            mSrlLayout.autoRefresh();
        }
    }
}
