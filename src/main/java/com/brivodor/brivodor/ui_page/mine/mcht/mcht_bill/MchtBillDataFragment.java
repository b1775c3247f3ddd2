/*
 * Shows a store's bills on two swipeable pages, titled "收款账单" and "退款账单", each a
 * MchtBillCollectFragment created with billType 1 or 2, under a title bar that works as a store
 * picker. Tapping the title asks RefreshStoreOrDevices for the store list. The fragment passes
 * itself in as the RefreshStoreUiInterface, and refreshStoreUi opens the picker. Picking a store
 * sends its id to both pages, puts its name in the title and keeps its index in postion.
 * ClickrefreshTab sends that saved id to both pages again, or an empty string when there are no
 * stores.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;

import java.util.ArrayList;

/**
 * 收款账单 类
 */
public class MchtBillDataFragment extends BaseFragment implements RefreshStoreOrDevices.RefreshStoreUiInterface {


    /**
     * The ViewBinding class fills these fields. They stay null until binding runs and are set back
     * to null by unbind.
     */
    @BindView(R.id.vp_time_data)
    ViewPager mViewPager;

    @BindView(R.id.tab_bill_status)
    XTabLayout mTabLayout;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.show_icon)
    ImageView showIcon;

    @BindView(R.id.view_line)
    View viewLine;


    private MyAdapter mMyAdapter;
    /**
     * Index of the page last selected, written by the page-change listener in initData.
     */
    private int mCurrentPage;
    /**
     * These point at the billType 1 and billType 2 pages. MyAdapter.instantiateItem reassigns
     * them, so a store change reaches the instances the FragmentManager really shows.
     */
    private MchtBillCollectFragment mchtFragment;
    private MchtBillCollectFragment proxyFragment;


    private RefreshStoreOrDevices refreshStoreOrDevices;


    /**
     * Shows the picker whose options initNoLinkOptionsPicker took from CrossApp.mStoreNameList, so
     * the picker must already be built.
     */
    @Override
    public void refreshStoreUi() {
        //刷新 头部门店状态
        pvNoLinkOptions.show();
    }


    private OptionsPickerView pvNoLinkOptions;
    /**
     * Index of the last confirmed store, used on both CrossApp.mStoreBeanList and
     * CrossApp.mStoreNameList. It starts at 0.
     */
    private int postion;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.layout_public_tab_viewpager);
    }

    @Override
    protected void initData() {

        // Must exist before onViewClicked can run, because the title click calls getStoreList on
        // it.
        refreshStoreOrDevices = new RefreshStoreOrDevices(this);

        tvTitleCenter.setVisibility(View.VISIBLE);
        showIcon.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("全部门店");

        // Built here, before any click, because refreshStoreUi calls show() on this picker.
        initNoLinkOptionsPicker();


        final ArrayList<Fragment> arrayList = new ArrayList<>();

        mchtFragment = new MchtBillCollectFragment();
        Bundle mchtBundle = new Bundle();
        // The "billType" argument is the only difference between the two pages: 1 here and 2
        // below.
        mchtBundle.putInt("billType", 1);
        mchtFragment.setArguments(mchtBundle);

        proxyFragment = new MchtBillCollectFragment();
        Bundle proxyBundle = new Bundle();
        proxyBundle.putInt("billType", 2);
        proxyFragment.setArguments(proxyBundle);


        arrayList.add(mchtFragment);
        arrayList.add(proxyFragment);

        mMyAdapter = new MyAdapter(getChildFragmentManager(), arrayList);
        mViewPager.setAdapter(mMyAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both fragments alive, so each one can take a
        // store change even when it is off screen.
        mViewPager.setOffscreenPageLimit(2);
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


    private void initNoLinkOptionsPicker() {//条件选择器初始化，不联动

        // options1 is used as an index into both CrossApp lists. For example, options1 = 2 sends
        // mStoreBeanList.get(2).getId() to both pages, sets the title to mStoreNameList.get(2) and
        // stores 2 in postion.
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                /**********修改头部title******/
                mchtFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(options1).getId());
                proxyFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(options1).getId());
                tvTitleCenter.setText(CrossApp.mStoreNameList.get(options1));
                postion=options1;
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择门店")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme_sun9))
                .build();

        // The options are the store names. Their order has to match mStoreBeanList, because a
        // picked index is read from both lists.
        pvNoLinkOptions.setPicker(CrossApp.mStoreNameList);//不联动的多级选项
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // When the picker closes, the first wheel goes back to the last confirmed store. A
                // scroll the user did not confirm does not show the next time it opens.
                pvNoLinkOptions.setSelectOptions(postion,1,1);
            }
        });
        // The first wheel starts on index 0, the same as the default postion.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }


    /**
     * center_layout starts the store-list fetch that leads to the picker. iv_back closes the host
     * activity.
     */
    @OnClick({R.id.center_layout, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_layout:
                //切换门店
                refreshStoreOrDevices.getStoreList(getActivity());
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves the two pages from the given list and takes page titles from mTitles by position.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private String[] mTitles = {"收款账单", "退款账单"};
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
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass can hand back a fragment the FragmentManager already holds, not the
            // one in arrayList. This override writes that instance back into the list and into
            // mchtFragment or proxyFragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            arrayList.set(position, fragment);
            // Position 0 is the billType 1 page and every other position the billType 2 page,
            // which matches the order of the adds in initData.
            if (position == 0) {
                mchtFragment = (MchtBillCollectFragment) fragment;
            } else {
                proxyFragment = (MchtBillCollectFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles has two entries, so only positions 0 and 1 are valid, which matches the two
            // fragments.
            return mTitles[position];
        }
    }


    /**
     * Does nothing until both page references are set. Otherwise it sends the id at postion, which
     * assumes postion is still a valid index into the current mStoreBeanList. An empty list sends
     * "" to both pages.
     */
    @Override
    public void ClickrefreshTab() {
        if (CrossApp.mStoreBeanList.size() != 0) {
            if (mchtFragment != null && proxyFragment != null) {
                //通知 商户账单 和代理商账单 同步门店选择状态
                mchtFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(postion).getId());
                proxyFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(postion).getId());
            }
        } else {
            if (mchtFragment != null && proxyFragment != null) {
                //通知 商户账单 和代理商账单 同步门店选择状态
                mchtFragment.getChagneStoreBillData("");
                proxyFragment.getChagneStoreBillData("");
            }
        }

    }

}
