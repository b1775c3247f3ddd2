/*
 * Hosts two tab pages in a ViewPager with a linked tab strip: the income record list and the
 * exchange record list. initData creates both fragments with empty argument bundles and hands them
 * to MyAdapter. MyAdapter serves them by position and takes each tab title from mTitles at the
 * same index. The back icon ends the activity.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.os.Bundle;
import android.widget.TextView;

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

import java.util.ArrayList;

public class MoneyPackageRecordActivity extends BaseActivity {

    @BindView(R.id.tab_bill_status)
    XTabLayout mTabLayout;
    @BindView(R.id.vp_time_data)
    ViewPager mViewPager;
    private IncomeRecordFragment incomeRecordFragment;
    private ApplyCashRecordFragment applyCashRecordFragment;
    private MyAdapter mMyAdapter;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate, so the bound view fields are set only once
        // the base class's onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_package_record;
    }

    @Override
    protected void initData() {

        tvTitleCenter.setText("惠特值记录");

        ArrayList<Fragment> arrayList = new ArrayList<>();
        incomeRecordFragment = new IncomeRecordFragment();
        // An empty Bundle gives IncomeRecordFragment non-null arguments, so its getInt("type")
        // yields 0.
        Bundle bundle = new Bundle();
        incomeRecordFragment.setArguments(bundle);

        applyCashRecordFragment = new ApplyCashRecordFragment();
        Bundle bundle1 = new Bundle();
        applyCashRecordFragment.setArguments(bundle1);

        // The order of adding decides the page position and so the title matched from mTitles:
        // income first, exchange second.
        arrayList.add(incomeRecordFragment);
        arrayList.add(applyCashRecordFragment);
        mMyAdapter = new MyAdapter(getSupportFragmentManager(), arrayList);
        mViewPager.setAdapter(mMyAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages and a limit of 2, each fragment stays attached once created. The
        // income list loaded on the first page survives switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        // All three callbacks are empty, so page changes trigger nothing beyond the tab strip's
        // own sync.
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

    }

    @Override
    protected void initEvent() {

    }


    /**
     * Serves a fixed list of fragments by position.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> arrayList;
        /**
         * getPageTitle indexes this array by position, so its length must match the fragment list.
         * A third fragment would make getPageTitle(2) throw ArrayIndexOutOfBoundsException.
         */
        private String[] mTitles = {"到账明细", "兑换明细"};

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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
