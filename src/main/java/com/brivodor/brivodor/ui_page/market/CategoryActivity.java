/*
 * Shows one market category: a promotion banner, loaded through HomePresenter for a category code
 * taken from the launching intent, sits above a ViewPager that holds a single
 * CategoryDetailContentFragment. initEvent registers for EventBus and wires the pager, the app-bar
 * styling listener and pull-to-refresh, using the bound views. Banner results come back through
 * the HomeView callback getActBanner, which rebuilds the banner and sends taps to the web activity
 * according to each entry's target type. Pull-to-refresh reloads both the banner and the
 * fragment's data. A CloseIntecept event switches pull gestures on or off.
 */
package com.brivodor.brivodor.ui_page.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.DataBean;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.listener.view.home.HomeView;
import com.brivodor.brivodor.presenter.home.HomePresenter;
import com.brivodor.brivodor.ui_page.home.CategoryDetailContentFragment;
import com.brivodor.brivodor.ui_page.home.SearchActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.BannerImageAdapter;
import com.brivodor.brivodor.widget.LoadingDialog;
import com.brivodor.brivodor.widget.adpter.HomeGroupDisDataAdapter;
import com.brivodor.brivodor.widget.poptab.CloseIntecept;
import com.brivodor.brivodor.widget.poptab.RefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's HomeView and as the fragment's RefreshView; of the HomeView callbacks,
 * only the two banner ones do any work.
 */
public class CategoryActivity extends BaseMVPActivity<HomePresenter, HomeView> implements HomeView, RefreshView {


    @BindView(R.id.search_title)
    TextView search_title;


    @BindView(R.id.group_disc_layout)
    ConstraintLayout group_disc_layout;
    @BindView(R.id.group_buy_recommed)
    RecyclerView group_discount_re;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.vp_data)
    ViewPager mViewPager;

    @BindView(R.id.banner1)
    Banner banner1;

    private HomeGroupDisDataAdapter homeGroupDisDataAdapter;


    private List<HotStoreOrProdsList.StoreProListBean> mGropList = new ArrayList<>();

    private Handler handler = new Handler();

    @BindView(R.id.search_input)
    TextView searchInput;

    private LoadingDialog loadingDialog;
    private MyAdapter mMyAdapter;
    /**
     * Stays empty when the intent has no tabCode, and in that case it is sent as it is to the
     * presenter and to SearchActivity.
     */
    private String categoryCode = "";
    private HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
    private List<DataBean> banner1Images = new ArrayList<>();

    private ActBannerBeanList actBannerBeanList;
    /**
     * The refresh handler calls into this fragment, so it must be the instance the pager actually
     * shows.
     */
    private CategoryDetailContentFragment categoryDetailContentFragment;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Delivered on the main thread because it touches views: isClose true enables both refresh and
     * load-more, false disables both, which overrides the load-more setting made in initEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CloseIntecept closeIntecept) {
        if(closeIntecept.isClose()){
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
        }else{
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initEvent() {
        // Without this registration, onEventBus never receives CloseIntecept events.
        EventBusUtil.register(this);
        if (getIntent().getStringExtra("tabCode") != null) {
            // Keeps the first three characters of tabCode and appends "00", so "10512" becomes
            // "10500". tabCode needs at least three characters, or substring throws
            // StringIndexOutOfBoundsException.
            categoryCode = getIntent().getStringExtra("tabCode").substring(0, 3) + "00";
        }
        // The first banner load uses the derived code; the refresh handler repeats this same
        // request.
        mPresenter.getActBanner(2,categoryCode);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The activity is passed as the fragment's RefreshView, so the fragment can call refresh()
        // here to collapse the app bar. After the system recreates this screen, the page it
        // restored is kept, as the pager shows that one.
        if (categoryDetailContentFragment == null) {
            categoryDetailContentFragment = new CategoryDetailContentFragment(this);
        }
        // The fragment gets the raw intent extras, not the derived categoryCode; tabType defaults
        // to 1 when absent.
        Bundle bundle = new Bundle();
        bundle.putString("tabName", getIntent().getStringExtra("tabName"));
        bundle.putString("tabCode", getIntent().getStringExtra("tabCode"));
       bundle.putInt("tabType", getIntent().getIntExtra("tabType",1));
        categoryDetailContentFragment.setArguments(bundle);
        fragmentList.add(categoryDetailContentFragment);
        mMyAdapter = new MyAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mMyAdapter);
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        loadingDialog = new LoadingDialog(CategoryActivity.this);

        // Restyles the toolbar as the app bar scrolls, switching between a collapsed look and an
        // expanded look.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
                // Only runs when the banner or the group layout is visible; otherwise the styling
                // stays as it last was.
                if (banner1.getVisibility() == View.VISIBLE || group_disc_layout.getVisibility() == View.VISIBLE) {
                    Log.e("debugTag", "appbarHeight:" + appBarLayout.getHeight() + " getTotalScrollRange:" + appBarLayout.getTotalScrollRange() + " offSet:" + offSet);
                    // Counts as fully collapsed only at the end of the range: with a total range
                    // of 400, an offset of -400 gives the white toolbar and gray arrow, while -399
                    // keeps the expanded look.
                    if (Math.abs(offSet) >= appBarLayout.getTotalScrollRange()) {
                        //顶部栏已完全折叠
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        searchInput.setBackgroundResource(R.drawable.btn_round_22dp_fafafa);
                        iv_back.setImageResource(R.mipmap.arrow_left_gray);
                        search_title.setVisibility(View.GONE);
                    } else {
                        search_title.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundResource(R.mipmap.home_toolbar_bg);
                        searchInput.setBackgroundResource(R.drawable.btn_round_22dp_white);
                        iv_back.setImageResource(R.mipmap.arrow_left_white);
                    }
                }
            }
        });

        // Load-more starts disabled; only a CloseIntecept event with isClose true turns it on.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted 3000 ms later on the activity's Handler, so the spinner
                // shows for at least that long.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getActBanner(2,categoryCode);
                            // Asks the fragment to reload its own list alongside the banner.
                            categoryDetailContentFragment.getBillDataIsNetAvaliable();
                        }
                        // Ends the spinner straight after issuing the requests, without waiting
                        // for either response, and also when mPresenter is null.
                        smartRefresh.finishRefresh();
                    }
                }, 3000);
            }
        });

        smartRefresh.setEnableAutoLoadMore(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_detail_page;
    }




    @Override
    public void getHomeDataError(String i) {

    }

    @Override
    public void getHomeCategory(ResponseData<HomeHeadItem> responseData) {

    }

    @Override
    public void getHotStoreOrProdsListError(String msg) {

    }

    @Override
    public void getHotStoreOrProdsList(ResponseData<HotStoreOrProdsList> responseData) {

    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void getActBanner(ResponseData<ActBannerBeanList> responseData) {
        // Code 0 is treated as success; any other code hides the banner.
        if (responseData.getCode() == 0) {
            banner1.setVisibility(View.VISIBLE);

            // Cleared first so that a refresh replaces the images instead of appending duplicates.
            banner1Images.clear();

            actBannerBeanList = responseData.getData();

            for (int i = 0; i < actBannerBeanList.getMainBanner().getContent().size(); i++) {
                // Each DataBean carries only the entry's icon; the banner list and the content
                // list stay index-aligned, which the click handler relies on.
                DataBean dataBean = new DataBean(actBannerBeanList.getMainBanner().getContent().get(i).getIcon(), null, 1);
                banner1Images.add(dataBean);

            }

            // An empty main-banner list hides the banner instead of starting an empty carousel.
            if (banner1Images.size() == 0) {
                banner1.setVisibility(View.GONE);
            } else {
                // Round corners of 5 dp, a circle indicator and a 5000 ms loop; a new adapter is
                // set on every successful response.
                banner1.setAdapter(new BannerImageAdapter(banner1Images))
                        .setBannerRound(BannerUtils.dp2px(5))
                        .setIndicator(new CircleIndicator(this));
                banner1.setLoopTime(5000);
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Looks up the tapped entry by position in the latest response held in
                        // actBannerBeanList; entries with an empty target_content do nothing.
                        if (!TextUtils.isEmpty(actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content())) {


                            if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                                Intent intent = new Intent(CategoryActivity.this, JsAgentWebActivity.class);
                                // The target type chooses the page to load. Type 2 passes the
                                // content as "storeId", while types 3 to 6 pass it as "Id". Any
                                // other type starts JsAgentWebActivity with neither extra set.
                                switch(actBannerBeanList.getMainBanner().getContent().get(position).getTarget_type()){
                                    case 6:
                                        intent.putExtra("url_key","http://mapp.market.example/h5App/#/pages/ec-goods/goods-info");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 4:
                                        intent.putExtra("url_key","http://mapp.market.example/h5App/#/pages/coupon/index");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 3:
                                        intent.putExtra("url_key","http://mapp.market.example/h5App/#/pages/a-set/index");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 2:
                                        intent.putExtra("url_key","http://mapp.market.example/h5App/");
                                        intent.putExtra("storeId", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 5:
                                        intent.putExtra("url_key","http://mapp.market.example/h5App/#/pages/activity/index");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                }
                                startActivity(intent);
                            } else {
                                // With no network, a toast is shown and no activity is started.
                                ToastUtils.showToast("网络似乎已断开了");
                            }

                        }
                    }
                });
                banner1.start();

            }
        } else {
            banner1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActBannerError(String msg) {
        // A failed request hides the banner, the same as a non-zero response code.
        banner1.setVisibility(View.GONE);
    }

    @Override
    public void checkNetCode(int figCode, String msg) {

    }

    @OnClick({R.id.iv_back, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_layout:
                Intent intent = new Intent(CategoryActivity.this, SearchActivity.class);
                // Passes the derived category code, or an empty string when the intent had none.
                intent.putExtra("categoryCode", categoryCode);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The FragmentManager attaches the fragment it restored or added, and keeping that
        // instance ensures refresh calls go to the page on screen.
        if (fragment instanceof CategoryDetailContentFragment) {
            categoryDetailContentFragment = (CategoryDetailContentFragment) fragment;
        }
    }

    /**
     * Collapses the app bar with animation. The fragment calls this through the RefreshView it was
     * given, or as its host once the system has recreated it.
     */
    @Override
    public void refresh() {
        //收起顶部栏
        appbar.setExpanded(false,true);
    }

    /**
     * Wraps a fixed fragment list; here it holds one page, so getCount returns 1.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> arrayList;

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.arrayList = list;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet.
            return arrayList.get(i);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }
    }
}
