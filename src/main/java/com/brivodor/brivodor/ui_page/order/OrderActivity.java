/*
 * Screen that shows the user's orders as five swipeable tabs. Each tab is an OrderChildFragment
 * told its filter by an integer "status" argument from 0 to 4. The tabs are kept in the same order
 * as the adapter's titles. The tab to open first comes from the launching intent. While it is
 * registered on the event bus, an H5remindRefresh event makes every tab reload. The search field
 * opens SearchOrderActivity.
 */
package com.brivodor.brivodor.ui_page.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.eventbus.EventBusUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_order_status)
    XTabLayout mTabLayout;
    @BindView(R.id.vp_order_data)
    ViewPager mViewPager;


    /**
     * Index of the visible tab. It starts from the "mCurrentPage" intent extra and is then kept in
     * step with swipes by the page listener.
     */
    private int mCurrentPage = 0;
    private MyAdapter mMyAdapter;
    private OrderChildFragment allOrderFragment,canUseFragment,canAssessFragment,refundFragment,expiredFragment;

     /**
      * Serves the prebuilt fragment list to the ViewPager. The tab label at a given position comes
      * from mTitles, so the titles and the list must stay the same length and in the same order.
      */
     private class MyAdapter extends FragmentPagerAdapter {

        /**
         * Labels for positions 0 to 4, matching the status values 0 to 4 given to the fragments. A
         * sixth fragment without a sixth title would make getPageTitle throw
         * ArrayIndexOutOfBoundsException.
         */
        private  String[] mTitles = {"全部","待使用","待评价","退款/售后","已过期"};
        private ArrayList<Fragment> arrayList;

        public MyAdapter(FragmentManager supportFragmentManager, ArrayList<Fragment> arrayList) {
            super(supportFragmentManager);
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

    @Override
    protected int getLayoutId() {
        return R.layout.public_tab_viewpager;
    }

    @Override
    protected void initEvent() {
        // The default of 0 opens the first tab. A caller passing 2 opens the third tab, whose
        // fragment has status 2.
        mCurrentPage=getIntent().getIntExtra("mCurrentPage",0);
        ivBack.setVisibility(View.VISIBLE);
        EventBusUtil.register(this);
        ArrayList fragmentList = new ArrayList<>();

        // The "status" argument is the only thing that tells the five fragments apart. The field
        // for each fragment is kept so that onEventBus can refresh it.
        allOrderFragment = new OrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",0);
        allOrderFragment.setArguments(bundle);

        canUseFragment = new OrderChildFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("status",1);
        canUseFragment.setArguments(bundle1);

        canAssessFragment=new OrderChildFragment();
        Bundle bundle2=new Bundle();
        bundle2.putInt("status",2);
        canAssessFragment.setArguments(bundle2);

        refundFragment=new OrderChildFragment();
        Bundle bundle3=new Bundle();
        bundle3.putInt("status",3);
        refundFragment.setArguments(bundle3);

        expiredFragment=new OrderChildFragment();
        Bundle bundle4=new Bundle();
        bundle4.putInt("status",4);
        expiredFragment.setArguments(bundle4);



        fragmentList.add(allOrderFragment);
        fragmentList.add(canUseFragment);
        fragmentList.add(canAssessFragment);
        fragmentList.add(refundFragment);
        fragmentList.add(expiredFragment);

        mMyAdapter = new MyAdapter(getSupportFragmentManager(),fragmentList);
        mViewPager.setAdapter(mMyAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // With five pages, a limit of 5 keeps every other page alive. A fragment therefore stays
        // loaded after it is swiped away.
        mViewPager.setOffscreenPageLimit(5);
        // This runs after setAdapter, so the index refers to a page that already exists.
        mViewPager.setCurrentItem(mCurrentPage);


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    /**
     * Delivered on the main thread. Each null check skips a fragment that has not been created
     * yet, and every created tab is asked to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(H5remindRefresh refresh) {
        if (canUseFragment != null)
            canUseFragment.refresh();
        if (canAssessFragment != null)
            canAssessFragment.refresh();
        if (refundFragment != null)
            refundFragment.refresh();
        if (expiredFragment != null)
            expiredFragment.refresh();
        if (allOrderFragment != null)
            allOrderFragment.refresh();
    }

    /**
     * Binds the annotated views and click handlers once the base class has run its onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen. The search field opens the order search screen instead of accepting
     * input here.
     */
    @OnClick({R.id.iv_back, R.id.search_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_input:
                startActivity(new Intent(this, SearchOrderActivity.class));
                break;
        }
    }



}
