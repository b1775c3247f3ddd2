/*
 * Lets the user search devices for one merchant and bind a chosen device to that merchant. Search
 * text comes from the keyboard's search action or a barcode scan, and a device type comes from a
 * picker. Both feed one paged request whose results fill the list. The fields mPage,
 * mIsRefreshing, searchString and type hold the shared query state, and each new search resets
 * mPage to 1 and sets mIsRefreshing so the response replaces the list instead of being appended.
 * Tapping an item's button binds that device to the merchant, closes this screen and asks the host
 * activity to refresh.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtDeviceSearchListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;
import com.brivodor.brivodor.utils.ReturnMes;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProxymchtDevicesSearchFragment extends BaseFragment implements RefreshStoreOrDevices.RefreshDeviceUiInterface {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;
    @BindView(R.id.search_mes)
    EditText searchMes;
    @BindView(R.id.show_icon)
    ImageView showIcon;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Request code for the scan activity, checked in onActivityResult to pick out scan results.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Next page to request. It is overwritten with the server's next value after each successful
     * response, and 0 means there are no more pages, which stops load-more.
     */
    private int mPage = 1;
    /**
     * True when the next response should replace the list (first load, pull-to-refresh, new search
     * or new type) and false when it should be appended (load more).
     */
    private boolean mIsRefreshing = true;
    private List<ProxyMchtDeviceSearchListBean.ProxyMchtDeviceSearchBean> mList = new ArrayList<>();
    /**
     * Device type filter, sent as an integer through Integer.parseInt, so it must stay a numeric
     * string; it starts at "0" and is replaced by the picker's choice.
     */
    private String type = "0";
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    private ProxymchtDeviceSearchAdapter proxymchtDeviceSearchAdapter;
    private String mchtId;
    private String searchString;
    private ReturnMes returnMesToActivity;

    @Override
    protected void initData() {
        refreshStoreOrDevices = new RefreshStoreOrDevices(this);
        // The host activity must implement ReturnMes or this cast throws ClassCastException; the
        // reference is used after a successful bind.
        returnMesToActivity = (ReturnMes) getActivity();

        searchMes.setHint("请输入搜索的设备编号");
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, and other editor actions return false so
                // default handling continues. Resetting to page 1 with mIsRefreshing true makes
                // the result replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //软键盘隐藏
                    hideKeyboard(searchMes);
                    searchString = searchMes.getText().toString();
                    mPage = 1;
                    mIsRefreshing = true;
                    getDataIsNetAvaliable();
                    return true;
                }
                return false;
            }
        });
        tvTitleCenter.setText("全部设备");
        tvTitleCenter.setVisibility(View.VISIBLE);
        showIcon.setVisibility(View.VISIBLE);

        // Arguments must carry "mchtId", which is used by every list query and by binding. The
        // picker is built here, before any header tap can show it.
        mchtId = getArguments().getString("mchtId");
        initNoLinkOptionsPicker();


        // Spacing of 20 under each item, read by the item decoration.
        decorationSpaces.put("bottom_decoration", 20);

        proxymchtDeviceSearchAdapter = new ProxymchtDeviceSearchAdapter(R.layout.item_devices_manage_list, mList);
        LinearLayoutManager layout1 = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layout1);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        mRecyclerView.setAdapter((proxymchtDeviceSearchAdapter));
        // The first load runs with page 1, a null search string and type 0.
        getDataIsNetAvaliable();

        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 and keeps the current search text and type.
                mIsRefreshing = true;
                mPage = 1;
                proxymchtDeviceSearchAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });

        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mIsRefreshing = false;
                // An mPage of 0 means the last response had no next page, so the layout is marked
                // as having no more data instead of sending a request.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });

        proxymchtDeviceSearchAdapter.addChildClickViewIds(R.id.click_btn);
        proxymchtDeviceSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Binds the device at the tapped position, reading its id from mList.
                bindMchtDevice(mchtId, mList.get(position).getId());
            }
        });
    }

    /**
     * Every request is preceded by a network check. When offline, both the refresh and load-more
     * indicators are stopped so neither spinner hangs, and the empty view shows a no-network
     * message.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getMchtDeviceSearchList(mPage, mchtId, searchString, Integer.parseInt(type));
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtDeviceSearchAdapter.notifyDataSetChanged();
            proxymchtDeviceSearchAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_device_search_sn);
    }

    /**
     * Callback from the RefreshStoreOrDevices helper, which receives this fragment in initData; it
     * only opens the device-type picker, whose items come from CrossApp.mDevicesNameList.
     */
    @Override
    public void refreshDeviceUi() {
        pvNoLinkOptions.show();
    }
    private RefreshStoreOrDevices refreshStoreOrDevices;

    @OnClick({R.id.iv_back, R.id.center_layout, R.id.scan_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;

            // The header tap hands off to the helper, and the picker opens only through
            // refreshDeviceUi.
            case R.id.center_layout:
                refreshStoreOrDevices.getSearchDeviceList(getActivity());
                break;

            // Opens the camera scanner; its result returns to onActivityResult under REQUEST_CODE.
            case R.id.scan_click:
                Intent intent = new Intent(getActivity(), CameraZxingActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * 商户-设备列表
     */
    public void getMchtDeviceSearchList(int page, String mchtId, String searchString, int type) {
        // The request runs on an io thread and its callbacks run on the main thread, so they can
        // touch views.
        Apis.addMchtDevice(page, mchtId, searchString, type).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<ProxyMchtDeviceSearchListBean>>() {
                    @Override
                    public void _onNext(ResponseData<ProxyMchtDeviceSearchListBean> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // The server's next value is stored before branching, so the
                                // following load-more asks for it. For example, page 1 returning
                                // next 2 makes the next load ask for page 2, while next 0 ends
                                // paging.
                                mPage = response.getData().getNext();
                                if (mIsRefreshing == true) {
                                    mSrlLayout.finishRefresh();
                                    // On replace, mList points to the response's list and the
                                    // adapter takes it through setNewData. A null or empty result
                                    // also shows a no-data empty view.
                                    mList = response.getData().getList();
                                    if (mList == null || mList.size() == 0) {
                                        proxymchtDeviceSearchAdapter.setNewData(mList);
                                        proxymchtDeviceSearchAdapter.notifyDataSetChanged();
                                        proxymchtDeviceSearchAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                                    } else {
                                        proxymchtDeviceSearchAdapter.setNewData(mList);
                                    }
                                } else {
                                    // On append, the new page is added after the rows already in
                                    // the adapter.
                                    mSrlLayout.finishLoadMore();
                                    proxymchtDeviceSearchAdapter.addData(response.getData().getList());
                                    proxymchtDeviceSearchAdapter.notifyDataSetChanged();
                                }
                                proxymchtDeviceSearchAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code only stops the indicators and leaves the list as
                                // it was.
                                mSrlLayout.finishRefresh();
                                mSrlLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        // On failure both indicators are stopped. The toast is shown only while
                        // the network is up, since the offline state is reported by
                        // getDataIsNetAvaliable.
                        mSrlLayout.finishRefresh();
                        mSrlLayout.finishLoadMore();
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * Index of the last confirmed device type, restored on dismiss so that reopening the picker
     * shows it.
     */
    private int postion;
    private OptionsPickerView pvNoLinkOptions;

    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The same index reads both the name list and the bean list, so the two CrossApp
                // lists must be in the same order. The current rows are cleared and the list
                // reloads from page 1 with the new type.
                tvTitleCenter.setText(CrossApp.mDevicesNameList.get(options1));
                mPage = 1;
                mIsRefreshing = true;
                if (mList != null) {
                    mList.clear();
                }
                postion = options1;
                type = CrossApp.mDeviceBeanList.get(postion).getType();
                getDataIsNetAvaliable();
            }
        }).setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择设备")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme_sun9)).build();
        pvNoLinkOptions.setPicker(CrossApp.mDevicesNameList);
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Resets the wheel to the last confirmed pick, so scrolling and then cancelling
                // does not leave a different item preselected.
                pvNoLinkOptions.setSelectOptions(postion, 1, 1);
            }
        });
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * 绑定设备到商户
     */
    public void bindMchtDevice(String merchantId, String id) {
        // On code 0 this shows a success toast, pops this fragment and tells the host to refresh.
        // A non-zero code shows the server's message and stays on this screen, and errors are
        // toasted only while online.
        Apis.bindMchtDevice(merchantId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver<ResponseData<String>>() {
                    @Override
                    public void _onNext(ResponseData<String> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showToast("绑定成功");
                                getFragmentManager().popBackStack();
                                returnMesToActivity.refresh();
                            } else {
                                ToastUtils.showToast(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result_type of 1 carries the scanned text in result_string, and 2 shows a failure
        // toast; any other type is ignored. Null data or extras return with nothing changed.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // A result starting with "http" is rejected with a recognition-error toast.
                    // Any other text goes into the search box and starts a new search from page 1,
                    // so scanning a serial number fills the box and queries it.
                    if (result.startsWith("http")) {
                        ToastUtils.showToast("信息识别错误");
                    } else {
                        searchMes.setText(result);
                        searchString = searchMes.getText().toString();
                        mPage = 1;
                        mIsRefreshing = true;
                        getDataIsNetAvaliable();
                        ToastUtils.showToast("扫码成功");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showToast("扫码失败:");
                }
            }
        }
    }
}
