package com.brivodor.brivodor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.brivodor.brivodor.bean.AppUdateBean;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.SearchStoreListBean;
import com.brivodor.brivodor.bean.ServiceCityArea;
import com.brivodor.brivodor.bean.agent.SearchDeviceListBean;
import com.brivodor.brivodor.bean.agent.StoreListBean;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.home.city.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It holds the state the screens share and, on start, restores what a previous run saved:
 * the login token (sent again as the "token" header), the logged-in user and the chosen city.
 */
public class CrossApp extends Application {

    private static CrossApp instance;

    public static boolean isLogin = false;
    /** Back presses counted by the main screens for "press again to exit". */
    public static int BackKeyCount = 0;
    public static City selectedCity;
    public static City locatedCity;
    /** 1: the selected city is where the device is; 2: another city. Sent as "type" with city-based requests. */
    public static int hadselectedCity = 1;
    public static List<City> historyCities = new ArrayList<>();
    public static AppUdateBean appUdateBean;
    public static LoginBean userBean;
    /** Stores opened from the search screen (saved as JSON in AppConfig.searchStores). */
    public static SearchStoreListBean searchHistory;
    /** Ids of the stores in searchHistory. */
    public static List<String> searchhistory = new ArrayList<>();
    /** The merchant's stores and their names, same order; refilled in place by RefreshStoreOrDevices. */
    public static List<StoreListBean.StoreBean> mStoreBeanList = new ArrayList<>();
    public static List<String> mStoreNameList = new ArrayList<>();
    /** Device types and their names, same order; refilled in place by RefreshStoreOrDevices. */
    public static List<SearchDeviceListBean.DeviceTypeBean> mDeviceBeanList = new ArrayList<>();
    public static List<String> mDevicesNameList = new ArrayList<>();
    /** Activities alive now, oldest first. */
    public static List<Activity> sActivities = new ArrayList<>();
    public static ServiceCityArea serviceCityArea;
    public static boolean isRefresh = false;
    public static boolean isRefreshAll = false;

    public static CrossApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        restoreSession();
        selectedCity = (City) AppConfig.get("selectedCity", "hadselectedCity");
    }

    /** Puts back the token header and the user saved by the last login, if any. */
    private static void restoreSession() {
        String token = AppConfig.token.get();
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", token);
            OkGo.getInstance().addCommonHeaders(headers);
        }
        String user = AppConfig.userBean.get();
        if (!TextUtils.isEmpty(user)) {
            try {
                userBean = new Gson().fromJson(user, LoginBean.class);
            } catch (RuntimeException e) {
                userBean = null;
                AppConfig.userBean.put(null);
            }
        }
        isLogin = userBean != null;
    }

    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
