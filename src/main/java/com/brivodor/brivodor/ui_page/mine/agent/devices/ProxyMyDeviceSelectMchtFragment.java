/*
 * Lets the user search and page through merchants, then returns the tapped merchant to the
 * fragment that opened this one. The first load, searching, pull-to-refresh and load-more all go
 * through getDataIsNetAvaliable, which calls getMchtList with the shared mPage and searchString.
 * mIsRefreshing decides whether a response replaces the list or is appended to it. Each successful
 * response sets mPage to the server's next page, and a next of 0 ends paging. A tap on a row's
 * item_device_mes view sends that merchant to the target fragment through onActivityResult with
 * code 1002 and then pops this fragment.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProxyMyDeviceSelectMchtFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.search_mes)
    EditText searchMes;

    private ProxyMyDeviceMchtListAdapter proxyMyDeviceMchtListAdapter;
    private final int REQUEST_CODE = 1001;
    /**
     * Backing list handed to the adapter. A refresh response reassigns it and passes it to
     * setNewData, and row clicks read the merchant from it by position.
     */
    private List<ProxyMerchantListBean.MerchantBean> mList = new ArrayList<>();
    /**
     * Page to request next. It starts at 1 and is reset to 1 by search and refresh; after each
     * successful response it holds the server's next value, with 0 treated as no further page.
     */
    private int mPage = 1;   // 分页页码
    /**
     * True when the next response should replace the list (first load, search, refresh); false
     * when it should be appended (load more).
     */
    private boolean mIsRefreshing = true;   // 是否拉取最新数据
    /**
     * Current search text. It stays null until the first search and is kept across refresh and
     * load-more, so both stay within the same search.
     */
    private String searchString;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_device_search);
    }

    @Override
    protected void initData() {

        searchMes.setHint("搜索商户名称/商户手机号");
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query: it captures the text, returns
                // to page 1 in replace mode and empties the list before fetching. Other actions
                // return false so the default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    hideKeyboard(searchMes);
                    searchString = searchMes.getText().toString();
                    mIsRefreshing = true;
                    mPage = 1;
                    mList.clear();
                    getDataIsNetAvaliable();
                    return true;
                }
                return false;
            }
        });

        // This hint replaces the one set above, and it is the hint the watcher below restores.
        searchMes.setHint("请输入搜索的商户名称或手机号");

        searchMes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is cleared while the field has text and comes back once the field is
                // emptied.
                if (s.length() > 0) {
                    searchMes.setHint("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchMes.setHint("请输入搜索的商户名称或手机号");
                }
            }
        });


        tvTitleCenter.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("选择商户");

        proxyMyDeviceMchtListAdapter = new ProxyMyDeviceMchtListAdapter(R.layout.item_select_mcht_mes, mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(proxyMyDeviceMchtListAdapter);

        // First load: mPage is 1, mIsRefreshing is true and searchString is still null.
        getDataIsNetAvaliable();

        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps searchString, so pulling down reloads page 1 of the current
                // search.
                mIsRefreshing = true;
                mPage = 1;
                proxyMyDeviceMchtListAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });


        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage 0 comes from a response whose next was 0. For example, after page 3
                // returns next 0, the next pull shows the no-more-data footer instead of sending a
                // request.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }

        });

        // Only taps on the registered item_device_mes child reach the listener below.
        proxyMyDeviceMchtListAdapter.addChildClickViewIds(R.id.item_device_mes);
        proxyMyDeviceMchtListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a target fragment nothing can receive the choice, so the tap does
                // nothing and the picker stays open.
                if (getTargetFragment() == null) {
                    return;
                } else {
                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("MerchantBean", (Serializable) mList.get(position));
                    mIntent.putExtras(mBundle);
                    // 1002 must match ProxyBindDeviceFragment's REQUEST_MCHT. The result is
                    // delivered before popping, so the caller already has the merchant when it
                    // shows again.
                    getTargetFragment().onActivityResult(1002, Activity.RESULT_OK, mIntent);
                    getFragmentManager().popBackStack();
                }


            }
        });


    }

    private void getDataIsNetAvaliable() {
        // When offline, no request is made. Both the refresh and load-more indicators are stopped
        // so they do not keep spinning, and the no-network view becomes the adapter's empty view.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getMchtList(mPage, searchString);
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxyMyDeviceMchtListAdapter.notifyDataSetChanged();
            proxyMyDeviceMchtListAdapter.setEmptyView(getEmptyDataView(mRecyclerView,R.mipmap.no_network,"网络似乎断开了…"));
        }
    }


    @Override
    public void onResume() {
        back();
        super.onResume();

    }

    @OnClick({R.id.iv_back, R.id.search_include})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.search_include:
                // Tapping the search area focuses the field and toggles the soft keyboard.
                searchMes.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) searchMes.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }

    public void getMchtList(int page, String searchString) {
        Apis.getMchtList(page, searchString).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ProxyMerchantListBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMerchantListBean> responseData) {
                        if (responseData != null) {
                            if (responseData.getCode() == 0) {
                                // mPage is advanced before branching, so the next load-more asks
                                // for the page the server named. On a non-zero code or an error it
                                // keeps its old value, and a retry requests the same page.
                                mPage = responseData.getData().getNext();
                                if (mIsRefreshing) {
                                    mSrlLayout.finishRefresh();
                                    // A null list from the server becomes an empty list, which
                                    // then shows the empty-data view.
                                    mList = responseData.getData().getList() != null ? responseData.getData().getList() : new ArrayList<>();
                                    if (mList == null || mList.size() == 0) {
                                        proxyMyDeviceMchtListAdapter.setNewData(mList);
                                        proxyMyDeviceMchtListAdapter.notifyDataSetChanged();
                                        proxyMyDeviceMchtListAdapter.setEmptyView(getEmptyDataView(mRecyclerView,R.mipmap.empty_view,"暂无数据"));
                                    } else {
                                        proxyMyDeviceMchtListAdapter.setNewData(mList);

                                    }
                                } else {
                                    mSrlLayout.finishLoadMore();

                                    // Load-more appends the new page to the rows already shown
                                    // instead of replacing them.
                                    proxyMyDeviceMchtListAdapter.addData(responseData.getData().getList());
                                    proxyMyDeviceMchtListAdapter.notifyDataSetChanged();
                                }
                                proxyMyDeviceMchtListAdapter.notifyDataSetChanged();
                            } else {
                                mSrlLayout.finishRefresh();
                                mSrlLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        mSrlLayout.finishRefresh();
                        mSrlLayout.finishLoadMore();
                        // The error message is toasted only while the network is available; errors
                        // that arrive while offline only stop the indicators.
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(msg);
                        }
                    }

                });
    }


}
