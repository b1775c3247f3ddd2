/*
 * Shows a paged list of stores and products for one category tab, loaded through HomePresenter and
 * drawn by FeatureMerchantDisDataAdapter inside a SmartRefreshLayout. initData reads the tab
 * arguments, builds a category code list from the categorySort.json asset, and wires
 * pull-to-refresh, load-more and item clicks; refreshing calls getBillDataIsNetAvaliable, which
 * sends the current filters and mPage to the presenter. getHotStoreOrProdsList then replaces the
 * list on a refresh or appends on load-more, and stores the next page number in mPage. Filter
 * choices arrive through click, and CloseIntecept events mask the list and lock refreshing while a
 * panel is open.
 */
package com.brivodor.brivodor.ui_page.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.listener.view.home.HomeView;
import com.brivodor.brivodor.presenter.home.HomePresenter;
import com.brivodor.brivodor.ui_page.home.RefreshClickView;
import com.brivodor.brivodor.ui_page.home.city.CitySelecterActivity;
import com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean.SortBean;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.brivodor.brivodor.widget.adpter.FeatureMerchantDisDataAdapter;
import com.brivodor.brivodor.widget.poptab.CloseIntecept;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryContentFragment extends BaseMVPFragment<HomePresenter, HomeView> implements HomeView , RefreshClickView{

    @BindView(R.id.hot_recommed_re)
    RecyclerView hot_recommed_re;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.masked_view)
    View masked_view;
    @BindView(R.id.scroll_layout)
    NestedScrollView scroll_layout;
    @BindView(R.id.no_city_data)
    RelativeLayout no_city_data;
    private List<HotStoreOrProdsList.StoreProListBean> smartRefreshBeans = new ArrayList<>();
    /**
     * Spacing values read by RecyclerViewSpacesItemDecoration under the keys filled in initData.
     */
    private HashMap<String, Integer> spacesMap = new HashMap<>();
    private FeatureMerchantDisDataAdapter featureMchtDataAdapter;
    /**
     * True when the next response should replace the list (refreshDate, pull-to-refresh, filter
     * click) and false when it should be appended (load-more); getHotStoreOrProdsList branches on
     * it.
     */
    private boolean mIsRefreshing = true;
    private String tab;
    private SortBean mSortBean;
    /**
     * Stays null when the no-argument constructor is used; onRefresh checks it before calling
     * pullRefresh.
     */
    private RefreshPullView refreshView;
    public CategoryContentFragment(){

    }
    public CategoryContentFragment(RefreshPullView refreshView){
        this.refreshView = refreshView;
    }
    /**
     * Resets to page 1 in replace mode, empties the current list, scrolls to the top and calls
     * autoRefresh, which fires the refresh listener set in initData. It also hides the no-city
     * notice so an earlier showNoCity does not linger.
     */
    public void refreshDate(){
        no_city_data.setVisibility(View.GONE);
        mIsRefreshing = true;
        mPage = 1;
        if (hotStoreOrProdsLists!=null){
            hotStoreOrProdsLists.clear();
        }
        scroll_layout.smoothScrollTo(0,0);
        smart_refresh.autoRefresh();
    }

    /**
     * Only shows the notice; refreshDate is what hides it again.
     */
    public void showNoCity() {
        no_city_data.setVisibility(View.VISIBLE);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected View loadViewLayout(final Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_category_content);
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

    @Override
    public void isShow() {

    }

    /**
     * 轮播图数据
     *
     * @param actBannerBeanList
     */
    @Override
    public void getActBanner(ResponseData<ActBannerBeanList> actBannerBeanList) {

    }

    @Override
    public void getHomeCategory(ResponseData<HomeHeadItem> homeHeadItem) {

    }

    @Override
    public void getHomeDataError(String msg) {

    }

    @Override
    public void getActBannerError(String msg) {

    }

    /**
     * 热销推荐数据接口
     *
     * @param data
     *
     */
    @Override
    public void getHotStoreOrProdsList(ResponseData<HotStoreOrProdsList> data) {
        // Responses with a non-zero code only finish the refresh and load-more indicators.
        if (data.getCode() == 0){
            // The response's next value becomes the page to request; load-more treats 0 as no
            // further pages, while e.g. next = 3 makes the following load-more ask for page 3.
            mPage = data.getData().getNext();
            mPage = data.getData().getNext();
            if (data.getCode() == 0) {
                // Refresh mode ends the refresh indicator and replaces hotStoreOrProdsLists with
                // the new page, which item clicks index into.
                if (mIsRefreshing) {
                    smart_refresh.finishRefresh();
                    hotStoreOrProdsLists = data.getData().getList();
                    // An empty first page clears the adapter data and shows the empty view.
                    if (hotStoreOrProdsLists == null || hotStoreOrProdsLists.size() == 0) {
                        // Swapping a null list for an empty one keeps later clear() and get()
                        // calls on hotStoreOrProdsLists from failing.
                        hotStoreOrProdsLists = new ArrayList<>();
                        featureMchtDataAdapter.setNewData(hotStoreOrProdsLists);
                        featureMchtDataAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
                    } else {
                        featureMchtDataAdapter.setNewData(hotStoreOrProdsLists);
                    }
                } else {
                    // Load-more mode ends the footer indicator and appends the page to the
                    // adapter's data.
                    smart_refresh.finishLoadMore();
                    featureMchtDataAdapter.addData(data.getData().getList());
                    featureMchtDataAdapter.notifyDataSetChanged();
                }

                featureMchtDataAdapter.notifyDataSetChanged();

            } else {
                if (hotStoreOrProdsLists == null || hotStoreOrProdsLists.size() == 0) {
                    featureMchtDataAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
                }

                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

        } else {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }
    }

    /**
     * 获取店铺或产品列表失败
     *
     * @param msg
     */
    @Override
    public void getHotStoreOrProdsListError(String msg) {
        // Failures only stop both indicators; the list and mPage stay unchanged, so a later
        // load-more requests the same page again.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }

    /**
     * Items of the latest refresh; item clicks read entries by position from it, and refreshDate
     * and click clear it.
     */
    private List<HotStoreOrProdsList.StoreProListBean> hotStoreOrProdsLists = new ArrayList<>();
    /**
     * Page to request next: starts at 1, reset to 1 on refresh or filter change, set from each
     * response's next value, and 0 stops load-more.
     */
    private int mPage = 1;
    /**
     * Holds the tab's categoryCode first, then the cacode of each second-level category under the
     * matching first-level entry; filled once in initData.
     */
    private List<String> categoryCodes = new ArrayList<>();
    private List<SortBean.CategoryOneArrayBean> categoryOneArrayBeans;
    /**
     * Requests only when the network is up and a city is selected. With no city, nothing is
     * requested here and the refresh indicators are finished.
     */
    public void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            if (CrossApp.selectedCity!=null) {
                // click updates distance and sortRuleValue before calling here, so each request
                // carries the latest filter choice.
                mPresenter.getHotStoreOrprodslist(tabName,categoryCode,distance,sortRuleValue,filterName3,mPage);
            } else {
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
            }

        } else {
            // Without network both indicators stop and the adapter gets the no-network empty view
            // in place of the no-data one.
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            featureMchtDataAdapter.notifyDataSetChanged();
            featureMchtDataAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.no_network, "网络似乎断开了…"));

        }
    }

    /**
     * Keeps the argument and asset parsing in initData to the first run, so categoryCodes is not
     * filled a second time.
     */
    private boolean isFirst = true;
    private List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArrayBeans;

    /**
     * Reads the whole asset into a String using the platform default charset; on IOException it
     * logs the error and returns the initial empty string.
     */
    private String getAssetsData(String fileName){
        String json = "";
        try {
            InputStream is = getActivity().getAssets().open(fileName);

            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            json = new String(buffer);

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("error",ex.getMessage());
        }
        return  json;
    }
    /**
     * An open panel (isClose false) shows the mask over the list and disables refresh and
     * load-more so gestures cannot reload behind it; a close event hides the mask and enables both
     * again. It runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CloseIntecept closeIntecept) {
        if (closeIntecept.isClose()) {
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
     * Both default to empty and are overwritten from the arguments on the first initData run;
     * tabName must then be non-null because it is compared with equals.
     */
    private String tabName = "";
    private String categoryCode = "";
    @Override
    protected void initData() {
        // refreshDate runs before the adapter is created; it touches only views and counters, not
        // the adapter.
        refreshDate();
        // Registration lets onEventBus receive CloseIntecept events.
        EventBusUtil.register(this);
        featureMchtDataAdapter = new FeatureMerchantDisDataAdapter();

        spacesMap.put("top_decoration", 15);
        spacesMap.put("bottom_decoration", 15);
        // A staggered grid with one span lays the items out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        hot_recommed_re.setLayoutManager(staggeredGridLayoutManager);

        hot_recommed_re.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesMap));
        hot_recommed_re.setAdapter(featureMchtDataAdapter);
        if (isFirst) {
            isFirst = false;
            tab = getArguments().getString("tab");
            tabName = getArguments().getString("tabName");
            categoryCode = getArguments().getString("categoryCode");
            // The category tree comes from the bundled asset, not the network.
            String assetsData = getAssetsData("categorySort.json");
            mSortBean = new Gson().fromJson(assetsData, SortBean.class);
            categoryOneArrayBeans = mSortBean.getCategoryOneArray();
            categoryCodes.add(categoryCode);
            // Finds the first-level category whose name equals tabName and appends its
            // second-level codes, stopping at the first match. With no match categoryCodes holds
            // only categoryCode; a tab with three sub-categories gives four codes.
            for (int i = 0; i < categoryOneArrayBeans.size(); i++) {
                if (tabName.equals(categoryOneArrayBeans.get(i).getName())){
                    categoryTwoArrayBeans = mSortBean.getCategoryOneArray().get(i).getCategoryTwoArray();
                    for (int j = 0; j < categoryTwoArrayBeans.size(); j++) {
                        categoryCodes.add(categoryTwoArrayBeans.get(j).getCacode());
                    }
                    break;
                }
            }
        }
        // Pull-to-refresh and autoRefresh restart at page 1 in replace mode, tell refreshView
        // about the pull when one was given, then fetch.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                mPage = 1;
                if (refreshView != null) {
                    refreshView.pullRefresh();
                }
                getBillDataIsNetAvaliable();
            }
        });

        // An mPage of 0 means the last response reported no next page, so the footer switches to
        // no-more-data instead of requesting.
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }
            }
        });
        // Both card areas open JsAgentWebActivity with the item's type, storeId and prodId looked
        // up by position in hotStoreOrProdsLists; they differ only in url_key.
        featureMchtDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){

                    case R.id.store_parent:
                        Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                        // type is sent as a String, while storeId and Id are passed as the bean
                        // returns them.
                        intent.putExtra("type", String.valueOf(hotStoreOrProdsLists.get(position).getType()));
                        intent.putExtra("storeId", hotStoreOrProdsLists.get(position).getStoreId());
                        intent.putExtra("Id", hotStoreOrProdsLists.get(position).getProdId());
                        intent.putExtra("url_key", "http://mapp.shop.example/h5app/");
                        startActivity(intent);
                        break;
                    case R.id.goods_parent:
                        intent = new Intent(getActivity(), JsAgentWebActivity.class);
                        intent.putExtra("type", String.valueOf(hotStoreOrProdsLists.get(position).getType()));
                        intent.putExtra("storeId", hotStoreOrProdsLists.get(position).getStoreId());
                        intent.putExtra("Id", hotStoreOrProdsLists.get(position).getProdId());
                        // Type 3 goods get their own url_key; every other type shares the second
                        // one.
                        if (hotStoreOrProdsLists.get(position).getType()==3){
                            intent.putExtra("url_key", "http://mapp.shop.example/h5app/#/pages/coupon/index");
                        }else {
                            intent.putExtra("url_key", "http://mapp.shop.example/h5app/#/pages/a-set/index");
                        }
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * 刷新数据回调
     */

    @Override
    public void refresh() {
        // Forwards the RefreshClickView callback to refreshView.
        refreshView.refresh();
    }

    /**
     * Sort code sent with each request: 0 by default, 1 for "好评优先", 2 for "距离优先"; set in click.
     */
    private int sortRuleValue = 0;
    /**
     * Set by a purpose-0 choice in click, where "附近" is stored as an empty string.
     */
    private String distance = "";
    private String sortRule = "";
    private String filterName3 = "";
    private String filterCategoryParent = "";
    @Override
    public void click(int purpose, int cacodeType, String name) {
        sortRuleValue = 0;
        sortRule = name;
        if (sortRule.equals("好评优先")) {
            sortRuleValue =1;
        }else if (sortRule.equals("距离优先")){
            sortRuleValue =2;
        }
        mPage = 1;
        mIsRefreshing = true;
        hotStoreOrProdsLists.clear();
        featureMchtDataAdapter.notifyDataSetChanged();
        // purpose 0 sets distance, 1 sets the sort from name, 2 fetches with unchanged filters;
        // any other value clears the list without fetching.
        switch (purpose) {
            case 0:
                distance = name.equals("附近")?"":name;
                getBillDataIsNetAvaliable();
                break;
            case 1:
                sortRule = name;
                if (sortRule.equals("好评优先")) {
                    sortRuleValue = 1;
                }else if (sortRule.equals("距离优先")){
                    sortRuleValue =2;
                }
                getBillDataIsNetAvaliable();
                break;
            case 2:
                getBillDataIsNetAvaliable();
                break;
        }

    }
    /**
     * 收起面板
     */
    public void closePop() {

    }
    /**
     * Tapping the mask hides it but leaves refresh and load-more disabled; only a closing
     * CloseIntecept event enables them again. change_city opens CitySelecterActivity.
     */
    @OnClick({R.id.masked_view, R.id.change_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.masked_view:
                masked_view.setVisibility(View.GONE);
                break;

            case R.id.change_city:
                Intent intent = new Intent(getActivity(), CitySelecterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
