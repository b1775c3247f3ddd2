/*
 * Builds the nearby screen: three category pages in a tabbed pager under a collapsible header that
 * holds an image carousel. initData reads category names from a bundled JSON asset, creates the
 * three child pages with their tab index, name and category code, and wires the pager, tabs and
 * app bar listeners. The presenter's getActBanner request fills the carousel through the
 * getActBanner callback. City-change events, tab reclicks and pull-to-refresh each request it
 * again, and the first two also refresh or blank every child page. mCurrentPage tracks the visible
 * page so closePop reaches the right child.
 */
package com.brivodor.brivodor.ui_page.nearby;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.ChangeCityRefresh;
import com.brivodor.brivodor.bean.DataBean;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.listener.view.home.HomeView;
import com.brivodor.brivodor.presenter.home.HomePresenter;
import com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean.SortBean;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.BannerImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFragment extends BaseMVPFragment<HomePresenter, HomeView> implements HomeView, RefreshPullView {
    @BindView(R.id.tab_category)
    XTabLayout mTabLayout;
    @BindView(R.id.vp_data)
    ViewPager mViewPager;

    @BindView(R.id.head_layout)
    ConstraintLayout headLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner1)
    Banner banner1;
    /**
     * Holds the fixed list of three pages built in initData.
     */
    private MyAdapter mMyAdapter;
    private SortBean mSortBean;
    /**
     * Carousel items, rebuilt from each successful banner response and cleared first so items from
     * an earlier response never remain.
     */
    private List<DataBean> banner1Images = new ArrayList<>();
    /**
     * Latest banner response. The click listener reads targets from it by the same position used
     * to build banner1Images, so the two lists stay in step.
     */
    private ActBannerBeanList actBannerBeanList;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Reads a whole asset into a String with the platform default charset, sizing the buffer from
     * available(). On IOException it logs the error and returns the empty result.
     */
    private String getAssetsData(String path) {
        String result = "";
        try {
            //获取assets资源管理器
            AssetManager am = getActivity().getAssets();
            //通过管理器打开文件并读取
            InputStream inputStream = am.open(path);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());

        }
        return result;
    }

    /**
     * First-level category names in asset order. Entries 0 to 2 become the tab names of the three
     * pages.
     */
    private List<String> filter3 = new ArrayList<>();

    private CategoryContentFragment categoryContentFragment1;
    private CategoryContentFragment categoryContentFragment2;
    private CategoryContentFragment categoryContentFragment3;

    /**
     * Handles a city change on the main thread. isShow true puts every page into its no-city state
     * and false reloads them; both also reload the carousel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChangeCityRefresh busOne) {
        //城市更换刷新
        if (busOne.isShow()){
            showNoData();
        }else {
            refreshItem();
        }
    }

    /**
     * Assumes initData has already created all three pages, because the fields are used without
     * null checks.
     */
    private void refreshItem() {
        mPresenter.getActBanner(3, "");
        categoryContentFragment1.refreshDate();
        categoryContentFragment2.refreshDate();
        categoryContentFragment3.refreshDate();
    }
    private void showNoData(){
        mPresenter.getActBanner(3, "");
        categoryContentFragment1.showNoCity();
        categoryContentFragment2.showNoCity();
        categoryContentFragment3.showNoCity();
    }

    /**
     * Called when the tab is clicked again: reloads the carousel and every page, then expands the
     * app bar with animation so the carousel is visible.
     */
    @Override
    public void ClickrefreshTab() {
        refreshItem();
        appbar.setExpanded(true, true);
    }

    @Override
    protected void initData() {
        EventBusUtil.register(this);
        // The asset must list at least three categories, because filter3.get(0), get(1) and get(2)
        // are read below.
        String content = getAssetsData("categorySort.json");
        Gson gson = new Gson();
        mSortBean = gson.fromJson(content, SortBean.class);
        List<SortBean.CategoryOneArrayBean> CategoryOneArray = mSortBean.getCategoryOneArray();
        for (int i = 0; i < CategoryOneArray.size(); i++) {
            filter3.add(CategoryOneArray.get(i).getName());
        }

        ArrayList<Fragment> arrayList = new ArrayList<>();
        // Each page gets this fragment as its RefreshPullView, plus its tab index, its tab name
        // and a fixed category code.
        categoryContentFragment1 = new CategoryContentFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("tab", "0");
        bundle.putString("tabName", filter3.get(0));
        bundle.putString("categoryCode", "A0100");
        categoryContentFragment1.setArguments(bundle);
        categoryContentFragment2 = new CategoryContentFragment(this);
        Bundle bundle2 = new Bundle();
        bundle2.putString("tab", "1");
        bundle2.putString("tabName", filter3.get(1));
        bundle2.putString("categoryCode", "A0200");
        categoryContentFragment2.setArguments(bundle2);
        categoryContentFragment3 = new CategoryContentFragment(this);
        Bundle bundle3 = new Bundle();
        bundle3.putString("tab", "2");
        bundle3.putString("tabName", filter3.get(2));
        bundle3.putString("categoryCode", "A0400");
        categoryContentFragment3.setArguments(bundle3);
        arrayList.add(categoryContentFragment1);
        arrayList.add(categoryContentFragment2);
        arrayList.add(categoryContentFragment3);

        // The child fragment manager ties the pages' lifecycle to this fragment.
        mMyAdapter = new MyAdapter(getChildFragmentManager(), arrayList);
        mViewPager.setAdapter(mMyAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 is more than the three pages, so all stay created, and refreshItem and
        // showNoData can reach each one.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // closePop runs before mCurrentPage is updated, so it closes the popup of the page
                // being left. For example, swiping from 0 to 1 closes page 0's popup.
                closePop();
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
                Log.e("tester", "appbarHeight:" + appBarLayout.getHeight() + " getTotalScrollRange:" + appBarLayout.getTotalScrollRange() + " offSet:" + offSet);
                // offSet is 0 when the bar is fully expanded and grows negative as it collapses.
                // With a range of 300, -300 gives the white toolbar and -120 keeps the image
                // background.
                if (Math.abs(offSet) >= appBarLayout.getTotalScrollRange()) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    toolbar.setBackgroundResource(R.mipmap.home_toolbar_bg);
                }
            }
        });

    }

    /**
     * Index of the selected page. It starts at 0, which matches the pager's first page.
     */
    private int mCurrentPage;

    /**
     * Indices outside 0 to 2 do nothing. The null checks let this run before initData has created
     * the pages.
     */
    public void closePop() {
        switch (mCurrentPage) {
            case 0:
                if (categoryContentFragment1 != null) {
                    categoryContentFragment1.closePop();
                }
                break;
            case 1:
                if (categoryContentFragment2 != null) {
                    categoryContentFragment2.closePop();
                }
                break;
            case 2:
                if (categoryContentFragment3 != null) {
                    categoryContentFragment3.closePop();
                }
                break;
        }
    }

    @Override
    protected View loadViewLayout(Bundle bundle) {
        return getLayoutById(R.layout.fragment_nearby);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int code, String message) {

    }

    @Override
    public void getHomeCategory(ResponseData<HomeHeadItem> data) {

    }

    @Override
    public void getHomeDataError(String error) {

    }

    @Override
    public void getHotStoreOrProdsList(ResponseData<HotStoreOrProdsList> data) {

    }

    @Override
    public void getHotStoreOrProdsListError(String error) {

    }

    /**
     * Code 0 counts as success; any other code hides the header.
     */
    @Override
    public void getActBanner(ResponseData<ActBannerBeanList> data) {
        if (data.getCode() == 0) {
            banner1Images.clear();
            actBannerBeanList = data.getData();
            // One carousel item per main-banner entry, built from its icon.
            for (int i = 0; i < actBannerBeanList.getMainBanner().getContent().size(); i++) {
                DataBean dataBean = new DataBean(actBannerBeanList.getMainBanner().getContent().get(i).getIcon(), null, 1);
                banner1Images.add(dataBean);
            }
            // An empty list hides the header rather than showing an empty carousel.
            if (banner1Images.size() == 0) {
                headLayout.setVisibility(View.GONE);
            } else {
                headLayout.setVisibility(View.VISIBLE);
                // The adapter, indicator, loop time and click listener are set again on every
                // successful response, and then start() runs.
                banner1.setAdapter(new BannerImageAdapter(banner1Images)).setBannerRound(BannerUtils.dp2px(5)).setIndicator(new CircleIndicator(getActivity()));
                banner1.setLoopTime(5000);
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                        // position indexes the stored response in the order the items were built.
                        // An entry with empty target content ignores the click.
                        if (!TextUtils.isEmpty(actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content())) {
                            // Without a network connection a toast is shown instead of opening the
                            // web page.
                            if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                                Intent intent = new Intent(getActivity(), JsAgentWebActivity.class);
                                // target_type picks the web page to open. Type 2 passes storeId,
                                // types 3 to 5 pass Id, and type 6 also passes the type itself.
                                switch (actBannerBeanList.getMainBanner().getContent().get(position).getTarget_type()) {
                                    case 2:
                                        intent.putExtra("url_key", "http://mapp.shop.example/appH5/");
                                        intent.putExtra("storeId", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 3:
                                        intent.putExtra("url_key", "http://mapp.shop.example/appH5/#/pages/a-set/index");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 4:
                                        intent.putExtra("url_key", "http://mapp.shop.example/appH5/#/pages/coupon/index");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 5:
                                        intent.putExtra("url_key", "http://mapp.shop.example/appH5/#/pages/activity/index");
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                    case 6:
                                        intent.putExtra("url_key", "http://mapp.shop.example/appH5/#/pages/ec-goods/goods-info");
                                        intent.putExtra("target_type", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_type());
                                        intent.putExtra("Id", actBannerBeanList.getMainBanner().getContent().get(position).getTarget_content());
                                        break;
                                }
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("网络似乎已断开了");
                            }
                        }
                    }
                });
                banner1.start();
            }
        } else {
            headLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActBannerError(String error) {

    }

    /**
     * RefreshPullView callback that collapses the header with animation.
     */
    @Override
    public void refresh() {
        appbar.setExpanded(false, true);
    }

    /**
     * Reloads the carousel only once a city is selected; with none, the request is skipped.
     */
    @Override
    public void pullRefresh() {
        if (CrossApp.selectedCity != null) {
            mPresenter.getActBanner(3, "");
        }
    }

    /**
     * Serves the prebuilt pages, so getItem returns the same instance on every call.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> arrayList;
        /**
         * Titles are looked up by position, so the page list must not grow past three entries.
         */
        private String[] mTitles = {"吃特色", "玩特色", "特色景点"};

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> arrayList) {
            super(fm);
            this.arrayList = arrayList;
        }

        @Override
        public Fragment getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
