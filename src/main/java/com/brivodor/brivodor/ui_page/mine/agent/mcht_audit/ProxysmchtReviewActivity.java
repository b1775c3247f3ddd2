/*
 * Shows a searchable, paged list of merchant applications for an agent, backed by
 * ProxyMchtApplyPresenter. Pull-to-refresh, load-more and the search box all go through
 * getDataIsNetAvaliable. That method asks the presenter for page mPage with the current keyword,
 * or shows a no-network empty view when offline. The presenter answers in
 * getProxyMchtApplyListSuccess, which stores the server's next page in mPage and either replaces
 * or appends to the list, depending on mIsRefreshing. Tapping a row opens a web page for that
 * merchant's application, passing its phone and id.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProxysmchtReviewActivity extends BaseMVPActivity<ProxyMchtApplyPresenter, ProxyMchtApplyView> implements
        ProxyMchtApplyView {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.search_mes)
    EditText searchMes;
    /**
     * Backing list for the adapter. It is replaced on refresh and handed to setNewData, so the
     * adapter and the click handler read the same list.
     */
    private List<ProxyMchtAppListBean.ProxyMchtApplyBean> mList = new ArrayList<>();
    private ProxyMchtApplyAdapter proxyMchtApplyAdapter;
    /**
     * Next page to request. It is set from the response's next value, and 0 means there is no
     * further page.
     */
    private int mPage = 1;
    /**
     * True when the pending request came from a refresh, so the list is replaced; false for
     * load-more, so rows are appended.
     */
    private boolean mIsRefreshing = true;
    /**
     * Keyword from the last search action. It is null until the user searches and is passed as-is
     * to the presenter.
     */
    private String searchString;

    @Override
    protected ProxyMchtApplyPresenter createPresenter() {
        return new ProxyMchtApplyPresenter();
    }

    /**
     * When offline, this ends both the refresh and load-more animations, since either could be
     * running, and shows the no-network empty view instead of making a request.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getMerchantApplyList(mPage, searchString);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxyMchtApplyAdapter.notifyDataSetChanged();
            proxyMchtApplyAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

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
        // Keeps the keyboard hidden on entry even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mKeyboardController = new KeyboardController(this);
        //1分页
        mPresenter.getMerchantApplyList(1, "");
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(searchMes);
                    // A search restarts paging: the keyword is stored, the page goes back to 1 and
                    // the old rows are cleared before the new request.
                    searchString = searchMes.getText().toString();
                    mPage = 1;
                    mList.clear();
                    getDataIsNetAvaliable();
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        searchMes.setHint("请输入搜索的商户名称或手机号");
        searchMes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is removed while text is present and restored in afterTextChanged once
                // the field becomes empty.
                if (s.length() > 0)
                    searchMes.setHint("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    searchMes.setHint("请输入搜索的商户名称或手机号");

            }
        });

        tvTitleCenter.setText("商户进件");
        tvTitleCenter.setVisibility(View.VISIBLE);
        // The adapter starts on mList, so later changes to that same list appear after a notify
        // call.
        proxyMchtApplyAdapter = new ProxyMchtApplyAdapter(R.layout.item_mcht_manage_list, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(proxyMchtApplyAdapter);
        getDataIsNetAvaliable();
        //下拉刷新监听
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and sets mIsRefreshing, so the response replaces the
                // rows rather than appending to them.
                mIsRefreshing = true;
                mPage = 1;
                proxyMchtApplyAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        //加载更多监听
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage holds the server's next page. Once it is 0, load-more makes no request and
                // the footer switches to its no-more-data state.
                if (mPage != 0) {//0代表最后一页
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });

        //点击监听
        proxyMchtApplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps need the network because they open a web page; offline, only a toast is
                // shown.
                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                    Intent mIntent = new Intent(ProxysmchtReviewActivity.this, Sun9sJsAgentWebActivity.class);
                    mIntent.putExtra("url_key", "http://h5.agent-portal.example/agentH5/#/entry");
                    mIntent.putExtra("status", "100");
                    // The row's phone and id are read from mList by adapter position, so mList
                    // must be the list the adapter is showing.
                    mIntent.putExtra("merchantPhone", mList.get(position).getPhoneNumber());
                    mIntent.putExtra("mainUserId", mList.get(position).getId());
                    startActivityForResult(mIntent, Sun9sJsAgentWebActivity.OPERATEBACK);
                } else {
                    ToastUtils.showToast("网络似乎断开了");
                }
            }
        });
    }

    /**
     * Back closes the screen; tapping the search area toggles the soft keyboard.
     */
    @OnClick({R.id.iv_back, R.id.search_include})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.search_include:

                InputMethodManager imm = (InputMethodManager) searchMes.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    /**
     * Left empty, so checkNetCode calls have no effect on this screen.
     */
    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void getProxyMchtApplyListSuccess(ResponseData<ProxyMchtAppListBean> proxyMchtAppListBeanResponseData) {
        // Only code 0 counts as success. Any other code just stops the refresh and load-more
        // indicators and leaves the list unchanged.
        if (proxyMchtAppListBeanResponseData.getCode() == 0) {
            // The server's next page is stored first so the load-more listener can tell whether
            // another page exists. For example, next 3 means the next load-more asks for page 3,
            // and next 0 stops paging.
            mPage = proxyMchtAppListBeanResponseData.getData().getNext();
            //刷新
            if (mIsRefreshing == true) {
                mSrlLayout.finishRefresh();
                List<ProxyMchtAppListBean.ProxyMchtApplyBean> list = proxyMchtAppListBeanResponseData.getData().getList();
                // A null list becomes an empty one, so the empty-state branch and later addData
                // calls have a list to work with.
                this.mList = list != null ? list : new ArrayList<>();
                if (mList == null || mList.size() == 0) {
                    proxyMchtApplyAdapter.setNewData(mList);
                    proxyMchtApplyAdapter.notifyDataSetChanged();
                    proxyMchtApplyAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    proxyMchtApplyAdapter.setNewData(mList);
                }
            }
            //加载更多
            else {
                mSrlLayout.finishLoadMore();
                // On load-more, a null list adds nothing, but the load-more indicator is still
                // finished.
                if (proxyMchtAppListBeanResponseData.getData().getList() != null) {
                    proxyMchtApplyAdapter.addData(proxyMchtAppListBeanResponseData.getData().getList());
                }
                proxyMchtApplyAdapter.notifyDataSetChanged();
            }
            proxyMchtApplyAdapter.notifyDataSetChanged();
        } else {
            mSrlLayout.finishRefresh();//response返回非0---失败
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    public void getProxyMchtApplyListError(String s) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        // The error toast is shown only while online. Offline failures just end the indicators,
        // and the no-network view comes from getDataIsNetAvaliable.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(s);
        }
    }
}
