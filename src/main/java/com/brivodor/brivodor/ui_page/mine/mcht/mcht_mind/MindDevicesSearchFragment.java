/*
 * Lists a merchant's devices in a pull-to-refresh list that loads page by page, filtered by a
 * device type and a store chosen from two dropdown menus. Every load goes through
 * getBillDataIsNetAvaliable to the presenter, and the answer comes back in getStoresDeviceSuccess
 * or getStoresDeviceError. The shared fields mPage, mIsRefreshing, devicesType and storeId decide
 * which page is asked for and whether rows are replaced or appended. Menu taps go to
 * RefreshStoreOrDevices, which is given this fragment as its device and store UI callbacks, and
 * refreshDeviceUi or refreshStoreUi then slides in a MindDevicesSearchSelectFragment. A pick
 * returns through getName, which resets to page 1 and reloads. Tapping a row opens
 * MindDevicesChangeFragment, and an OK result from MindDevicesAddActivity also reloads from page
 * 1.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.DevicesListBean;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MindDevicesSearchFragment extends BaseMVPFragment<MchtDevicesPresenter, MchtDevicesView> implements MchtDevicesView, MindDevicesSearchSelectFragment.OnClickRetrunValue, RefreshStoreOrDevices.RefreshDeviceUiInterface, RefreshStoreOrDevices.RefreshStoreUiInterface {

    @BindView(R.id.devices_mes_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.devices_menu)
    TextView devicesMenu;
    @BindView(R.id.devices_select_icon)
    ImageView devicesSelectIcon;
    @BindView(R.id.store_menu)
    TextView storeMenu;
    @BindView(R.id.store_select_icon)
    ImageView storeSelectIcon;
    @BindView(R.id.srl_layout_devices)
    SmartRefreshLayout srlLayoutDevices;

    /**
     * Dropdowns for the device and store filters. Each is built on its first open and after that
     * only shown again, so its name list is the one passed on that first open.
     */
    private MindDevicesSearchSelectFragment mindDevicesSearchFragment;
    private MindDevicesSearchSelectFragment mindStoresSearchFragment;
    /**
     * A new detail page is built on every row tap.
     */
    private MindDevicesChangeFragment mindDevicesChangeFragment;

    private RefreshStoreOrDevices refreshStoreOrDevices;

    private MindDevicesMesAdapter mindDevicesMesAdapter;

    /**
     * Rows backing the adapter. A refresh swaps in the response's list object, and row taps read
     * from it by adapter position.
     */
    private List<DevicesListBean.DeviceBean> mList = new ArrayList<>();
    /**
     * True when the next response should replace the rows (pull to refresh, filter pick, added
     * device). False when it should be appended (load more).
     */
    private boolean mIsRefreshing = true;
    /**
     * Whether the device or store dropdown counts as open. onViewClicked toggles on these flags,
     * and getName clears them after a pick.
     */
    private boolean isShowDevices = false;
    private boolean isShowStores = false;
    /**
     * Page to request next. It starts at 1 and is reset to 1 before each reload; otherwise it
     * comes from the response's next value, where 0 stops further load-more requests.
     */
    private int mPage = 1;
    /**
     * Device filter, taken from the picked device bean's type, while storeId comes from the picked
     * store bean's id. Both stay in force across reloads until another pick replaces them.
     */
    private int devicesType;
    private String storeId = "";
    /**
     * Request code used both to start MindDevicesAddActivity and as the target-fragment code of
     * MindDevicesChangeFragment.
     */
    public static final int REQUEST_NEW_DEVICES = 0x1011;

    @Override
    protected MchtDevicesPresenter createPresenter() {
        return new MchtDevicesPresenter();
    }

    /**
     * 获取分页数据
     */
    private void getBillDataIsNetAvaliable() {
        // Requests page mPage with the current device type and store id. The answer arrives in
        // getStoresDeviceSuccess or getStoresDeviceError, where mIsRefreshing picks replace or
        // append.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {//网络已连接
            mPresenter.getDevicesList(mPage,devicesType,storeId, "");
        } else {//网络已断开，结束刷新/加载
            // Offline, both indicators are stopped because this path serves refresh and load more
            // alike. The rows are emptied so that the no-network view is what shows.
            srlLayoutDevices.finishRefresh();
            srlLayoutDevices.finishLoadMore();
            //清空列表
            if (mList != null)
                mList.clear();
            mindDevicesMesAdapter.notifyDataSetChanged();
            mindDevicesMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }


    @Override
    public void onResume() {
        back();
        super.onResume();
    }

    /**
     * Opens the store dropdown. The first time, it is built with type 1, which getName handles as
     * a store pick, and added to frag_container; later taps show the existing one again. The store
     * menu is then highlighted and the device menu dimmed.
     */
    @Override
    public void refreshStoreUi() { //刷新Store view
          if (mindStoresSearchFragment == null) {
                mindStoresSearchFragment = new MindDevicesSearchSelectFragment(this);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The cast requires the shared store name list to be an ArrayList. Its order must
                // match CrossApp.mStoreBeanList, because getName uses the picked position to index
                // that list.
                bundle.putStringArrayList("list", (ArrayList<String>) CrossApp.mStoreNameList);
                mindStoresSearchFragment.setArguments(bundle);
                openFragment(mindStoresSearchFragment);
            } else {
                showFragment(mindStoresSearchFragment);
            }
            storeMenu.setTextColor(getResources().getColor(R.color.color_theme_sun9));
            storeSelectIcon.setImageResource(R.mipmap.selected_down);
            devicesMenu.setTextColor(getResources().getColor(R.color.color_666666));
            devicesSelectIcon.setImageResource(R.mipmap.unselected_down);
    }

    /**
     * Mirrors refreshStoreUi for devices. Type 0 sends the pick to the device branch of getName,
     * and the device menu gets the highlight.
     */
    @Override
    public void refreshDeviceUi() { //刷新Device view
           if (mindDevicesSearchFragment == null) {
                mindDevicesSearchFragment = new MindDevicesSearchSelectFragment(this);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putStringArrayList("list", (ArrayList<String>) CrossApp.mDevicesNameList);
                mindDevicesSearchFragment.setArguments(bundle);
                openFragment(mindDevicesSearchFragment);
            } else {
                showFragment(mindDevicesSearchFragment);
            }
            devicesMenu.setTextColor(getResources().getColor(R.color.color_theme_sun9));
            devicesSelectIcon.setImageResource(R.mipmap.selected_down);
            storeMenu.setTextColor(getResources().getColor(R.color.color_666666));
            storeSelectIcon.setImageResource(R.mipmap.unselected_down);
    }

    @Override
    protected void initData() {
        // This fragment is passed as both the device and the store UI callback, so the menu taps
        // handled in onViewClicked end in refreshDeviceUi or refreshStoreUi.
        refreshStoreOrDevices = new RefreshStoreOrDevices(this, this);
        tvTitleCenter.setText("设备管理");
        tvTitleCenter.setVisibility(View.VISIBLE);
        tvTextRight.setTextColor(getResources().getColor(R.color.color_theme_sun9));
        tvTextRight.setText("添加设备");
        tvTextRight.setVisibility(View.VISIBLE);

        mindDevicesMesAdapter = new MindDevicesMesAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mindDevicesMesAdapter);


        // The first load asks for page 1 with the initial filter values, in replace mode.
        getBillDataIsNetAvaliable();

        srlLayoutDevices.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1 and replaces the rows.
                mIsRefreshing = true;
                mPage = 1;
                getBillDataIsNetAvaliable();
            }
        });

        srlLayoutDevices.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 once a response reported no next page. In that case the footer
                // switches to no more data instead of sending a request, and mPage stays 0 until a
                // reload sets it back to 1.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    srlLayoutDevices.setNoMoreData(true);
                }
            }
        });

        mindDevicesMesAdapter.addChildClickViewIds(R.id.item_device_mes);
        mindDevicesMesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check keeps a tap from indexing an empty list. The row's serial, store
                // name, device name and activation time go to the detail page as strings, and
                // String.valueOf turns the activation value into text.
                if (mList != null) {
                    if(mList.size() > 0) { //设备信息
                        mindDevicesChangeFragment = new MindDevicesChangeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("snValue", mList.get(position).getDevSn());  //设备序列号
                        bundle.putString("bindStoreValue", mList.get(position).getStoreName()); //绑定门店 storeName
                        bundle.putString("deviceTypeValue",mList.get(position).getDeviceName());//设备类型 deviceName
                        bundle.putString("activeTimeValue",String.valueOf(mList.get(position).getActiveAt()));//激活日期 activeAt
                        mindDevicesChangeFragment.setArguments(bundle);
                        mindDevicesChangeFragment.setTargetFragment(MindDevicesSearchFragment.this, REQUEST_NEW_DEVICES);
                        // The detail page is added over fl_main_container with a back-stack entry,
                        // so back returns to this list.
                        getFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out, R.anim.anim_right_in, R.anim.anim_right_out)
                                .add(R.id.fl_main_container, mindDevicesChangeFragment)
                                .addToBackStack("设备详情")
                                .commit();
                    }
                }
            }
        });
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_device_fragment_home);
    }

    /**
     * Each menu tap toggles its menu. A closed menu asks RefreshStoreOrDevices for its names and
     * closes the other dropdown if that one is open. An open menu is hidden, and its label goes
     * back to the unselected style.
     */
    @OnClick({R.id.devices_menu_layout, R.id.iv_back, R.id.tv_text_right,R.id.store_menu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_menu_layout: //门店
                if (!isShowStores) {
                     refreshStoreOrDevices.getStoreList(getActivity());
                    // The open flag is set only when store beans are already loaded. With an empty
                    // list, the next tap asks for the list again instead of trying to close the
                    // menu.
                    if(CrossApp.mStoreBeanList.size() != 0) {
                        isShowStores = true;
                    }
                    // Only one dropdown is open at a time, so the device one is hidden when the
                    // store menu is opened.
                    if (isShowDevices) {
                        isShowDevices = false;
                        onPopBackStack(mindDevicesSearchFragment);
                    }
                } else {
                    isShowStores = false;
                    onPopBackStack(mindStoresSearchFragment);
                    storeMenu.setTextColor(getResources().getColor(R.color.color_666666));
                    storeSelectIcon.setImageResource(R.mipmap.unselected_down);
                }
                break;
            case R.id.devices_menu_layout: //设备
                if (!isShowDevices) {
                      refreshStoreOrDevices.getSearchDeviceList(getActivity());
                    if(CrossApp.mDeviceBeanList.size() != 0) {
                        isShowDevices = true;
                    }
                    if (isShowStores) {
                        isShowStores = false;
                        onPopBackStack(mindStoresSearchFragment);
                    }
                } else {
                    isShowDevices = false;
                    onPopBackStack(mindDevicesSearchFragment);
                    devicesMenu.setTextColor(getResources().getColor(R.color.color_666666));
                    devicesSelectIcon.setImageResource(R.mipmap.unselected_down);
                }
                break;
                case R.id.tv_text_right: //添加设备
                // A RESULT_OK from this activity reloads page 1 in onActivityResult.
                startActivityForResult(new Intent(getActivity(), MindDevicesAddActivity.class), REQUEST_NEW_DEVICES);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Reveals a dropdown that was already added, using the slide-down animations. The exit slots
     * are 0, so no exit animation plays.
     */
    private void showFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_sild_down_in
                , 0
                , R.anim.anim_sild_down_out
                , 0).show(fragment).commit();
    }

    /**
     * Adds a dropdown into frag_container without putting it on the back stack.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.anim_sild_down_in, 0, R.anim.anim_sild_down_out, 0);
        ft.add(R.id.frag_container, fragment).commit();
    }


    /**
     * Hides the given dropdown, then pops the back stack. commitAllowingStateLoss lets the hide
     * commit even after the activity state was saved, in which case the hide is not restored with
     * that state.
     */
    private void onPopBackStack(Fragment mIndexFragment) {
        if (mIndexFragment != null && mIndexFragment.isAdded()) {
            mIndexFragment.onHiddenChanged(false);

        }
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_sild_down_out, R.anim.anim_sild_down_out)
                .hide(mIndexFragment)
                .commitAllowingStateLoss();
        getFragmentManager().popBackStack();
    }

    /**
     * Called when a dropdown row is picked. The rows are cleared and the next load starts at page
     * 1 in replace mode. position indexes CrossApp.mDeviceBeanList or CrossApp.mStoreBeanList, so
     * those lists must be in the same order as the name lists the dropdowns were given.
     */
    @Override
    public void getName(int type, String name, int position) {
        if (mList!=null)
            mList.clear();
        mPage = 1;
        mIsRefreshing = true;
        if(type == 0){ //选择设备
            // The pick closed the dropdown, so the next tap on the menu opens it again.
            isShowDevices = false;
            devicesMenu.setText(name);
            // The bean's type string must parse as an int, or parseInt throws. For example, a type
            // of "3" makes the request use devicesType 3.
            this.devicesType = Integer.parseInt(CrossApp.mDeviceBeanList.get(position).getType());
            devicesMenu.setTextColor(getResources().getColor(R.color.color_666666));
            devicesSelectIcon.setImageResource(R.mipmap.unselected_down);
            getBillDataIsNetAvaliable();
        }else{ //选择门店
            isShowStores = false;
            // Only the store id changes here, so an earlier device pick still filters this reload,
            // and the device branch likewise keeps the store id.
            this.storeId = CrossApp.mStoreBeanList.get(position).getId();//门店
            getBillDataIsNetAvaliable();
            storeMenu.setText(name);
            storeMenu.setTextColor(getResources().getColor(R.color.color_666666));
            storeSelectIcon.setImageResource(R.mipmap.unselected_down);
        }
    }

    @Override
    public void getStoresDeviceSuccess(ResponseData<DevicesListBean> model) {
        // mPage is taken from the response only after the code is checked, so a non-zero code
        // leaves it.
        if (model.getCode() == 0) {
            // For example, a response with next 2 makes the next load more ask for page 2. A
            // response with next 0 ends load more at the check in onLoadMore.
            mPage = model.getData().getNext();
            if (mIsRefreshing) {
                srlLayoutDevices.finishRefresh();
                // On refresh the response list replaces the rows. A null or empty list clears the
                // rows and shows the no-data view.
                mList = model.getData().getList();
                if (mList == null || mList.size() == 0) {
                    if (mList == null)
                        mList = new ArrayList<>();
                    mindDevicesMesAdapter.setNewData(mList);
                    mindDevicesMesAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_data, "暂无数据"));
                } else {
                    mindDevicesMesAdapter.setNewData(mList);
                }
            } else {
                srlLayoutDevices.finishLoadMore();
                // Load more appends the response's rows after the existing ones.
                mindDevicesMesAdapter.addData(model.getData().getList());
                mindDevicesMesAdapter.notifyDataSetChanged();
            }
            mindDevicesMesAdapter.notifyDataSetChanged();
        } else {
            // A non-zero code only stops the indicators and leaves the rows and mPage as they
            // were.
            srlLayoutDevices.finishRefresh();
            srlLayoutDevices.finishLoadMore();
        }
    }

    @Override
    public void getStoresDeviceError(String msg) {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load more.
        ToastUtils.showToast(msg);
        srlLayoutDevices.finishRefresh();
        srlLayoutDevices.finishLoadMore();
    }

    /**
     * The network-code and progress callbacks of the view interface take no action in this
     * fragment.
     */
    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads from page 1 in replace mode with the
        // current filters.
        if (resultCode == Activity.RESULT_OK) {
            mIsRefreshing = true;
            mPage = 1;
            getBillDataIsNetAvaliable();
        }
    }
}
