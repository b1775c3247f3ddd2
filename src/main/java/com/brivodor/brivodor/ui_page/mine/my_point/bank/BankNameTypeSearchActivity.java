/*
 * Lets the user search bank names page by page and returns the chosen bank to the calling screen.
 * initEvent wires the search box, the search button, pull-to-refresh and load-more, then requests
 * the first page. Every request goes through getDataIsNetAvaliable, which either asks the
 * presenter or shows a no-network view. The shared fields mPage, mIsRefreshing and searchString
 * decide what is requested and whether getBankDataSuccess replaces or appends the list. Tapping a
 * row puts its name and number into the result intent and finishes.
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
import com.brivodor.brivodor.bean.bank.BankNameTypeBean;
import com.brivodor.brivodor.utils.TCUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BankNameTypeSearchActivity extends BaseMVPActivity<SearchBankNamePresenter, SearchBankNameView> implements SearchBankNameView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.search_mes)
    EditText searchMes;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Row clicks read this list by position, so it has to stay the list whose rows the adapter is
     * showing.
     */
    private List<BankNameTypeBean.BankNameBean> mList;
    /**
     * Next page to request, taken from the response's next value after each successful load.
     */
    private int mPage = 1;
    /**
     * True when the pending request should replace the list (first load, search, pull-to-refresh)
     * and false when it should append (load more).
     */
    private boolean mIsRefreshing = true;
    private SelectBankNameAdapter selectBankMesAdapter;
    /**
     * Query sent with each request. It changes only on an explicit search, so refresh and
     * load-more keep the last query, and the first load sends null.
     */
    private String searchString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht_management;
    }

    @Override
    protected SearchBankNamePresenter createPresenter() {
        return new SearchBankNamePresenter();
    }

    public BankNameTypeSearchActivity() {
        mList = new ArrayList<>();
    }

    /**
     * Without a network no response will arrive to stop the refresh indicators, so both are
     * stopped here and the adapter shows the no-network empty view.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getBankNameType(mPage, searchString);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            selectBankMesAdapter.notifyDataSetChanged();
            selectBankMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initEvent() {
        tvTextRight.setVisibility(View.VISIBLE);
        tvTextRight.setText("搜索");
        searchMes.setHint("请输入银行名称");
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. It resets to page 1 in
                // replace mode so results don't append to the previous query's list. Other actions
                // return false so their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(searchMes);
                    searchString = searchMes.getText().toString();
                    mPage = 1;
                    mIsRefreshing = true;
                    getDataIsNetAvaliable();
                    return true;
                }
                return false;
            }
        });
        tvTitleCenter.setText("银行类型");
        selectBankMesAdapter = new SelectBankNameAdapter(R.layout.item_search_bank_list, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(selectBankMesAdapter);
        // The first load runs only after the adapter is attached, because both the no-network path
        // and the success path use selectBankMesAdapter.
        getDataIsNetAvaliable();
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                mPage = 1;
                selectBankMesAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });

        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 only when the last response's next was 0; in that case the footer is
                // marked as having no more data instead of sending another request. For example,
                // page 1 returns next 2, load-more asks for page 2, that returns next 0, and the
                // following pull stops.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });

        selectBankMesAdapter.addChildClickViewIds(R.id.item_bank_mes_parent);
        selectBankMesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The result carries the bank's name and number back to the screen that started
                // this one for a result.
                Intent intent = new Intent();
                intent.putExtra("bankName", mList.get(position).getName());
                intent.putExtra("bankNo", mList.get(position).getNo());
                setResult(RESULT_OK, intent);
                finish();

            }
        });


    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    /**
     * Errors only stop the indicators; the list and mPage stay unchanged, so a retry asks for the
     * same page again.
     */
    @Override
    public void getDataError(String msg) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
    }

    @Override
    public void getBankDataSuccess(ResponseData<BankNameTypeBean> resp) {
        // Only code 0 updates the list; any other code just stops both indicators and leaves mPage
        // and the list untouched.
        if (resp.getCode() == 0) {
            mPage = resp.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                // In replace mode mList is swapped for the response's list and handed to the
                // adapter with setNewData; an empty or null list also shows the empty-data view.
                mList = resp.getData().getList();
                if (mList != null && mList.size() != 0) {
                    selectBankMesAdapter.setNewData(mList);
                    selectBankMesAdapter.notifyDataSetChanged();
                } else {
                    selectBankMesAdapter.setNewData(mList);
                    selectBankMesAdapter.notifyDataSetChanged();
                    selectBankMesAdapter.setEmptyView(
                            getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                }
            } else {
                mSrlLayout.finishLoadMore();
                selectBankMesAdapter.addData(resp.getData().getList());
                selectBankMesAdapter.notifyDataSetChanged();
            }
            selectBankMesAdapter.notifyDataSetChanged();
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.iv_back, R.id.search_include, R.id.tv_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_include:
                searchMes.requestFocus();
                // Tapping the search area focuses the field and toggles the soft keyboard, so a
                // second tap can hide it again.
                InputMethodManager imm = (InputMethodManager) searchMes.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_text_right:
                // The search button behaves like the keyboard's search action: it goes back to
                // page 1 in replace mode and uses the current text as the query.
                mPage = 1;
                mIsRefreshing = true;
                searchString = searchMes.getText().toString();
                getDataIsNetAvaliable();
                break;
        }
    }


}
