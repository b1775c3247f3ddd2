/*
 * Shows the team screen as two tabs, each a MyTeamFragment that differs only by its "type"
 * argument: 1 for the user team and 2 for the merchant team. initEvent builds both fragments,
 * gives them to a FragmentPagerAdapter and links the tab strip to the pager. The tab strip takes
 * its labels from the adapter's titles. The back button finishes the activity.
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

public class MyTeamPromoteActivity extends BaseActivity {

    @BindView(R.id.vp_time_data)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    private MyAdapter mMyAdapter;
    @BindView(R.id.tab_bill_status)
    XTabLayout mTabLayout;
    /**
     * Both fragments are kept as fields; the pager reaches them only through the adapter's list.
     */
    private MyTeamFragment userTeam;
    private MyTeamFragment groupTeam;


    @Override
    protected void initEvent() {
        tvTitleCenter.setText("我的团队");
        ArrayList<Fragment> list = new ArrayList<>();
        mTabLayout.setSelectedTabIndicatorColor(getResources()
                .getColor(R.color.color_theme));
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        userTeam = new MyTeamFragment();
        // Arguments are set before the fragment is attached, so its initData can read "type".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        userTeam.setArguments(bundle);
        groupTeam = new MyTeamFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        groupTeam.setArguments(bundle1);
        // List order decides tab order and must match mTitles: index 0 is the user team, index 1
        // the merchant team.
        list.add(userTeam);
        list.add(groupTeam);
        mMyAdapter = new MyAdapter(
                getSupportFragmentManager(), list);
        mViewPager.setAdapter(mMyAdapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the adapter's count
        // and page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, this keeps both fragments alive, so switching tabs doesn't reload
        // their lists.
        mViewPager.setOffscreenPageLimit(2);//当前页的左右各两页进行缓存
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and the back-button click through
        // MyTeamPromoteActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myteam_tab_viewpager;
    }

    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by position, so adding a page without adding a title here would make
         * getPageTitle throw.
         */
        private String[] mTitles = {"用户团队", "商户团队"};
        private ArrayList<Fragment> arrayList;

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            arrayList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from mTitles.
            return arrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
