/*
 * Runs the merchant bill reconciliation screen: a title area that opens a store picker, an
 * optional ad banner, and a two-tab pager holding one MchtBillReconciliationHomeFragment per
 * period (timeType 1 and 2). initData must run first, because it builds the picker and both child
 * fragments that the later callbacks use. The index of the chosen store, kept in postion, is
 * shared state: the picker writes it, and the picker and ClickrefreshTab read it to send the same
 * store id to both children, so both tabs always show one store. CrossApp.mStoreNameList and
 * mStoreBeanList are read with the same index and must stay aligned.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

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
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.web.WebAdvActivity;
import com.brivodor.brivodor.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MchtBillReconciliationFragment extends BaseFragment implements RefreshStoreOrDevices.RefreshStoreUiInterface {

    @BindView(R.id.vp_time_data1)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tab_bill_status1)
    XTabLayout mTabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.show_icon)
    ImageView showIcon;
    @BindView(R.id.ad_pic)
    ImageView ad_pic;
    private MyAdapter mMyAdapter;

    /**
     * Built once in initData; refreshStoreUi needs it non-null.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Index of the last confirmed store in CrossApp's store lists; it starts at 0, so before any
     * pick the children load the first store when the list is non-empty.
     */
    private int postion;
    /**
     * Children for timeType 1 and 2; every store change is sent to both.
     */
    private MchtBillReconciliationHomeFragment mchtFragment, proxyFragment;
    private String storeId;
    private RefreshStoreOrDevices refreshStoreOrDevices;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_bill_reconciliation);
    }




    @Override
    public void refreshStoreUi() {
        // Valid only after initData has built the picker; an earlier call throws a
        // NullPointerException.
        pvNoLinkOptions.show();
    }

    @Override
    protected void initData() {
        // Passes this fragment to the helper as its RefreshStoreUiInterface callback.
        refreshStoreOrDevices=new RefreshStoreOrDevices(this);
        // The banner appears only when an ad picture URL is stored; otherwise it is set to GONE so
        // it takes no space.
        if (!TextUtils.isEmpty(AppConfig.order_ad_pic_url.get())){
            GlideUtils.loadImageForUrl(getActivity(),ad_pic,AppConfig.order_ad_pic_url.get());
        }else {
            ad_pic.setVisibility(View.GONE);
        }
        tvTitleCenter.setVisibility(View.VISIBLE);
        showIcon.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("全部门店");
        // The select listener reads mchtFragment and proxyFragment only when it fires, so the
        // picker can be built before they are assigned.
        initNoLinkOptionsPicker();
        ArrayList<Fragment> arrayList = new ArrayList<>();
        mchtFragment = new MchtBillReconciliationHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", 1);
        // With at least one store, the child starts on the store at postion (0 at this point);
        // with none, it gets an empty store id.
        if (CrossApp.mStoreBeanList.size()>0) {
            bundle.putString("storeId", CrossApp.mStoreBeanList.get(postion).getId());
        }else {
            bundle.putString("storeId","");
        }
        mchtFragment.setArguments(bundle);

        proxyFragment = new MchtBillReconciliationHomeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("timeType", 2);
        if (CrossApp.mStoreBeanList.size()>0) {
            bundle1.putString("storeId", CrossApp.mStoreBeanList.get(postion).getId());
        }else {
            bundle1.putString("storeId","");
        }
        proxyFragment.setArguments(bundle1);

        arrayList.add(mchtFragment);
        arrayList.add(proxyFragment);
        // The child fragment manager ties the tab pages to this fragment rather than to the
        // activity.
        mMyAdapter = new MyAdapter(getChildFragmentManager(), arrayList);
        mViewPager.setAdapter(mMyAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, this keeps both children attached, so both can take store changes.
        mViewPager.setOffscreenPageLimit(2);
    }



    /**
     * Builds the single-level store picker from CrossApp.mStoreNameList; a confirmed choice is
     * stored in postion and forwarded to both children.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both the name list (title) and the bean list (id); for example,
                // picking row 2 sets the title to name 2 and reloads both tabs with the id of bean
                // 2.
                tvTitleCenter.setText(CrossApp.mStoreNameList.get(options1));
                postion = options1;
                mchtFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(options1).getId());
                proxyFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(options1).getId());
            }
        }).setCancelColor(getResources().getColor(R.color.color_DDDDDD)).setTitleText("选择门店").setTitleSize(17).setSubmitColor(getResources().getColor(R.color.color_theme_sun9)).build();
        pvNoLinkOptions.setPicker(CrossApp.mStoreNameList);// 添加数据源
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Resetting the wheel to postion on each close means a cancelled pick reopens on
                // the last confirmed store, not on the row it was scrolled to.
                pvNoLinkOptions.setSelectOptions(postion, 1, 1);
            }
        });
        // The first store is selected at start; the second and third indexes belong to wheels this
        // single-list picker does not use.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    @OnClick({R.id.center_layout, R.id.iv_back,R.id.go_select_time,R.id.ad_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the ad page only when a target URL is stored and the network is up; with no
            // URL, the tap does nothing.
            case R.id.ad_pic:
                if (!TextUtils.isEmpty(AppConfig.order_ad_web_url.get())) {
                    if (TCUtils.isNetworkAvailable(CrossApp.get())){
                        Intent intent=new Intent(getActivity(), WebAdvActivity.class);
                        intent.putExtra("url",AppConfig.order_ad_web_url.get());
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast("网络似乎已断开了");
                    }
                }
                break;
            case R.id.center_layout:
                // Fetches the store list through the helper instead of showing the picker here;
                // refreshStoreUi is the method that shows it.
                refreshStoreOrDevices.getStoreList(getActivity());
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.go_select_time:
                Intent intent=new Intent(getActivity(),MchtBillSelectTimeActivity.class);
                intent.putExtra("from_where","mcht");
                startActivity(intent);
                break;
        }
    }

    /**
     * Serves the fixed child list to the pager; mTitles supplies tab labels by position, so the
     * list must hold no more than two fragments or getPageTitle indexes past the array.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> arrayList;
        private String[] mTitles = new String[] { "日汇总", "月汇总" };

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> arrayList) {
            super(fm);
            this.arrayList = arrayList;
        }

        @Override
        public Fragment getItem(int i) {
            return arrayList.get(i);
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
    public void ClickrefreshTab() {
        if (CrossApp.mStoreBeanList.size()!=0){
            if (mchtFragment!=null && proxyFragment!=null){
                mchtFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(postion).getId());
                proxyFragment.getChagneStoreBillData(CrossApp.mStoreBeanList.get(postion).getId());
            }
        } else {
            if (mchtFragment!=null && proxyFragment!=null){
                mchtFragment.getChagneStoreBillData("");
                proxyFragment.getChagneStoreBillData("");
            }
        }
    }
}
