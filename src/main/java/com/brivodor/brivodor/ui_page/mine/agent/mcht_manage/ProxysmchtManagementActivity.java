/*
 * Shows the agent's merchants as a paged, searchable list backed by ProxyManagePresenter. Every
 * fetch goes through getDataIsNetAvaliable, which asks the presenter for page mPage filtered by
 * searchString. The presenter answers through getProxyManageListSuccess or
 * getProxyManageListError. Two shared fields drive that cycle: mIsRefreshing decides whether
 * results replace or extend the list, and mPage holds the next page number the server returned.
 * Submitting a search and pull-to-refresh both restart at page 1, load-more reuses the stored
 * page, and tapping a row opens a detail fragment for that merchant.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageDetailBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageListBean;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProxysmchtManagementActivity extends BaseMVPActivity<ProxyManagePresenter, ProxyManageView>
        implements ProxyManageView {

    /**
     * True makes the next successful response replace the list; false makes it append. Set just
     * before each fetch.
     */
    private boolean mIsRefreshing = true;
    //下一页
    private int mPage = 1;
    /**
     * Stays null until a search is submitted; refresh and load-more keep sending the last
     * submitted query.
     */
    private String searchString;
    /**
     * On each refresh this reference is replaced by the list from the response, and row clicks
     * read from it by position.
     */
    private List<ProxyMchtManageListBean.ProxyMchtManageBean> mList = new ArrayList<>();
    private ProxymchtManageAdapter proxymchtManageAdapter;
    /**
     * Overwritten with a new instance on every row click.
     */
    private ProxymchtManageFragment proxymchtManageFragment;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.search_mes)
    EditText searchMes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Keeps the soft keyboard closed when the screen opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mKeyboardController = new KeyboardController(this);
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(searchMes);
                    searchString = searchMes.getText().toString();
                    // Restarting at page 1 with mIsRefreshing true makes the result replace the
                    // current rows rather than being appended to them.
                    mPage = 1;
                    mIsRefreshing = true;
                    getDataIsNetAvaliable();
                    return true;
                }
                return false;
            }
        });
        searchMes.setHint("请输入搜索的商户名称或手机号");
        searchMes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is cleared while text is present and restored in afterTextChanged once
                // the field is empty again.
                if (s.length() > 0) {
                    searchMes.setHint("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchMes.setHint("请输入搜索的商户名称或手机号");
                }
            }
        });
        tvTitleCenter.setText("商户管理");
        tvTitleCenter.setVisibility(View.VISIBLE);
        proxymchtManageAdapter = new ProxymchtManageAdapter(R.layout.item_mcht_manage_list, mList,"商户管理");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(proxymchtManageAdapter);
        // The first load runs with page 1 and a null query, so it asks for the unfiltered list.
        getDataIsNetAvaliable();
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsRefreshing = true;
                mPage = 1;
                proxymchtManageAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mIsRefreshing = false;
                // mPage holds the next value from the last successful response; 0 is treated as no
                // further page, so the footer switches to no-more-data instead of fetching.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });
        proxymchtManageAdapter.addChildClickViewIds(R.id.item_mcht_manage_parent);
        proxymchtManageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean goes to the fragment under the key "ProxyMchtManageBean".
                proxymchtManageFragment = new ProxymchtManageFragment();
                Bundle bundle = new Bundle();
                // Each click stacks a new detail fragment over full_container, and back pops it.
                bundle.putSerializable("ProxyMchtManageBean", mList.get(position));
                proxymchtManageFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out, R.anim.anim_right_in, R.anim.anim_right_out)
                        .add(R.id.full_container, proxymchtManageFragment)
                        .addToBackStack(ProxymchtManageFragment.class.getName())
                        .commit();
            }
        });
    }

    /**
     * When the network is available, it asks the presenter for page mPage with searchString.
     * Otherwise it ends both the refresh and load-more indicators, so neither keeps spinning, and
     * shows the no-network empty view.
     */
    private void getDataIsNetAvaliable() {
        //判断无网络时
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getMchtManageList(mPage, searchString);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtManageAdapter.notifyDataSetChanged();
            proxymchtManageAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }


    /**
     * The back button closes the screen. Tapping the search area focuses the field and forces the
     * soft keyboard open.
     */
    @OnClick({R.id.iv_back, R.id.search_include})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_include:
                searchMes.requestFocus();
                InputMethodManager imm = (InputMethodManager) searchMes.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
        }
    }

    @Override
    public void checkNetCode(int requestCode, String msg) {

    }

    @Override
    protected ProxyManagePresenter createPresenter() {
        return new ProxyManagePresenter();
    }

    @Override
    public void getProxyManageListSuccess(ResponseData<ProxyMchtManageListBean> data) {
        // A code of 0 is the only case that changes the list. Any other code just stops the
        // indicators and leaves the rows as they are.
        if (data.getCode() == 0) {
            // mPage is stored before branching. For example, if page 1 returns next = 2, the next
            // load-more asks for page 2; if it returns next = 0, load-more stops.
            mPage = data.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                mList = data.getData().getList();
                // A null or empty first page still goes through setNewData so old rows are
                // cleared, and then the no-data empty view is shown.
                if (mList == null || mList.size() == 0) {
                    proxymchtManageAdapter.setNewData(mList);
                    proxymchtManageAdapter.notifyDataSetChanged();
                    proxymchtManageAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    proxymchtManageAdapter.setNewData(mList);
                }
            } else {
                mSrlLayout.finishLoadMore();
                // A load-more result is appended to the rows already shown.
                proxymchtManageAdapter.addData(data.getData().getList());
                proxymchtManageAdapter.notifyDataSetChanged();
            }
            proxymchtManageAdapter.notifyDataSetChanged();
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    public void getProxyManageListError(String msg) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        // When the device is offline no toast appears; only the indicators are stopped.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void getProxyManageDetailSuccess(ResponseData<ProxyMchtManageDetailBean> data) {

    }

}
