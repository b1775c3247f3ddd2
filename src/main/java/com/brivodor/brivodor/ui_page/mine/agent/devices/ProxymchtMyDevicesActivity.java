/*
 * Hosts a three-page device list: a ViewPager holds three ProxymchtMyDevicesChildFragment pages,
 * and an XTabLayout is tied to it and labelled from the adapter's title array. Each page gets an
 * int "status" argument: 0, 2 and 1 for positions 0, 1 and 2. The back button finishes the
 * activity. The top-right search icon pushes a ProxyMyDevicesSearchFragment over the screen, with
 * a back stack entry. As a ReturnMes it offers refresh(), which makes all three pages reload from
 * their first page.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.ui_page.mine.agent.inid_status.ViewPagerAdapter;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.ReturnMes;

import java.util.ArrayList;

public class ProxymchtMyDevicesActivity extends BaseActivity implements ReturnMes {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.vp_time_data)
    ViewPager mViewPager;
    @BindView(R.id.tab_user_index)
    XTabLayout mTabLayout;
    @BindView(R.id.right_img)
    ImageView rightImg;

    /**
     * The three pages are kept so refresh() can reach them directly; they are created in initData,
     * so a refresh() before that finds null fields.
     */
    private ProxymchtMyDevicesChildFragment allDevices,not_bind,had_bind;

    private FragmentManager manager;

    private String titile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mcht_review_mes;
    }

    @Override
    public void onResume() {
        // Both shared flags are reset before super.onResume(), so each return to this screen
        // starts with them false; the child page sets them to true after a successful bind.
        CrossApp.isRefresh = false;
        CrossApp.isRefreshAll=false;
        super.onResume();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mKeyboardController = new KeyboardController(this);
        tvTitleCenter.setText("我的设备");
        tvTitleCenter.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.me_icon_search_orange);
        rightImg.setVisibility(View.VISIBLE);
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        allDevices = new ProxymchtMyDevicesChildFragment();
        Bundle bundle = new Bundle();
        // The child passes this status number unchanged to the presenter's request as its filter.
        bundle.putInt("status", 0);
        allDevices.setArguments(bundle);

        not_bind=new ProxymchtMyDevicesChildFragment();
        Bundle notBind=new Bundle();
        // Position 1 gets status 2 and position 2 gets status 1, so the tab order and the status
        // numbers differ.
        notBind.putInt("status", 2);
        not_bind.setArguments(notBind);

        had_bind=new ProxymchtMyDevicesChildFragment();
        Bundle hadBind=new Bundle();
        hadBind.putInt("status", 1);
        had_bind.setArguments(hadBind);

        fragmentsList.add(allDevices);
        fragmentsList.add(not_bind);
        fragmentsList.add(had_bind);
        // Titles pair with fragmentsList by index, so reordering either one without the other
        // mislabels the tabs.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragmentsList,new String[]{"全部","未绑定","已绑定"}));
        // This call comes after setAdapter, so the tabs can take their titles from the adapter
        // just set.
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit of 4 is above the three pages, so all pages stay created. refresh() and the
        // child's lookup of the pages by tag depend on that.
        mViewPager.setOffscreenPageLimit(4);
    }

    @OnClick({R.id.iv_back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_img:
                // A new search fragment is made on every tap; addToBackStack(null) lets the back
                // key pop it, and the same right-in/right-out animations play on enter, exit and
                // pop.
                ProxyMyDevicesSearchFragment proxyMyDevicesSearchFragment = new ProxyMyDevicesSearchFragment();
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.anim_right_in, R.anim.anim_right_out,
                                R.anim.anim_right_in, R.anim.anim_right_out)
                        .add(R.id.fragment_container, proxyMyDevicesSearchFragment)
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void refresh() {
        allDevices.refresh();
        not_bind.refresh();
        had_bind.refresh();
    }
}
