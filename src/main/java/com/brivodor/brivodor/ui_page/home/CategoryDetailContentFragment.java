/*
 * Shows a paged list of stores for one category, narrowed by a distance, sort and subcategory
 * choice made in a header bar. initData builds the header tabs from the categorySort.json asset
 * and the tabName, tabCode and tabType arguments, then asks the presenter for page 1. The
 * presenter answers through getCategoryStores or getHomeDataError. The header calls click with the
 * chosen tab and label, which resets paging and queries again, while load-more asks for the page
 * number the last response returned. A CloseIntecept event shows or hides a mask over the list and
 * turns pulling on or off.
 */
package com.brivodor.brivodor.ui_page.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean.SortBean;
import com.brivodor.brivodor.ui_page.nearby.presenter.CategoryContentPresenter;
import com.brivodor.brivodor.ui_page.nearby.presenter.CategoryContentView;
import com.brivodor.brivodor.ui_page.nearby.presenter.CategoryStoreBeans;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.brivodor.brivodor.widget.adpter.CategoryHotRecommedAdapter;
import com.brivodor.brivodor.widget.poptab.CloseIntecept;
import com.brivodor.brivodor.widget.poptab.RefreshView;
import com.brivodor.brivodor.widget.poptab.new_pop.FilterHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryDetailContentFragment extends BaseMVPFragment<CategoryContentPresenter, CategoryContentView> implements CategoryContentView, RefreshClickView {

    @BindView(R.id.hot_recommed_re)
    RecyclerView hot_recommed_re;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.layout_filter)
    FilterHeadView layoutFilter;
    @BindView(R.id.masked_view)
    View masked_view;//蒙版

    /**
     * Receiver of refresh(); when null, refresh() casts the host activity to RefreshView instead,
     * so that activity must implement it.
     */
    private RefreshView refreshView;
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    private CategoryHotRecommedAdapter categoryHotRecommedAdapter;
    /**
     * Chooses how getCategoryStores uses the next response: true replaces the list and ends a
     * refresh, false appends and ends a load-more. click sets it true, load-more sets it false.
     */
    private boolean mIsRefreshing = true;
    private List<CategoryStoreBeans.StoresBean> mGropList = new ArrayList<>();
    /**
     * Page sent with the next query; each successful response overwrites it with the server's next
     * value, and 0 makes load-more stop with no more data.
     */
    private int mPage = 1;//当前页数
    /**
     * Labels for the three header tabs; filter3 holds the parent category first, then its
     * subcategories, with categoryCodes giving the code at the same index.
     */
    private List<String> filter1 = new ArrayList<>();
    private List<String> filter2 = new ArrayList<>();
    private List<String> filter3 = new ArrayList<>();
    private List<String> categoryCodes = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Index of the tabName subcategory among the parent's children, passed to the header so that
     * tab starts selected; stays 0 if no name matches.
     */
    private int level2Pos;
    /**
     * Query values: filterName1 is the distance label, filter2Value the sort code, filterName3 the
     * subcategory name or empty for the whole parent.
     */
    private String filterName1 = "";
    private String filterName2 = "";
    private String filterName3 = "";
    private String filterCategoryParent = "";
    private String tabName = "";
    private String tabCode = "";
    private int filter2Value;
    private List<SortBean.CategoryOneArrayBean> categoryOneArrayBeans;
    private List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArrayBeans;

    private SortBean mSortBean;

    @Override
    protected CategoryContentPresenter createPresenter() {
        return new CategoryContentPresenter();
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_category_content_detail);
    }

    /**
     * Used when the system recreates the page; refresh() then forwards to the host activity.
     */
    public CategoryDetailContentFragment() {
    }

    /**
     * refresh() forwards to refreshView.
     */
    public CategoryDetailContentFragment(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Sends the query for mPage with the current filters when the network is up; otherwise ends
     * both spinners and swaps in the no-network empty view in place of the no-data one.
     */
    public void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getCategoryQuery(filterCategoryParent, tabCode, filterName1, filter2Value, filterName3, mPage);
        } else {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            categoryHotRecommedAdapter.notifyDataSetChanged();
            categoryHotRecommedAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    /**
     * Runs on the main thread because it changes views. A closing message hides the mask and turns
     * refresh and load-more on, even though initData started with refresh off; any other message
     * shows the mask and turns both off so the list can't be pulled behind it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CloseIntecept intecept) {
        if (intecept.isClose()) {
            masked_view.setVisibility(View.GONE);
            smart_refresh.setEnableRefresh(true);
            smart_refresh.setEnableLoadMore(true);
        } else {
            masked_view.setVisibility(View.VISIBLE);
            smart_refresh.setEnableRefresh(false);
            smart_refresh.setEnableLoadMore(false);
        }
    }

    /**
     * Reads a whole asset file into a string, sizing the buffer from available() and filling it
     * with one read; on IOException it logs and returns the empty string.
     */
    private String getAssetsData(String fileName) {
        String json = "";
        try {
            InputStream inputStream = this.getActivity().getAssets().open(fileName);

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
        return json;
    }

    @Override
    protected void initData() {
        // Registering here means onEventBus only fires once initData has run.
        EventBusUtil.register(this);

        categoryHotRecommedAdapter = new CategoryHotRecommedAdapter();
        categoryHotRecommedAdapter.setNewData(mGropList);
        // Spacing of 20 under the key bottom_decoration, read by RecyclerViewSpacesItemDecoration.
        decorationSpaces.put("bottom_decoration", 20);
        hot_recommed_re.setLayoutManager(new LinearLayoutManager(getContext()));
        hot_recommed_re.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        hot_recommed_re.setAdapter(categoryHotRecommedAdapter);
        categoryHotRecommedAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));

        // The header reports tab choices back through click.
        layoutFilter.setRefreshView(this);
        filter1.add("特色");
        filter1.add("2KM");
        filter1.add("5KM");
        filter1.add("10KM");
        filter2.add("智能排序");
        filter2.add("好评优先");
        filter2.add("距离优先");

        // getArguments() must be non-null here; a fragment created without arguments throws a
        // NullPointerException.
        tabName = getArguments().getString("tabName");
        tabCode = getArguments().getString("tabCode");

        // With either argument empty, no category tabs are set and no query is sent from here.
        if (!TextUtils.isEmpty(tabName) && !TextUtils.isEmpty(tabCode)) {

            String Json = getAssetsData("categorySort.json");
            Gson gson = new Gson();
            mSortBean = gson.fromJson(Json, SortBean.class);
            categoryOneArrayBeans = mSortBean.getCategoryOneArray();

            // tabType 1 means tabName is a top-level category that heads filter3 with its children
            // after it. Any other tabType treats tabName as a subcategory and builds the same list
            // around its parent.
            if (getArguments().getInt("tabType") == 1) {//一级目录
                filter3.add(tabName);
                filterCategoryParent = tabName;
                categoryCodes.add(tabCode);
                // Only the first top-level entry with the same name is used; if none matches,
                // setTabsValue is skipped but the query below still runs.
                for (int i = 0; i < categoryOneArrayBeans.size(); i++) {
                    if (tabName.equals(categoryOneArrayBeans.get(i).getName())) {
                        categoryTwoArrayBeans = mSortBean.getCategoryOneArray().get(i).getCategoryTwoArray();
                        for (int j = 0; j < categoryTwoArrayBeans.size(); j++) {
                            filter3.add((categoryTwoArrayBeans.get(j).getName()));
                            categoryCodes.add(categoryTwoArrayBeans.get(j).getCacode());
                        }
                        layoutFilter.setTabsValue(filter1, filter2, filter3, tabName, 1, 0, categoryCodes);
                        break;
                    }
                }
                getBillDataIsNetAvaliable();
            } else {//二级目录
                for (int i = 0; i < categoryOneArrayBeans.size(); i++) {
                    // The parent is found by comparing the first three characters of the codes, so
                    // a subcategory code sharing its first three characters with a parent's code
                    // selects that parent; a tabCode shorter than three characters throws
                    // StringIndexOutOfBoundsException.
                    if (tabCode.substring(0, 3).equals(categoryOneArrayBeans.get(i).getCacode().substring(0, 3))) {
                        filter3.add(categoryOneArrayBeans.get(i).getName());
                        filterCategoryParent = categoryOneArrayBeans.get(i).getName();
                        // The query then carries the parent name, the parent's code (tabCode is
                        // replaced just below) and this subcategory name.
                        filterName3 = tabName;
                        tabCode = categoryOneArrayBeans.get(i).getCacode();
                        categoryCodes.add(categoryOneArrayBeans.get(i).getCacode());
                        categoryTwoArrayBeans = mSortBean.getCategoryOneArray().get(i).getCategoryTwoArray();
                        for (int j = 0; j < categoryTwoArrayBeans.size(); j++) {
                            filter3.add((categoryTwoArrayBeans.get(j).getName()));
                            categoryCodes.add(categoryTwoArrayBeans.get(j).getCacode());
                            // If several children share tabName, the last one sets level2Pos.
                            if (tabName.equals(categoryTwoArrayBeans.get(j).getName())) {
                                level2Pos = j;
                            }
                        }
                        layoutFilter.setTabsValue(filter1, filter2, filter3, tabName, 2, level2Pos, categoryCodes);
                        break;
                    }
                }
                getBillDataIsNetAvaliable();
            }
        }
        // Pull-to-refresh starts off; only onEventBus turns it back on.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableFooterTranslationContent(false);
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mIsRefreshing = false;
                // mPage is 0 only after a response whose next value was 0, meaning there is no
                // later page.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }
            }
        });
        categoryHotRecommedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                intent.putExtra("type", "1");
                // Takes the store id of the row at position in mGropList.
                intent.putExtra("storeId", mGropList.get(position).getStoreId());
                intent.putExtra("Id", "");
                intent.putExtra("url_key", "http://m.shop.example/web/");
                startActivity(intent);
            }
        });
    }

    @Override
    public void isShow() {

    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Only ends the spinners; the list and mPage stay as they were, so the next load-more asks for
     * the same page again.
     */
    @Override
    public void getHomeDataError(String error) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }

    /**
     * A null response is ignored, leaving any spinner running.
     */
    @Override
    public void getCategoryStores(ResponseData<CategoryStoreBeans> data) {
        if (data != null) {
            if (data.getCode() == 0) {
                // Stored before the branch so both the replace and append paths page on from the
                // server's next value.
                mPage = data.getData().getNext();
                if (mIsRefreshing) {
                    smart_refresh.finishRefresh();
                    // A null store list becomes empty, so the check below falls through to the
                    // no-data view.
                    mGropList = data.getData().getStores() != null ? data.getData().getStores() : new ArrayList<>();
                    if (mGropList != null && mGropList.size() != 0) {
                        categoryHotRecommedAdapter.setNewData(mGropList);
                    } else {
                        categoryHotRecommedAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
                    }
                } else {
                    smart_refresh.finishLoadMore();
                    // Appends this page after the rows already in the adapter.
                    categoryHotRecommedAdapter.addData(data.getData().getStores());
                    categoryHotRecommedAdapter.notifyDataSetChanged();
                }
                categoryHotRecommedAdapter.notifyDataSetChanged();
            } else {
                // A non-zero code keeps the rows already shown and only puts up the no-data view
                // when nothing is held.
                if (mGropList == null || mGropList.size() == 0) {
                    categoryHotRecommedAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
                }
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }
        }
    }

    /**
     * Uses the constructor's RefreshView when given, else the host activity, which must then
     * implement RefreshView or the cast throws ClassCastException.
     */
    @Override
    public void refresh() {
        (refreshView != null ? refreshView : (RefreshView) getActivity()).refresh();
    }

    /**
     * position is the header tab: 0 distance, 1 sort, 2 category. type is not used here.
     * Only a choice in tab 1 changes the sort code.
     */
    @Override
    public void click(int position, int type, String name) {
        // Empties the held store list before the query with the new filter, which starts again
        // at page 1 and replaces the list.
        mGropList.clear();
        // Restarts paging and clears any no-more-data state load-more set, so load-more works
        // again under the new filter.
        mPage = 1;
        mIsRefreshing = true;
        smart_refresh.setNoMoreData(false);
        switch (position) {
            case 0:
                filterName1 = name;
                getBillDataIsNetAvaliable();
                break;
            case 1:
                // Sort codes: the second and third labels added to filter2 give 1 and 2; any other
                // name, the first label included, gives 0.
                filter2Value = 0;
                filterName2 = name;
                if (filterName2.equals("好评优先")) {
                    filter2Value = 1;
                } else if (filterName2.equals("距离优先")) {
                    filter2Value = 2;
                }
                getBillDataIsNetAvaliable();
                break;
            case 2:
                // Choosing filter3's first entry, the parent category, clears the subcategory so
                // the query covers the whole parent.
                if (name.equals(filter3.get(0))) {
                    filterName3 = "";
                } else {
                    filterName3 = name;
                }
                getBillDataIsNetAvaliable();
                break;
        }
    }

    /**
     * Tapping the mask closes the header's dropdown and removes the mask but leaves pulling off;
     * only onEventBus turns it back on.
     */
    @OnClick(R.id.masked_view)
    public void onViewClicked() {
        layoutFilter.hide();
        masked_view.setVisibility(View.GONE);
    }
}
