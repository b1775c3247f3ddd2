package com.brivodor.brivodor.utils;

import android.content.Context;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SearchDeviceListBean;
import com.brivodor.brivodor.bean.agent.StoreListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the merchant's stores (or the device types) into CrossApp's shared lists and then tells the screen,
 * which shows its picker over those lists. The lists are refilled in place (pickers keep the list objects),
 * and entry 0 is always the "all" choice: "全部门店" with id "", "全部设备" with type "0".
 */
public class RefreshStoreOrDevices {

    public static final String ALL_STORES = "全部门店";
    public static final String ALL_DEVICES = "全部设备";

    public interface RefreshStoreUiInterface {
        void refreshStoreUi();
    }

    public interface RefreshDeviceUiInterface {
        void refreshDeviceUi();
    }

    private RefreshStoreUiInterface storeUi;
    private RefreshDeviceUiInterface deviceUi;

    public RefreshStoreOrDevices(RefreshStoreUiInterface storeUi) {
        this.storeUi = storeUi;
    }

    public RefreshStoreOrDevices(RefreshDeviceUiInterface deviceUi) {
        this.deviceUi = deviceUi;
    }

    public RefreshStoreOrDevices(RefreshDeviceUiInterface deviceUi, RefreshStoreUiInterface storeUi) {
        this.deviceUi = deviceUi;
        this.storeUi = storeUi;
    }

    public void getStoreList(Context context) {
        Apis.getStoreList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<StoreListBean>>() {
                    @Override
                    public void _onNext(ResponseData<StoreListBean> response) {
                        if (response == null || response.getCode() != 0) {
                            ToastUtils.showToast(response == null ? RxObserver.MSG_PARSE : response.getMessage());
                            return;
                        }
                        CrossApp.mStoreBeanList.clear();
                        CrossApp.mStoreNameList.clear();
                        StoreListBean data = response.getData();
                        boolean hasAll = false;
                        if (data != null && data.getList() != null) {
                            for (StoreListBean.StoreBean store : data.getList()) {
                                hasAll |= store.getId() == null || store.getId().isEmpty();
                            }
                        }
                        if (!hasAll) {
                            CrossApp.mStoreBeanList.add(new StoreListBean.StoreBean("", ALL_STORES));
                            CrossApp.mStoreNameList.add(ALL_STORES);
                        }
                        if (data != null && data.getList() != null) {
                            for (StoreListBean.StoreBean store : data.getList()) {
                                CrossApp.mStoreBeanList.add(store);
                                CrossApp.mStoreNameList.add(store.getName());
                            }
                        }
                        if (storeUi != null) {
                            storeUi.refreshStoreUi();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public void getSearchDeviceList(Context context) {
        Apis.getSearchDeviceList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SearchDeviceListBean>>() {
                    @Override
                    public void _onNext(ResponseData<SearchDeviceListBean> response) {
                        if (response == null || response.getCode() != 0) {
                            ToastUtils.showToast(response == null ? RxObserver.MSG_PARSE : response.getMessage());
                            return;
                        }
                        CrossApp.mDeviceBeanList.clear();
                        CrossApp.mDevicesNameList.clear();
                        SearchDeviceListBean data = response.getData();
                        boolean hasAll = false;
                        if (data != null && data.getList() != null) {
                            for (SearchDeviceListBean.DeviceTypeBean device : data.getList()) {
                                hasAll |= "0".equals(device.getType());
                            }
                        }
                        if (!hasAll) {
                            CrossApp.mDeviceBeanList.add(new SearchDeviceListBean.DeviceTypeBean("0", ALL_DEVICES));
                            CrossApp.mDevicesNameList.add(ALL_DEVICES);
                        }
                        if (data != null && data.getList() != null) {
                            for (SearchDeviceListBean.DeviceTypeBean device : data.getList()) {
                                CrossApp.mDeviceBeanList.add(device);
                                CrossApp.mDevicesNameList.add(device.getName());
                            }
                        }
                        if (deviceUi != null) {
                            deviceUi.refreshDeviceUi();
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
