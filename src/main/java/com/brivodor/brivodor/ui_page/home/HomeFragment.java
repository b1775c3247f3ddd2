/*
 * Drives a home screen made of two banners, two category grids and a paged two-column list of hot
 * stores and products, all loaded for the city held in CrossApp.selectedCity. initData settles
 * that city, fetching a default one from the server if none is set. Start-up, pull-to-refresh, the
 * location prompt and a ChangeCityRefreshHome event all reload through the same three calls:
 * getCategoryVersion, the presenter's getActBanner and getBillDataIsNetAvaliable. The presenter
 * requests are matched by the HomeView callbacks below, which fill the adapters. The mPage cursor
 * and the mIsRefreshing flag decide whether a list response replaces or extends the list. A map
 * view supplies a located city, which is offered as a switch when it differs from the selected
 * one, and chosen cities are kept in a short history saved through AppConfig.
 */
package com.brivodor.brivodor.ui_page.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.CategoryVersionBean;
import com.brivodor.brivodor.bean.ChangeCityRefresh;
import com.brivodor.brivodor.bean.ChangeCityRefreshHome;
import com.brivodor.brivodor.bean.DataBean;
import com.brivodor.brivodor.bean.DefualtCity;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.listener.view.home.HomeView;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.presenter.home.HomePresenter;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.home.city.City;
import com.brivodor.brivodor.ui_page.home.city.CitySelecterActivity;
import com.brivodor.brivodor.ui_page.home.sort.SortCategoryActivity;
import com.brivodor.brivodor.ui_page.market.CategoryActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.recycle.SplitLayoutManager;
import com.brivodor.brivodor.widget.BannerImageAdapter;
import com.brivodor.brivodor.widget.LockableNestedScrollView;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.brivodor.brivodor.widget.adpter.HomeFirstLevelDataAdapter;
import com.brivodor.brivodor.widget.adpter.HomeGroupDisDataAdapter;
import com.brivodor.brivodor.widget.adpter.HomeHotDisDataAdapter;
import com.brivodor.brivodor.widget.adpter.HomeSecondLevelDataAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife, so the annotated fields are usable only after the base class has
 * inflated fragment_home and bound it. That is why all wiring happens in initData rather than in
 * field initializers.
 */
public class HomeFragment extends BaseMVPFragment<HomePresenter, HomeView> implements HomeView {
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    /**
     * Image lists for banner1 (main banner content) and banner2 (slave banner content).
     * getActBanner clears and refills both on every successful response, so the banner adapters
     * can keep these same list objects across refreshes.
     */
    private List<DataBean> banner1Images = new ArrayList<>();
    private List<DataBean> banner2Images = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter1;
    private BannerImageAdapter bannerImageAdapter2;
    /**
     * Last successful banner response. The click listeners read it at click time, so a tap always
     * indexes into the newest content, not the content present when the listener was attached.
     */
    private ActBannerBeanList actBannerBeanList;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.search_input)
    TextView searchInput;
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.hot_recommed_re)
    RecyclerView hot_recommed_re;
    /**
     * True until banner2 has been set up once with content. It is cleared only in banner2's
     * initial branch, so banner1 also takes its initial setup path again on later responses until
     * banner2 has received content.
     */
    private boolean isFirst2 = true;
    @BindView(R.id.Hot_item)
    RecyclerView first_recycle;
    @BindView(R.id.original_item)
    RecyclerView second_recycle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private List<HotStoreOrProdsList.StoreProListBean> mGropList = new ArrayList<>();
    private List<HomeHeadItem.FirstLevelBean> mFirstList = new ArrayList<>();
    private List<HomeHeadItem.SecodLevelBean> mSecondList = new ArrayList<>();
    /**
     * Spacing values, keyed by side, passed to RecyclerViewSpacesItemDecoration for the hot list.
     * Both top and bottom are 15.
     */
    private HashMap<String, Integer> stringIntegerHashMap2 = new HashMap<>();
    /**
     * Chooses how a list response is applied. true means a page-1 reload that replaces the list;
     * false means a load-more page that is appended. getBillDataIsNetAvaliable sets it to true and
     * the load-more listener sets it to false.
     */
    private boolean mIsRefreshing = true;

    private HomeGroupDisDataAdapter homeGroupDisDataAdapter;

    private HomeFirstLevelDataAdapter homeFirstLevelDataAdapter;
    private HomeSecondLevelDataAdapter homeSecondLevelDataAdapterr;
    /**
     * Backing list for the hot list. Its indices are what the item click listener uses to build
     * intents, and the ChangeCityRefresh handler clears it when the no-data state is shown.
     */
    private List<HotStoreOrProdsList.StoreProListBean> hotStoreOrProdsLists = new ArrayList<>();
    /**
     * Paging cursor. It is reset to 1 on reload and afterwards taken from the server's next value;
     * 0 stops load-more.
     */
    private int mPage = 1;
    private HomeHotDisDataAdapter homeHotDisDataAdapter;
    private boolean isFirst = false;
    private AMap mAmap;
    /**
     * Scratch state for saveCityHistory: isHad marks that the selected city was found in the
     * history, and index records where. Both are fields, so isHad is reset right after use to keep
     * it from leaking into the next call.
     */
    private boolean isHad = false;
    private int index;

    @BindView(R.id.no_city_data)
    RelativeLayout no_city_data;
    @BindView(R.id.select_arrow)
    ImageView select_arrow;
    @BindView(R.id.scan_btn)
    ImageView scanBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.your_location_layout)
    ConstraintLayout your_location_layout;
    @BindView(R.id.head_layout)
    ConstraintLayout headLayout;
    @BindView(R.id.your_location)
    TextView your_location;
    @BindView(R.id.change_locate)
    TextView change_locate;
    @BindView(R.id.scroll_layout)
    LockableNestedScrollView scroll_layout;
    @BindView(R.id.promote1_layout)
    FrameLayout promote1_layout;
    @BindView(R.id.promote2_layout)
    FrameLayout promote2_layout;


    /**
     * The base MVP fragment uses this to obtain mPresenter; it is called once per fragment
     * instance by the base class.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }


    /**
     * Reloads the hot list from page 1. When offline it makes no request: it ends any running
     * refresh or load-more animation and shows the no-network empty view in the hot list.
     */
    private void getBillDataIsNetAvaliable() {
        if (!TCUtils.isNetworkAvailable(CrossApp.get())) {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            homeHotDisDataAdapter.notifyDataSetChanged();
            homeHotDisDataAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.no_network,
                    "网络似乎断开了…"));
            return;
        }
        // Both must be set before the request, because the response handler reads mIsRefreshing to
        // replace rather than append, and load-more later continues from the cursor the response
        // returns.
        mIsRefreshing = true;
        mPage = 1;
        mPresenter.getHotStoreOrprodslist("", "", "", 0, "", mPage);
        // Scrolling back toward the top and clearing the no-more-data flag lets load-more run
        // again after an earlier last page had disabled it.
        if (scroll_layout != null) {
            scroll_layout.smoothScrollTo(0, -100);
            smart_refresh.setNoMoreData(false);
        }
    }

    /**
     * A full reload of banners and hot list, without the category grids; initData pairs it with
     * getCategoryVersion.
     */
    @Override
    public void ClickrefreshTab() {
        mPresenter.getActBanner(1, "");
        getBillDataIsNetAvaliable();
    }

    /**
     * Turns on the map's my-location layer so the map starts producing fixes. locate() later reads
     * the current fix with getMyLocation().
     */
    private void getLocation() {
        mAmap = map.getMap();
        mAmap.setMyLocationEnabled(true);// 启动显示定位蓝点
        mAmap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                if (!isFirst) {
                    isFirst = true;
                }
            }
        });
    }

    /**
     * Two seconds after the call, reads the map's current fix and records it as
     * CrossApp.locatedCity. If no fix exists yet (myLocation is null), nothing happens and no
     * retry is made.
     */
    private void locate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAmap != null) {
                    Inner_3dMap_location myLocation = (Inner_3dMap_location) mAmap.getMyLocation();
                    if (myLocation != null) {
                        City city = new City();
                        city.setCity(myLocation.getCity());
                        city.setCitycode(myLocation.getCityCode());
                        city.seteCityName("");
                        city.setLat(String.valueOf(myLocation.getLatitude()));
                        city.setLon(String.valueOf(myLocation.getLongitude()));
                        city.setProvince(myLocation.getProvince());
                        CrossApp.locatedCity = city;

                        // The comparison runs only when a city is already selected. If the fix has
                        // an empty city name, locate() is scheduled again, so the check repeats
                        // every two seconds until a named city arrives.
                        if (CrossApp.locatedCity != null && CrossApp.selectedCity != null) {
                            if (!TextUtils.isEmpty(CrossApp.locatedCity.getCity())) {
                                // Cities are compared by name. For example, located "A" and
                                // selected "B" show the prompt offering a switch to "A", which
                                // hides itself after 10 seconds. Equal names show nothing.
                                if (!CrossApp.locatedCity.getCity().equals(CrossApp.selectedCity.getCity())) {
                                    your_location_layout.setVisibility(View.VISIBLE);
                                    your_location.setText("定位显示您在" + CrossApp.locatedCity.getCity());
                                    change_locate.setText("切换到" + CrossApp.locatedCity.getCity());
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            your_location_layout.setVisibility(View.GONE);
                                        }
                                    }, 10000);
                                }
                            } else {
                                locate();
                            }
                        }
                    }

                }
            }
        }, 2000);
    }

    @Override
    protected void initData() {

        // The history must be loaded before saveCityHistory can run, because that method
        // dereferences the list; a missing stored history becomes an empty list.
        CrossApp.historyCities = (List<City>) AppConfig.get("selectedHistoriesCity", "historiesCity");
        if (CrossApp.historyCities == null) {
            CrossApp.historyCities = new ArrayList<City>();
        }

        // getLocation must come first so the my-location layer is already enabled when locate's
        // delayed task reads the fix.
        getLocation();
        locate();
        // Registration makes the two onEventBus handlers live. getHotStoreOrProdsList posts
        // ChangeCityRefresh to this same fragment, so the no-data switch depends on this call.
        EventBusUtil.register(this);


        homeHotDisDataAdapter = new HomeHotDisDataAdapter();
        stringIntegerHashMap2.put("top_decoration", 15);
        stringIntegerHashMap2.put("bottom_decoration", 15);
        // Two-column vertical staggered grid, so items of different heights pack into uneven
        // columns.
        hot_recommed_re.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hot_recommed_re.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap2));
        hot_recommed_re.setAdapter(homeHotDisDataAdapter);
        homeHotDisDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child view's id picks the destination. A goods tile opens the web
                // page for that product, and type 3 gets a different page URL from the other
                // types. A store tile opens the store web page. Both pass type, storeId and
                // product Id from hotStoreOrProdsLists at the same position.
                switch (view.getId()) {
                    case R.id.goods_parent:
                        Intent intent4 = new Intent(getActivity(), JsAgentWebActivity.class);
                        intent4.putExtra("type", String.valueOf(hotStoreOrProdsLists.get(position).getType()));
                        intent4.putExtra("storeId", hotStoreOrProdsLists.get(position).getStoreId());
                        intent4.putExtra("Id", hotStoreOrProdsLists.get(position).getProdId());
                        if (hotStoreOrProdsLists.get(position).getType() == 3) {
                            intent4.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/coupon/index");
                        } else {
                            intent4.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/a-set/index");
                        }
                        startActivity(intent4);
                        break;
                    case R.id.store_parent:
                        Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                        intent.putExtra("type", String.valueOf(hotStoreOrProdsLists.get(position).getType()));
                        intent.putExtra("storeId", hotStoreOrProdsLists.get(position).getStoreId());
                        intent.putExtra("Id", hotStoreOrProdsLists.get(position).getProdId());
                        intent.putExtra("url_key", "https://mapp.mall.example/appH5/");
                        startActivity(intent);
                        break;
                }
            }
        });


        smart_refresh.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        smart_refresh.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        //上拉加载
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                //加载更多
                if (mPage != 0) {
                    ((HomePresenter) mPresenter).getHotStoreOrprodslist("", "", "", 0, "", mPage);
                } else {
                    smart_refresh.setNoMoreData(true);
                }


            }
        });
        // Without a selected city the first load waits for getDefaultConf, which sets the city and
        // then runs the same loads. Otherwise the grids, banners and hot list load at once.
        if (CrossApp.selectedCity == null) {
            getDefaultConf();
        } else {
            city_name.setText(CrossApp.selectedCity.getCity());
            getCategoryVersion();
            ClickrefreshTab();
        }
        // Pull-to-refresh reloads categories, banners and the hot list page 1, the same three
        // loads used on a city change.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCategoryVersion();

                ((HomePresenter) mPresenter).getActBanner(1, "");//轮播图
                getBillDataIsNetAvaliable();

            }
        });

    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_home);
    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String s) {

    }


    @Override
    public void getHomeCategory(ResponseData<HomeHeadItem> responseData) {
        // Replaces both category lists with the server's first and second level items. The
        // adapters must already exist; setLocalOrNetCategory creates them before it asks the
        // presenter for this data.
        if (responseData.getCode() == 0) {

            mFirstList = responseData.getData().getFirstLevel();

            homeFirstLevelDataAdapter.setNewData(mFirstList);
            mSecondList = responseData.getData().getSecodLevel();
            homeSecondLevelDataAdapterr.setNewData(mSecondList);

        }
    }

    /**
     * The page cursor is taken from getNext() once the code is 0. The load-more listener treats
     * a value of 0 as "no further pages", so a response of 0 stops paging.
     */
    @Override
    public void getHotStoreOrProdsList(ResponseData<HotStoreOrProdsList> responseData) {

        // On a non-zero code the list is left as it is: the empty view is shown only if nothing is
        // loaded yet, and both spinners are stopped.
        if (responseData.getCode() == 0) {
            mPage = responseData.getData().getNext();
            // Reload path: finish the refresh animation and replace the list. A null list from the
            // server becomes an empty list, so the emptiness check below handles it.
            if (mIsRefreshing) {
                smart_refresh.finishRefresh();
                if (responseData.getData() != null) {
                    hotStoreOrProdsLists = responseData.getData().getList();
                    if (hotStoreOrProdsLists == null) {
                        hotStoreOrProdsLists = new ArrayList<>();
                    }
                }
                // An empty first page counts as "no data for this city". The posted
                // ChangeCityRefresh(true) reaches this fragment's own handler, which hides the
                // list and shows no_city_data. A non-empty page undoes that, re-enables
                // pull-to-refresh and requests the banners again.
                if (hotStoreOrProdsLists == null || hotStoreOrProdsLists.size() == 0) {
                    EventBus.getDefault().post(new ChangeCityRefresh(true));
                    homeHotDisDataAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
                } else {
                    no_city_data.setVisibility(View.GONE);
                    no_city_data.setClickable(false);
                    smart_refresh.setEnableRefresh(true);
                    EventBus.getDefault().post(new ChangeCityRefresh(false));
                    mPresenter.getActBanner(1, "");//轮播图
                    homeHotDisDataAdapter.setNewData(hotStoreOrProdsLists);
                }
            } else {
                // Load-more path: the new page's items are appended after the items already shown.
                smart_refresh.finishLoadMore();
                if (responseData.getData() != null) {
                    homeHotDisDataAdapter.addData(responseData.getData().getList());
                    homeHotDisDataAdapter.notifyDataSetChanged();
                }

            }
            homeHotDisDataAdapter.notifyDataSetChanged();
        } else {
            if (hotStoreOrProdsLists == null || hotStoreOrProdsLists.size() == 0) {
                homeHotDisDataAdapter.setEmptyView(getEmptyDataView(hot_recommed_re, R.mipmap.empty_view, "暂无数据"));
            }
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
        }
    }



    /**
     * Rebuilds both banners from one response. A banner with no images, a null payload or a
     * non-zero code hides its whole promote layout, so an empty banner never shows.
     */
    @Override
    public void getActBanner(ResponseData<ActBannerBeanList> responseData) {
        if (responseData.getCode() == 0) {
            banner1Images.clear();
            banner2Images.clear();
            actBannerBeanList = responseData.getData();
            if (actBannerBeanList != null) {
                // Each content entry contributes only its icon to the image list; the click target
                // is looked up again in actBannerBeanList by position when tapped.
                for (int i = 0; i < actBannerBeanList.getSlaveBanner().getContent().size(); i++) {
                    DataBean dataBean1 = new DataBean(actBannerBeanList.getSlaveBanner().getContent().get(i).getIcon(), null, 1);
                    banner2Images.add(dataBean1);
                }

                for (int i = 0; i < actBannerBeanList.getMainBanner().getContent().size(); i++) {
                    DataBean dataBean1 = new DataBean(actBannerBeanList.getMainBanner().getContent().get(i).getIcon(), null, 1);
                    banner1Images.add(dataBean1);
                }


                //bannar1：大屏
                if(banner1Images.size() == 0){
                    promote1_layout.setVisibility(View.GONE);
                }else{
                    // First setup attaches an adapter, the 5 dp corner rounding and a circle
                    // indicator. Later responses only swap the data into the existing banner.
                    if (isFirst2) {
                        //初始化
                        bannerImageAdapter1 = new BannerImageAdapter(banner1Images);
                        promote1_layout.setVisibility(View.VISIBLE);
                        banner1.setAdapter(new BannerImageAdapter(banner1Images))
                                .setBannerRound(BannerUtils.dp2px(5))
                                .setIndicator(new CircleIndicator(getActivity()));
                    } else {
                        //刷新
                        promote1_layout.setVisibility(View.VISIBLE);
                        if(bannerImageAdapter1 == null){
                            bannerImageAdapter1 = new BannerImageAdapter(banner1Images);
                        }  else{
                            bannerImageAdapter1.setDatas(banner1Images);
                            banner1.setDatas(banner1Images);
                        }
                    }
                    // Only banner1 gets an explicit 5000 ms loop time; banner2 keeps the library
                    // default.
                    banner1.setLoopTime(5000);
                    banner1.setOnBannerListener(new OnBannerListener() {
                        // Acts only when the tapped entry has a target_content, and only online;
                        // offline it shows a toast instead. target_type picks the web page: 2
                        // passes the content as storeId, 3 to 6 pass it as Id, and 6 also passes
                        // target_type.
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (!TextUtils.isEmpty(actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content())) {
                                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                                    Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                                    switch (actBannerBeanList.getMainBanner().getContent().get(position).getTarget_type()) {
                                        case 2:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/");
                                            intent.putExtra("storeId", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                            break;
                                        case 3:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/a-set/index");
                                            intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                            break;
                                        case 4:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/coupon/index");
                                            intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                            break;
                                        case 5:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/activity/index");
                                            intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                            break;
                                        case 6:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/ec-goods/goods-info");
                                            intent.putExtra("target_type", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_type());
                                            intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                            break;
                                    }
                                    // This call sits after the switch, so a target_type outside 2
                                    // to 6 still opens the web activity, with no url_key extra.
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast("网络似乎已断开了");
                                }
                            }

                        }
                    });
                    banner1.start();
                }



                //bannar2：小屏
                if (banner2Images.size() == 0) {
                    promote2_layout.setVisibility(View.GONE);
                } else {
                    // Same setup-or-refresh choice as banner1; isFirst2 is cleared here.
                    if (isFirst2) {
                        //初始化
                        bannerImageAdapter2 = new BannerImageAdapter(banner2Images);
                        isFirst2 = false;
                        promote2_layout.setVisibility(View.VISIBLE);
                        banner2.setAdapter(bannerImageAdapter2)
                                .setBannerRound(BannerUtils.dp2px(5))
                                .setIndicator(new CircleIndicator(getActivity()));
                    } else {
                        //刷新
                        promote2_layout.setVisibility(View.VISIBLE);
                        if(bannerImageAdapter2 == null){
                            bannerImageAdapter2 = new BannerImageAdapter(banner2Images);
                        } else{
                            bannerImageAdapter2.setDatas(banner2Images);
                            banner2.setDatas(banner2Images);
                        }
                    }

                    banner2.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (!TextUtils.isEmpty(actBannerBeanList.getSlaveBanner().getContent().get(position).getIcon())) {
                                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                                    Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                                    switch (actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_type()) {
                                        case 2:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/");
                                            intent.putExtra("storeId", actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_content());
                                            startActivity(intent);
                                            break;
                                        case 3:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/a-set/index");
                                            intent.putExtra("Id", actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_content());
                                            startActivity(intent);
                                            break;
                                        case 4:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/coupon/index");
                                            intent.putExtra("Id", actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_content());
                                            startActivity(intent);
                                            break;
                                        case 5:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/activity/index");
                                            intent.putExtra("Id", actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_content());
                                            startActivity(intent);
                                            break;
                                        case 6:
                                            intent.putExtra("url_key", "https://mapp.mall.example/appH5/#/pages/ec-goods/goods-info");
                                            intent.putExtra("target_type", actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_type());
                                            intent.putExtra("Id", actBannerBeanList.getSlaveBanner().getContent().get(position).getTarget_content());
                                            startActivity(intent);
                                            break;
                                    }
                                } else {
                                    ToastUtils.showToast("网络似乎已断开了");
                                }
                            }

                        }
                    });
                    banner2.start();
                }
            } else {
                promote1_layout.setVisibility(View.GONE);
                promote2_layout.setVisibility(View.GONE);
            }

        } else {
            promote1_layout.setVisibility(View.GONE);
            promote2_layout.setVisibility(View.GONE);
        }
    }



    @Override
    public void getActBannerError(String s) {


    }

    @Override
    public void getHomeDataError(String s) {


    }

    /**
     * Stops both animations so a failed list request doesn't leave a spinner running; the list and
     * cursor are left unchanged.
     */
    @Override
    public void getHotStoreOrProdsListError(String s) {
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }


    /**
     * One handler for the header controls. change_city and location_layout both open city
     * selection.
     */
    @OnClick({R.id.change_city, R.id.location_layout, R.id.search_input, R.id.scan_btn, R.id.change_locate, R.id.close_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_input:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.change_city:
            case R.id.location_layout:
                startActivity(new Intent(getActivity(), CitySelecterActivity.class));
                break;
            case R.id.close_remind:
                your_location_layout.setVisibility(View.GONE);
                break;
            // Adopts the located city as the selected one and reloads every section for it. The
            // reload and history save run only if a location was obtained, that is, if locatedCity
            // is not null.
            case R.id.change_locate:
                CrossApp.selectedCity = CrossApp.locatedCity;
                if (CrossApp.selectedCity != null) {
                    city_name.setText(CrossApp.selectedCity.getCity());
                    ToastUtils.showToastWithDIY("城市已切换为" + CrossApp.selectedCity.getCity());
                    getCategoryVersion();
                    mPresenter.getActBanner(1, "");//轮播图
                    getBillDataIsNetAvaliable();
                    your_location_layout.setVisibility(View.GONE);
                    //历史城市回显
                    saveCityHistory();
                }
                break;
            case R.id.scan_btn:
                ToastUtils.showToastWithDIY("服务未开放，敬请期待！");
                break;
        }
    }

    /**
     * Moves the selected city to the front if it is already in the history, matching by city name;
     * otherwise it appends it at the end. For example, [A, B, C] with B selected gives [B, A, C],
     * and with D selected gives [A, B, C, D]. If the name occurs twice, the last match is the one
     * moved.
     */
    private void saveCityHistory() {
        // Nothing is added once the list holds 7 or more cities. It can reach 7 because a 6-entry
        // list still gets one more. In that case only the selected city is written back,
        // unchanged. initData loads CrossApp.historyCities (an empty list when none is stored).
        if (CrossApp.historyCities.size() <= 6) {
            // The size-5 branch and the general branch apply the same move-or-append rule. The
            // general branch only adds an explicit case for an empty list, where the city is
            // simply appended.
            if (CrossApp.historyCities.size() == 5) {
                for (int i = 0; i < CrossApp.historyCities.size(); i++) {
                    if (CrossApp.historyCities.get(i).getCity().equals(CrossApp.selectedCity.getCity())) {
                        index = i;
                        isHad = true;
                    }
                }
                if (isHad) {
                    isHad = false;
                    CrossApp.historyCities.remove(index);
                    CrossApp.historyCities.add(0, CrossApp.selectedCity);
                } else {
                    CrossApp.historyCities.add(CrossApp.selectedCity);
                }


            } else {
                for (int i = 0; i < CrossApp.historyCities.size(); i++) {
                    if (CrossApp.historyCities.get(i).getCity().equals(CrossApp.selectedCity.getCity())) {
                        index = i;
                        isHad = true;
                    }
                }
                if (CrossApp.historyCities.size() > 0) {
                    if (isHad) {
                        isHad = false;
                        CrossApp.historyCities.remove(index);
                        CrossApp.historyCities.add(0, CrossApp.selectedCity);
                    } else {
                        CrossApp.historyCities.add(CrossApp.selectedCity);

                    }
                } else {
                    CrossApp.historyCities.add(CrossApp.selectedCity);
                }
            }
        }
        //保存选中城市和历史城市
        AppConfig.save("selectedCity", "hadselectedCity", CrossApp.selectedCity);
        AppConfig.save("selectedHistoriesCity", "historiesCity", CrossApp.historyCities);
    }

    /**
     * Reloads categories, banners and the hot list for the city already stored in
     * CrossApp.selectedCity. The event carries no city of its own, so the sender must set
     * selectedCity before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChangeCityRefreshHome changeCityRefresh) {
        city_name.setText(CrossApp.selectedCity.getCity());
        ToastUtils.showToastWithDIY("城市已切换为" + CrossApp.selectedCity.getCity());
        getCategoryVersion();
        mPresenter.getActBanner(1, "");//轮播图
        getBillDataIsNetAvaliable();
    }

    /**
     * Switches between the no-data panel and the list. Showing the panel clears the list and
     * disables pull-to-refresh, so from then on only a city change or a non-empty reload brings
     * the list back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChangeCityRefresh changeCityRefresh) {
        if (changeCityRefresh.isShow()) {
            smart_refresh.setEnableRefresh(false);

            hotStoreOrProdsLists.clear();
            homeHotDisDataAdapter.notifyDataSetChanged();
            hot_recommed_re.setVisibility(View.GONE);

            no_city_data.setVisibility(View.VISIBLE);
            no_city_data.setClickable(true);

        } else {
            smart_refresh.setEnableRefresh(true);
            hot_recommed_re.setVisibility(View.VISIBLE);
            no_city_data.setVisibility(View.GONE);
            no_city_data.setClickable(false);
        }
    }


    @Override
    public void checkNetCode(int code, String result) {

    }


    /**
     * Fetches the server's default city when none is selected. On success it becomes the selected
     * city, is persisted, sets hadselectedCity to 1, and triggers the same three loads as a city
     * change. On failure or a non-zero code nothing is set and nothing loads.
     */
    public void getDefaultConf() {
        Apis.getDefaultConf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<DefualtCity>>() {
                    @Override
                    public void _onNext(ResponseData<DefualtCity> homeConfigResult) {
                        if (homeConfigResult.getCode() == 0) {
                            City defaultCity = new City();
                            DefualtCity defualtCity = homeConfigResult.getData();

                            defaultCity.setCity(defualtCity.getDefault_city().getCity());
                            defaultCity.setCitycode(defualtCity.getDefault_city().getCitycode());
                            defaultCity.seteCityName(defualtCity.getDefault_city().getECityName());
                            defaultCity.setLat(String.valueOf(defualtCity.getDefault_city().getLat()));
                            defaultCity.setLon(String.valueOf(defualtCity.getDefault_city().getLon()));
                            defaultCity.setProvince(defualtCity.getDefault_city().getProvince());

                            CrossApp.selectedCity = defaultCity;
                            AppConfig.save("selectedCity", "hadselectedCity", CrossApp.selectedCity);
                            city_name.setText(CrossApp.selectedCity.getCity());
                            CrossApp.hadselectedCity = 1;
                            getCategoryVersion();
                            mPresenter.getActBanner(1, "");//轮播图
                            getBillDataIsNetAvaliable();
                        }

                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });

    }

    /**
     * The response body is not read. Any successful response selects the network category grids,
     * and any error selects the local placeholder grids.
     */
    public void getCategoryVersion() {
        Apis.getCategoryVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<CategoryVersionBean>>() {
                    @Override
                    public void _onNext(ResponseData<CategoryVersionBean> homeConfigResult) {
                        setLocalOrNetCategory(false);
                    }

                    @Override
                    public void _onError(String msg) {
                        setLocalOrNetCategory(true);
                    }
                });

    }


    /**
     * Rebuilds both category adapters on every call, so the click listeners and layout managers
     * are attached afresh each time. isLocal is inverted into the adapters' constructor flag.
     */
    private void setLocalOrNetCategory(boolean isLocal) {

        homeFirstLevelDataAdapter = new HomeFirstLevelDataAdapter(!isLocal);
        homeSecondLevelDataAdapterr = new HomeSecondLevelDataAdapter(!isLocal);
        homeFirstLevelDataAdapter.addChildClickViewIds(R.id.category_parent);
        homeFirstLevelDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra("tabName", (homeFirstLevelDataAdapter.getData().get(position)).getCategoryName());
                intent.putExtra("tabCode", (homeFirstLevelDataAdapter.getData().get(position)).getCategoryCode());
                intent.putExtra("tabType", (homeFirstLevelDataAdapter.getData().get(position)).getCategoryType());
                startActivity(intent);
            }
        });
        first_recycle.setLayoutManager(new SplitLayoutManager(0, 5));
        first_recycle.setAdapter(homeFirstLevelDataAdapter);

        second_recycle.setLayoutManager(new SplitLayoutManager(0, 5));
        second_recycle.setAdapter(homeSecondLevelDataAdapterr);
        homeSecondLevelDataAdapterr.addChildClickViewIds(R.id.category_parent);
        homeSecondLevelDataAdapterr.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped cell's label decides the target. The "更多" label opens the full
                // category sort screen; any other cell opens CategoryActivity with that item's
                // name, code and type.
                if (((TextView) view.findViewById(R.id.hot_item_name)).getText().equals("更多")) {
                    Intent intent = new Intent(getActivity(), SortCategoryActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CategoryActivity.class);
                    intent.putExtra("tabName", (homeSecondLevelDataAdapterr.getData().get(position)).getCategoryName());
                    intent.putExtra("tabCode", (homeSecondLevelDataAdapterr.getData().get(position)).getCategoryCode());
                    intent.putExtra("tabType", (homeSecondLevelDataAdapterr.getData().get(position)).getCategoryType());
                    startActivity(intent);
                }
            }
        });
        //请求网络
        if (!isLocal) {
            mPresenter.getHomeHotCategory();

        } else {
            mFirstList.clear();
            homeFirstLevelDataAdapter.setI(0);
            mFirstList.add(new HomeHeadItem.FirstLevelBean());
            mFirstList.add(new HomeHeadItem.FirstLevelBean());
            mFirstList.add(new HomeHeadItem.FirstLevelBean());
            mFirstList.add(new HomeHeadItem.FirstLevelBean());
            mFirstList.add(new HomeHeadItem.FirstLevelBean());
            homeFirstLevelDataAdapter.setNewData(mFirstList);


            mSecondList.clear();
            homeSecondLevelDataAdapterr.setI(0);
            mSecondList.add(new HomeHeadItem.SecodLevelBean());
            mSecondList.add(new HomeHeadItem.SecodLevelBean());
            mSecondList.add(new HomeHeadItem.SecodLevelBean());
            mSecondList.add(new HomeHeadItem.SecodLevelBean());
            mSecondList.add(new HomeHeadItem.SecodLevelBean());
            homeSecondLevelDataAdapterr.setNewData(mSecondList);

        }
    }


}
