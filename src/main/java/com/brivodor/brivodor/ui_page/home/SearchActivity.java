/*
 * Searches stores by name within the category passed in the launching intent, and keeps a short
 * history of opened stores. Each edit to the search box restarts at page 1 and queries the server.
 * Pull-to-refresh and load-more reuse the same query through a network check. mIsRefreshing
 * decides whether a response replaces or extends the result list, and mPage holds the next page
 * reported by the server. Tapping a result or a history chip moves that store to the front of two
 * parallel history lists in CrossApp (store ids and store beans), saves both through AppConfig,
 * and opens the store in JsAgentWebActivity; empty text shows the history or a prompt instead of
 * results.
 */
package com.brivodor.brivodor.ui_page.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.SearchStoreBeans;
import com.brivodor.brivodor.bean.SearchStoreListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.recycle.FlowLayoutManager;
import com.brivodor.brivodor.widget.EditTextClear;
import com.brivodor.brivodor.widget.SpaceItemDecoration;
import com.brivodor.brivodor.widget.adpter.SearchHistoryAdapter;
import com.brivodor.brivodor.widget.adpter.SearchResultAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_input)
    EditTextClear searchInput;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.remind_tips)
    TextView remind_tips;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.history_tab)
    RecyclerView historyTab;
    @BindView(R.id.history_layout)
    ConstraintLayout historyLayout;
    @BindView(R.id.search_value)
    RecyclerView searchValue;
    @BindView(R.id.search_result_layout)
    ConstraintLayout searchResultLayout;
    @BindView(R.id.search_container)
    ConstraintLayout search_container;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * True while the next response should replace the result list, after new text or
     * pull-to-refresh; load-more sets it false so the response is appended instead.
     */
    private boolean mIsRefreshing = true;
    /**
     * Current result rows; the result click listener indexes into this list by adapter position to
     * find the tapped store.
     */
    private List<SearchStoreBeans.StoresBean> storesBeans = new ArrayList<>();
    /**
     * Page to request next. It is reset to 1 for a new search or refresh, then overwritten by the
     * server's next value after each successful response; load-more treats 0 as the end of the
     * data.
     */
    private int mPage=1;//页码
    int pos;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Category from the launching intent, sent with every query; it is null when the extra is
     * absent.
     */
    private String categoryCode;

    /**
     * Runs the query for the current trimmed text and mPage, but only when the network is
     * available. Offline, it stops both the refresh and the load-more indicators, since either
     * gesture can lead here, and shows a no-network empty view in the result list.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getCategoryQuery(categoryCode,searchInput.getText().toString().trim(),mPage);
        } else {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            searchResultAdapter.notifyDataSetChanged();
            searchResultAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.no_network,"网络似乎断开了…"));
        }
    }

   @Override
    public void onBackPressed() {
        super.onBackPressed();
       hideKeyboard(searchInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    protected void initEvent() {
        categoryCode= getIntent().getStringExtra("categoryCode");
        mKeyboardController = new KeyboardController(this);
        // Restores the saved history: the store beans come from JSON in AppConfig.searchStores and
        // the store ids from a separate AppConfig entry. The two lists are kept in the same order,
        // so an index in one refers to the same store in the other.
        CrossApp.searchHistory=new Gson().fromJson(AppConfig.searchStores.get(),SearchStoreListBean.class);
        CrossApp.searchhistory= (List<String>) AppConfig.get("searchStoreId", "searchStore");
        searchHistoryAdapter=new SearchHistoryAdapter();
        // With saved beans, the history chips are shown and the prompt is hidden. With nothing
        // saved, both lists start empty so later adds and clears have lists to work on.
        if (CrossApp.searchHistory!=null){
            if (CrossApp.searchHistory.getStoresBeans().size()>0){
                searchHistoryAdapter.setNewData(CrossApp.searchHistory.getStoresBeans());
                historyLayout.setVisibility(View.VISIBLE);
                remind_tips.setVisibility(View.GONE);
            }
        }else {
            CrossApp.searchhistory=new ArrayList<>();
            CrossApp.searchHistory=new SearchStoreListBean();
        }
        searchResultAdapter=new SearchResultAdapter();
        // History chips wrap across lines through the flow layout, with 5dp spacing between them.
        FlowLayoutManager manager=new FlowLayoutManager();
        historyTab.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5)));
        historyTab.setLayoutManager(manager);
        historyTab.setAdapter(searchHistoryAdapter);
        hideKeyboard(searchInput);
        searchValue.setLayoutManager(new LinearLayoutManager(this));
        searchValue.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves or adds the tapped store at the front of both history lists. If its id is
                // already present, the loop inserts a copy at index 0 and removes the old entry,
                // which has shifted to i + 1, and applies the same index to the bean list; for
                // example, ids [A, B, C] with B tapped become [B, A, C]. A new store is inserted
                // at the front, and once there are more than five entries the oldest (index 5) is
                // dropped from both lists.
                if (CrossApp.searchHistory.getStoresBeans().size()>0) {
                    if (CrossApp.searchhistory.contains(storesBeans.get(position).getStoreId())){
                        for (int i = 0; i < CrossApp.searchhistory.size(); i++) {
                            if (CrossApp.searchhistory.get(i).equals(storesBeans.get(position).getStoreId())) {
                                CrossApp.searchhistory.add(0, storesBeans.get(position).getStoreId());
                                CrossApp.searchhistory.remove(i + 1);
                                CrossApp.searchHistory.getStoresBeans().add(0, storesBeans.get(position));
                                CrossApp.searchHistory.getStoresBeans().remove(i + 1);
                            }
                        }
                    }else {
                        CrossApp.searchhistory.add(0, storesBeans.get(position).getStoreId());
                        CrossApp.searchHistory.getStoresBeans().add(0,storesBeans.get(position));
                        if (CrossApp.searchHistory.getStoresBeans().size()>5){
                            CrossApp.searchhistory.remove(5);
                            CrossApp.searchHistory.getStoresBeans().remove(5);
                        }
                    }
                }else {
                    // With no history yet, the store becomes the only entry, so inserting at the
                    // front or the end gives the same order.
                    CrossApp.searchhistory.add(0, storesBeans.get(position).getStoreId());
                    CrossApp.searchHistory.getStoresBeans().add(storesBeans.get(position));
                }

                // Both lists are written back to AppConfig, then the chips are redrawn before the
                // store page opens.
                String json = new Gson().toJson(CrossApp.searchHistory);
                AppConfig.searchStores.put(json);
                AppConfig.save("searchStoreId","searchStore",CrossApp.searchhistory);
                searchHistoryAdapter.setNewData(CrossApp.searchHistory.getStoresBeans());
                searchHistoryAdapter.notifyDataSetChanged();
                // Opens the store's web page, passing the store id and a type of "1".
                Intent intent=new Intent(SearchActivity.this, JsAgentWebActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("storeId",storesBeans.get(position).getStoreId());
                intent.putExtra("Id","");
                intent.putExtra("url_key", "http://mapp.example/h5/");
                startActivity(intent);
            }
        });
        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Applies the same reordering as a result tap, but the store comes from the
                // history list itself. Inside the loop, the bean at position is read before the
                // bean list changes, so it is still the tapped store when it is copied to the
                // front.
                if (CrossApp.searchHistory.getStoresBeans().size()>0) {
                    if (CrossApp.searchhistory.contains(CrossApp.searchHistory.getStoresBeans().get(position).getStoreId())){
                        for (int i = 0; i < CrossApp.searchhistory.size(); i++) {
                            if (CrossApp.searchhistory.get(i).equals(CrossApp.searchHistory.getStoresBeans().get(position).getStoreId())) {
                                CrossApp.searchhistory.add(0, CrossApp.searchHistory.getStoresBeans().get(position).getStoreId());
                                CrossApp.searchhistory.remove(i + 1);
                                CrossApp.searchHistory.getStoresBeans().add(0, CrossApp.searchHistory.getStoresBeans().get(position));
                                CrossApp.searchHistory.getStoresBeans().remove(i + 1);
                            }
                        }
                    }else {
                        CrossApp.searchhistory.add(0, CrossApp.searchHistory.getStoresBeans().get(position).getStoreId());
                        CrossApp.searchHistory.getStoresBeans().add(0,CrossApp.searchHistory.getStoresBeans().get(position));
                        if (CrossApp.searchHistory.getStoresBeans().size()>5){
                            CrossApp.searchhistory.remove(5);
                            CrossApp.searchHistory.getStoresBeans().remove(5);
                        }
                    }
                }

                String json = new Gson().toJson(CrossApp.searchHistory);
                AppConfig.searchStores.put(json);
                AppConfig.save("searchStoreId","searchStore",CrossApp.searchhistory);
                searchHistoryAdapter.setNewData(CrossApp.searchHistory.getStoresBeans());
                searchHistoryAdapter.notifyDataSetChanged();
                // The tapped store is now at the front of the history.
                Intent intent=new Intent(SearchActivity.this, JsAgentWebActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("storeId",CrossApp.searchHistory.getStoresBeans().get(0).getStoreId());
                intent.putExtra("Id","");
                intent.putExtra("url_key", "http://mapp.example/h5/");
                startActivity(intent);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, including each keystroke, starts a fresh page-1 query in
                // replace mode.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIsRefreshing = true;
                    mPage=1;
                    getCategoryQuery(categoryCode,s.toString().trim(),mPage);
                } else {
                    // Cleared text hides the results and shows either the history, when ids are
                    // saved, or the welcome prompt.
                    if (CrossApp.searchhistory.size()>0){
                        historyLayout.setVisibility(View.VISIBLE);
                        remind_tips.setVisibility(View.GONE);
                    }else {
                        remind_tips.setText("非常愿意为你效劳，快来寻找吧！");
                        remind_tips.setVisibility(View.VISIBLE);
                    }
                    searchResultLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 in replace mode.
                mIsRefreshing = true;
                mPage = 1;
                getBillDataIsNetAvaliable();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more appends. When the last response reported next as 0, it marks no more
                // data instead of querying.
                mIsRefreshing = false;
                if (mPage==0){
                    smart_refresh.setNoMoreData(true);
                }else {
                    getBillDataIsNetAvaliable();
                }
            }
        });
    }

    @OnClick({R.id.cancle, R.id.delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                // Hides the keyboard, then closes the search screen.
                hideKeyboard(searchInput);
                finish();
                break;
            case R.id.delete_history:
                // Clears both history lists, writes the emptied state back to AppConfig, and swaps
                // the history block for the prompt, which keeps whatever text it last had.
                CrossApp.searchHistory.getStoresBeans().clear();
                String json = new Gson().toJson(CrossApp.searchHistory);
                CrossApp.searchhistory.clear();
                AppConfig.save("searchStoreId","searchStore",CrossApp.searchhistory);
                AppConfig.searchStores.put(json);
                historyLayout.setVisibility(View.GONE);
                remind_tips.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Requests one page of stores matching StoreName in categoryCode. The request runs on the IO
     * scheduler and results arrive on the main thread, so the callbacks can update views directly.
     */
    public void getCategoryQuery(String categoryCode,String StoreName,int page) {
        Apis.getSearchStoreList(categoryCode,StoreName,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SearchStoreBeans>>() {
                    @Override
                    public void _onNext(ResponseData<SearchStoreBeans> data) {
                        // A response for text that is no longer in the search box is dropped.
                        if (!StoreName.equals(searchInput.getText().toString().trim())) {
                            return;
                        }
                        if (data != null) {
                            if (data.getCode() == 0) {
                                // mPage takes the server's next page number, which the following
                                // load-more uses.
                                mPage = data.getData().getNext();
                                if (data.getCode() == 0) {
                                    // In replace mode, the old list is cleared and replaced by
                                    // this page's stores. An empty page hides the results and the
                                    // history and shows a not-found prompt.
                                    if (mIsRefreshing) {
                                        smart_refresh.finishRefresh();
                                        if (storesBeans != null) {
                                            storesBeans.clear();
                                        }
                                        storesBeans = data.getData().getStores();
                                        if (storesBeans == null || storesBeans.size() == 0) {
                                            if (CrossApp.searchhistory.size()>0){
                                                historyLayout.setVisibility(View.GONE);
                                            }
                                            searchResultLayout.setVisibility(View.GONE);
                                            remind_tips.setText("抱歉，暂时还没有找到相关信息！");
                                            remind_tips.setVisibility(View.VISIBLE);
                                        } else {
                                            searchResultLayout.setVisibility(View.VISIBLE);
                                            searchResultAdapter.setNewData(storesBeans);
                                        }
                                    } else {
                                        // In append mode, this page's stores are added after the
                                        // existing rows and the result block is kept visible.
                                        smart_refresh.finishLoadMore();
                                        if (data.getData().getStores() != null) {
                                            searchResultAdapter.addData(data.getData().getStores());
                                        }
                                        searchResultAdapter.notifyDataSetChanged();
                                        searchResultLayout.setVisibility(View.VISIBLE);
                                    }
                                    searchResultAdapter.notifyDataSetChanged();
                                } else {
                                    if (storesBeans == null || storesBeans.size() == 0) {
                                        searchResultAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.empty_view, "暂无数据"));
                                    }
                                    smart_refresh.finishRefresh();
                                    smart_refresh.finishLoadMore();
                                }
                            } else {
                                // A non-zero code sets the no-data empty view and ends any running
                                // refresh or load-more.
                                searchResultAdapter.setEmptyView(getEmptyDataView(searchValue, R.mipmap.empty_view, "暂无数据"));
                                smart_refresh.finishRefresh();
                                smart_refresh.finishLoadMore();
                            }
                        }
                    }
                    // On error, any running refresh or load-more is ended.
                    @Override
                    public void _onError(String error) {
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                    }
                });

    }
}
