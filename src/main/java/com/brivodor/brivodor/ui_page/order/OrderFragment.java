/*
 * Hosts five order lists as pages of a tabbed ViewPager. Each page is an OrderChildFragment told
 * which status to show through its "status" argument, 0 to 4. initData builds the pages, wires the
 * tabs to the pager and registers for EventBus. After that, a posted H5remindRefresh or a call to
 * ClickrefreshTab makes every page reload.
 */
package com.brivodor.brivodor.ui_page.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.eventbus.EventBusUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.tab_order_status)
    XTabLayout mTabLayout;
    @BindView(R.id.vp_order_data)
    ViewPager  mViewPager;

    private MyAdapter mMyAdapter;
    private int       mCurrentPage;

    /**
     * Kept as fields, not only in the pager's list, so that onEventBus can refresh each page
     * directly.
     */
    private OrderChildFragment allOrderFragment;
    private OrderChildFragment refundFragment;
    private OrderChildFragment expiredFragment;
    private OrderChildFragment canUseFragment;
    private OrderChildFragment canAssessFragment;

    @Override
    protected void initData() {
        //注册EventBus
        EventBusUtil.register(this);

        // Pages are added in status order 0, 1, 2, 3, 4, which is also their tab position. A
        // page's status, its list index and its title therefore share one number.
        ArrayList<Fragment> arrayList = new ArrayList<Fragment>();
        allOrderFragment = new OrderChildFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("status", 0);
        allOrderFragment.setArguments(bundle1);
        canUseFragment = new OrderChildFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", 1);
        canUseFragment.setArguments(bundle2);
        canAssessFragment = new OrderChildFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("status", 2);
        canAssessFragment.setArguments(bundle5);
        refundFragment = new OrderChildFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("status", 3);
        refundFragment.setArguments(bundle3);
        expiredFragment = new OrderChildFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("status", 4);
        expiredFragment.setArguments(bundle4);

        arrayList.add(allOrderFragment);
        arrayList.add(canUseFragment);
        arrayList.add(canAssessFragment);
        arrayList.add(refundFragment);
        arrayList.add(expiredFragment);
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // host activity.
        mMyAdapter = new MyAdapter(getChildFragmentManager(), arrayList);
        mViewPager.setAdapter(mMyAdapter);

        // Tab labels come from MyAdapter.getPageTitle, one per page position.
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 with five pages keeps every page alive once the pager lays out. Switching
        // tabs then never destroys a page that onEventBus later refreshes.
        mViewPager.setOffscreenPageLimit(5);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mCurrentPage = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public void ClickrefreshTab() {
        // Calls the handler directly instead of posting. Only this fragment reacts, on the
        // caller's thread, and the handler never reads the event's value.
        onEventBus(new H5remindRefresh(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(H5remindRefresh remindBean) {
        if (canUseFragment != null) {
            canUseFragment.refresh();
        }
        if (canAssessFragment != null) {
            canAssessFragment.refresh();
        }
        if (refundFragment != null) {
            refundFragment.refresh();
        }
        if (expiredFragment != null) {
            expiredFragment.refresh();
        }
        if (allOrderFragment != null) {
            allOrderFragment.refresh();
        }

    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.public_tab_viewpager);
    }

    @OnClick(R.id.iv_open_gift_top_bar)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchOrderActivity.class));
    }

    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by page position, so their order must follow the order in which
         * initData adds pages. getPageTitle throws ArrayIndexOutOfBoundsException if the list ever
         * holds more pages than this array has titles.
         */
        private String[]                   mTitles   = {"全部", "待使用", "待评价", "退款/售后", "已过期"};
        private ArrayList<Fragment> arrayList;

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
