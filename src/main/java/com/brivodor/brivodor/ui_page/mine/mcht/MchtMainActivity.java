/*
 * Hosts four merchant screens in a ViewPager driven by a bottom bar, and a single-level picker for
 * choosing a store. initData builds the picker, sets the title, creates the four fragments into
 * mFragmentList, requests runtime permissions and then wires the pager and bottom bar. MyAdapter
 * serves the same fragment instances that the activity keeps in fields, so the activity can call
 * ClickrefreshTab on them directly. Two bottom-bar selections within 200 ms refresh the fragment
 * at the previous position. Choosing a store updates the title and refreshes the home fragment.
 */
package com.brivodor.brivodor.ui_page.mine.mcht;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill.MchtBillDataFragment;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation.MchtBillReconciliationFragment;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_home.MchtHomeFragment;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind.MchtMindFragment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class MchtMainActivity extends BaseActivity {
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    @BindView(R.id.viewpager_home)
    ViewPager viewpagerHome;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Filled by createFragment in the order home, bill data, bill reconciliation, mine. MyAdapter
     * reads it by position, so this order is the tab order.
     */
    private List<Fragment> mFragmentList;
    private MchtHomeFragment mMchtHomeFragment;
    private MchtBillDataFragment mchtBillDataFragment;
    private MchtBillReconciliationFragment mchtBillReconciliationFragment;
    private MchtMindFragment mMineFragment;

    /**
     * Window in milliseconds within which two bottom-bar selections count as a double tap.
     */
    private static final long DOUBLE_TIME = 200;

    /**
     * Static, so the last selection time is shared by every instance of this activity and outlives
     * any single one.
     */
    private static long lastClickTime;
    public int index = 0;

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter installFilter = new IntentFilter();
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        installFilter.addDataScheme("package");
    }

    @Override
    protected void initData() {
        // The picker is built first. Its select listener uses mMchtHomeFragment, but that listener
        // only runs on a later user choice, after createFragment has set the field.
        initNoLinkOptionsPicker();
        tvTitleCenter.setText("测试");
        tvTitleCenter.setVisibility(View.VISIBLE);
        // Must run before setAdapter below, since MyAdapter reads mFragmentList for its count and
        // its items.
        createFragment();


        requestPermissions2();

        // With four pages, a limit of 4 keeps every other page within range of the current one, so
        // switching tabs does not tear down any fragment.
        viewpagerHome.setOffscreenPageLimit(4);
        viewpagerHome.setAdapter(new MyAdapter(getSupportFragmentManager()));
        bbl.setViewPager(viewpagerHome);
        bbl.setSmoothScroll(true);
        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Example: selections at 1000 ms and 1150 ms are 150 apart, under 200, so the tab
                // at previousPosition is refreshed. At 1000 and 1250 the gap is 250 and nothing
                // happens. Position 3, or any other value, refreshes nothing.
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastClickTime) < DOUBLE_TIME) {
                    //双击，相当于执行子碎片的执行操作
                    switch (previousPosition) {
                        case 0:
                            mMchtHomeFragment.ClickrefreshTab();
                            break;
                        case 1:
                            mchtBillDataFragment.ClickrefreshTab();
                            break;
                        case 2:
                            mchtBillReconciliationFragment.ClickrefreshTab();
                            break;
                        case 3:
                            break;
                    }
                }
                // Updated on every selection, refreshed or not. Taps at 0, 150 and 300 ms
                // therefore refresh twice.
                lastClickTime = currentTime;
            }
        });
    }

    private OptionsPickerView pvNoLinkOptions;
    /**
     * Index of the last store confirmed in the picker; 0 until the user confirms one.
     */
    private int postion;

    private void initNoLinkOptionsPicker() {
        // Only options1 is used, since the picker is given a single list.
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvTitleCenter.setText(CrossApp.mStoreNameList.get(options1));
                // Remembered so that the dismiss listener can restore this choice.
                postion = options1;
                mMchtHomeFragment.ClickrefreshTab();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))//取消按钮文字颜色
                .setTitleText("选择门店")
                .setTitleSize(17)//标题文字大小
                .setSubmitColor(getResources().getColor(R.color.color_theme_sun9))//确定按钮文字颜色
                .build();
        // CrossApp.mStoreNameList is handed to the picker here, and the select listener indexes
        // that same list with options1 to set the title.
        pvNoLinkOptions.setPicker(CrossApp.mStoreNameList);//一级选择器
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Resets the first level to the last confirmed store, so a picker closed without
                // confirming shows that store when opened again.
                pvNoLinkOptions.setSelectOptions(postion, 1, 1);
            }
        });
        // Starts on the first store before any choice is made.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * When run, resets CrossApp.BackKeyCount to 0.
     */
    class MyTask extends TimerTask {

        @Override
        public void run() {
            CrossApp.BackKeyCount = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the center_layout click through
        // MchtMainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void createFragment() {
        mFragmentList = new ArrayList<>();
        mMchtHomeFragment = new MchtHomeFragment();
        mFragmentList.add(mMchtHomeFragment);
        mchtBillDataFragment = new MchtBillDataFragment();
        mFragmentList.add(mchtBillDataFragment);
        mchtBillReconciliationFragment = new MchtBillReconciliationFragment();
        mFragmentList.add(mchtBillReconciliationFragment);
        mMineFragment = new MchtMindFragment();
        mFragmentList.add(mMineFragment);
    }

    private void requestPermissions2() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result for each listed permission, rather than one
        // combined result.
        rxPermissions
                .requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht_main;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Returns the instances already in mFragmentList rather than new ones, so the fields set in
     * createFragment point to the fragments the pager shows.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @OnClick(R.id.center_layout)
    public void onViewClicked() {
    }
}
