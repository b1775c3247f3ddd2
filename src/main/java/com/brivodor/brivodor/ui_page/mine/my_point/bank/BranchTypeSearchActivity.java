/*
 * Lets the user search for a bank branch, filtered by the province, city and bank number passed in
 * the launching intent. Results appear in a paged pull-to-refresh list, and the chosen branch's
 * name and number go back to the caller. The initial load, keyboard search, right-hand title
 * button, pull-to-refresh and load-more all go through getDataIsNetAvaliable, which either asks
 * the presenter for a page or shows a no-network view. Results return through getBankDataSuccess
 * or getDataError. Two fields are shared across these calls: mPage holds the next page number
 * reported by the server, and mIsRefreshing decides whether a response replaces the list or is
 * appended to it.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BranchTypeBean;
import com.brivodor.brivodor.utils.TCUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BranchTypeSearchActivity extends BaseMVPActivity<SearchBankPresenter,SearchBankView> implements SearchBankView {
    private String province;
    private String city;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.search_mes)
    EditText searchMes;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    private SelectBankMesAdapter selectBankMesAdapter;
    private List<BranchTypeBean.BranchBean> mList = new ArrayList<>();
    private String bankNo;
    /**
     * Stays null until the first search, so the initial load sends the filters with a null
     * keyword.
     */
    private String searchString;
    /**
     * Starts at 1; after each successful response it holds the server's next value, and 0 makes
     * load-more stop requesting.
     */
    private int mPage = 1;
    /**
     * True means the next successful response replaces the list; false means it is appended.
     */
    private boolean mIsRefreshing = true;

    @Override
    protected SearchBankPresenter createPresenter() {
        return new SearchBankPresenter();
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }
    /**
     * Every fetch passes through here. Without a network, both the refresh and the load-more
     * spinners are stopped, because either one may be running, and the no-network empty view is
     * shown instead of a request.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get()))
            mPresenter.getOpenBankType(province,city,bankNo,searchString,mPage);
        else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            selectBankMesAdapter.notifyDataSetChanged();
            selectBankMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network,"网络似乎断开了…"));
        }
    }

    @Override
    protected void initEvent() {
        // A missing extra yields null, which is passed on to the presenter unchanged.
        province = getIntent().getStringExtra("bankBelongProvinceCode");
        city = getIntent().getStringExtra("bankBelongCityCode");
        bankNo = getIntent().getStringExtra("bankNameNo");

        tvTextRight.setVisibility(View.VISIBLE);
        tvTextRight.setText("搜索");
        searchMes.setHint("请输入支行名称");
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(searchMes);
                    searchString = searchMes.getText().toString();
                    // A new keyword restarts at page 1 in replace mode, so the rows from the
                    // previous search are dropped when the answer arrives.
                    mPage = 1;
                    mIsRefreshing = true;
                    getDataIsNetAvaliable();
                    return true;
                }
                return false;
            }
        });
        tvTitleCenter.setText("选择支行");
        selectBankMesAdapter = new SelectBankMesAdapter(R.layout.item_search_bank_list, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(selectBankMesAdapter);
        // This first fetch runs before the refresh listeners are attached and relies on
        // mIsRefreshing starting as true, so its response replaces the list.
        getDataIsNetAvaliable();

        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                mPage = 1;
                selectBankMesAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // The server's next value marks the end. For example, after page 2 it may return
                // next=3, so the following pull asks for page 3; once it returns next=0, a pull
                // only marks that there is no more data.
                if (mPage ==0)
                    mSrlLayout.setNoMoreData(true);
                else
                    getDataIsNetAvaliable();
            }
        });

        // Clicks are taken on the row's parent view, so tapping anywhere on the row selects the
        // branch.
        selectBankMesAdapter.addChildClickViewIds(R.id.item_bank_mes_parent);
        selectBankMesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // The tapped branch's name goes back under bankType and its number under branchNo,
                // with RESULT_OK, and the screen closes.
                intent.putExtra("bankType", mList.get(position).getName());
                intent.putExtra("branchNo", mList.get(position).getNo());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void getDataError(String message) {
        // Both spinners are stopped because the failed request may have been either a refresh or a
        // load-more; the rows already shown are kept behind the empty-data view.
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        selectBankMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view,"暂无数据"));
    }

    @OnClick({R.id.iv_back,R.id.search_include,R.id.tv_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text_right:
                mPage = 1;
                mIsRefreshing = true;
                searchString = searchMes.getText().toString();
                getDataIsNetAvaliable();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Tapping the search area focuses the input and toggles the soft keyboard, so the user
            // can type without hitting the small field exactly.
            case R.id.search_include:
                searchMes.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)searchMes.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    @Override
    public void getBankDataSuccess(ResponseData<BranchTypeBean> data) {
        // Code 0 is success. mPage is updated only in this branch, so a rejected response keeps
        // the old page number.
        if (data.getCode() == 0) {
            mPage = data.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                mList = data.getData().getList();
                // A null or empty first page still goes to the adapter, so the previous rows are
                // removed before the empty view is set.
                if (mList == null || mList.size() == 0) {
                    selectBankMesAdapter.setNewData(mList);
                    selectBankMesAdapter.notifyDataSetChanged();
                    selectBankMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view,"暂无数据"));

                } else {
                    selectBankMesAdapter.setNewData(mList);
                    selectBankMesAdapter.notifyDataSetChanged();
                }
            } else {
                // Load-more responses are added after the existing rows rather than replacing
                // them.
                mSrlLayout.finishLoadMore();
                selectBankMesAdapter.addData(data.getData().getList());
                selectBankMesAdapter.notifyDataSetChanged();
            }
            selectBankMesAdapter.notifyDataSetChanged();
        } else {
            // A non-zero code only stops the spinners and leaves the current rows and page number
            // as they are.
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht_management;
    }

    @Override
    public void checkNetCode(int code, String msg) {

    }
}
