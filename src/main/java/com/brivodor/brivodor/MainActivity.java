/*
 * Builds the app's main screen: four tab fragments in a ViewPager driven by a bottom bar, plus a
 * visitor login bar. On creation it fetches a category JSON file if it is not cached, asks for
 * runtime permissions, checks the server for a newer app version, and restores the selected city
 * into the shared CrossApp state. Tab selections arriving within 400 ms of each other make the
 * chosen tab refresh itself. A receiver for package add, remove and replace broadcasts lives from
 * the first onStart to onDestroy. Pressing back twice within ten seconds sends the user to the
 * home screen.
 */
package com.brivodor.brivodor;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.AppUdateBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.home.HomeFragment;
import com.brivodor.brivodor.ui_page.home.city.City;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.mine.fragment.MindFragment;
import com.brivodor.brivodor.ui_page.nearby.NearbyFragment;
import com.brivodor.brivodor.ui_page.order.OrderFragment;
import com.brivodor.brivodor.utils.InitApkBroadCastReceiver;
import com.brivodor.brivodor.utils.PackageUtils;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.dialog.update.UpdateAppUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    @BindView(R.id.viewpager_home)
    ViewPager viewpagerHome;
    public int index = 0;
    @BindView(R.id.go_login_layout)
    View go_login_layout;
    private HomeFragment mHomeFragment;
    private NearbyFragment nearbyFragment;
    private OrderFragment orderFragment;
    private MindFragment mindFragment;
    private InitApkBroadCastReceiver initApkBroadCastReceiver;
    private List<Fragment> mFragmentList;
    /**
     * Static, so it is shared by every instance and survives recreation. It holds the time in
     * milliseconds of the last bottom-bar selection, and DOUBLE_TIME is the window for treating
     * two selections as a double tap.
     */
    private static long lastClickTime = 0L;
    private static final long DOUBLE_TIME = 400;

    @Override
    protected void onStart() {
        super.onStart();
        // Register only once; the receiver is unregistered in onDestroy
        if (initApkBroadCastReceiver == null) {
            initApkBroadCastReceiver = new InitApkBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addDataScheme("package");
            registerReceiver(initApkBroadCastReceiver, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login bar is for a visitor: shown only while nobody is logged in
        go_login_layout.setVisibility(CrossApp.userBean != null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (initApkBroadCastReceiver != null) {
            unregisterReceiver(initApkBroadCastReceiver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The check uses the same directory and file name that getCategoryJsonFile writes to. Once
        // a download has succeeded, later launches skip the request.
        if (!fileExists()) {
            getCategoryJsonFile();
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        // The fragments must exist before the adapter is set, because MyAdapter reads
        // mFragmentList for both getItem and getCount.
        requestPermissions2();
        createFragment();
        // There are only four pages, so a limit of 4 keeps every page's fragment alive. The field
        // references used by the tab listener stay attached to live fragments.
        viewpagerHome.setOffscreenPageLimit(4);
        viewpagerHome.setAdapter(new MyAdapter(getSupportFragmentManager()));
        bbl.setViewPager(viewpagerHome);
        bbl.setSmoothScroll(true);
        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Example: the last selection was at 1000 ms and this one is at 1300 ms. The gap
                // is 300, which is under 400, so tab 0, 1 or 2 refreshes. At 1500 ms the gap is
                // 500 and nothing refreshes.
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastClickTime) < DOUBLE_TIME) {
                    switch (currentPosition) {
                        case 0:
                            if (mHomeFragment != null)
                                mHomeFragment.ClickrefreshTab();
                            break;
                        case 1:
                            nearbyFragment.ClickrefreshTab();
                            break;
                        case 2:
                            orderFragment.ClickrefreshTab();
                            break;
                    }
                }
                // The last tab refreshes on every selection, whether or not it counts as a double
                // tap.
                if (currentPosition == 3)
                    mindFragment.ClickrefreshTab();
                // The time is recorded after the check, so each selection is compared with the one
                // before it.
                lastClickTime = currentTime;
                // The nearby tab's popup is closed every time that tab is selected.
                if (currentPosition == 1)
                    nearbyFragment.closePop();
            }
        });
    }

    @Override
    protected void initEvent() {
        // The server version check runs asynchronously. The city read here from AppConfig is cast
        // to City and shared app-wide through CrossApp.
        updateApp();
        CrossApp.selectedCity = (City) AppConfig.get("selectedCity", "hadselectedCity");
        go_login_layout.findViewById(R.id.btn_go_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the login flag. The CLEAR_TASK and NEW_TASK flags start the login screen
                // as the only activity in a fresh task, and finish() drops this one too.
                CrossApp.isLogin = false;
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeats from holding the key down. The first press
        // raises the shared count to 1, shows a toast and schedules a reset. A second press before
        // the reset sends the user to the home screen, and the app keeps running in the
        // background.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            CrossApp.BackKeyCount++;
            if (CrossApp.BackKeyCount >= 2) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                ToastUtils.showToast("再按一次退出程序");
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
                scheduledThreadPoolExecutor.schedule(new MyTask(), 10, TimeUnit.SECONDS);
                // shutdown() only stops new tasks. By default a ScheduledThreadPoolExecutor still
                // runs delayed tasks already queued, so the reset fires after 10 seconds and then
                // the thread ends.
                scheduledThreadPoolExecutor.shutdown();
            }
        }
        return false;
    }

    /**
     * Used only as a Runnable by the executor. It puts the back-press count back to 0 so the next
     * press starts a new double-press cycle.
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

        // The base onCreate has already bound the views before running initData and initEvent,
        // which is why those methods can use bbl, viewpagerHome and go_login_layout.
        ButterKnife.bind(this);


    }

    /**
     * Insertion order sets the tab positions 0 to 3 that the bottom-bar listener switches on. A
     * fresh list is built on every call.
     */
    private void createFragment() {
        mFragmentList = new ArrayList<>();
        mHomeFragment = new HomeFragment();
        mFragmentList.add(mHomeFragment);
        nearbyFragment = new NearbyFragment();
        mFragmentList.add(nearbyFragment);
        orderFragment = new OrderFragment();
        mFragmentList.add(orderFragment);
        mindFragment = new MindFragment();
        mFragmentList.add(mindFragment);

    }

    public boolean fileExists() {
        // The path is built from the app-specific external files directory. No storage permission
        // is needed to read it.
        String filePath = CrossApp.get().getExternalFilesDir(null) + "/huimi/download/categorySort.json";
        File file = new File(filePath);
        if (file.exists()) return true;
        else
            return false;
    }

    public void getCategoryJsonFile() {
        String filePath = CrossApp.get().getExternalFilesDir(null) + "/huimi/download";
        String url = "http://api.app.example/happ/api/v1/basic/getCategoryJsonFile";
        String fileName = "categorySort.json";
        // FileCallback saves the response body into filePath under fileName. Success and failure
        // are only logged, so a failed download is retried on the next launch because fileExists
        // stays false.
        OkGo.<File>post(url)
                .execute(new FileCallback(filePath, fileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.i("randomcode", "下载成功" + 1 + " " + response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.i("randomcode", "下载失败" + 1 + " " + response.body());
                    }
                });
    }

    private void requestPermissions2() {
        RxPermissions mRxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per name. Each carries whether it was granted or
        // whether a rationale should be shown, and a denial without rationale means it is
        // permanently refused.
        mRxPermissions.requestEach(
                //写入权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                //读取权限
                Manifest.permission.READ_EXTERNAL_STORAGE,
                //麦克风权限
                Manifest.permission.RECORD_AUDIO,
                //位置权限
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                //相机权限
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                } else if (permission.shouldShowRequestPermissionRationale) {
                } else {
                }
            }
        });
    }

    /**
     * Returns the same fragment instances held in mFragmentList instead of new ones, so the
     * activity's fields and the pages stay the same objects.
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


    private void update3(boolean force, String updateApkVersionCode, String apkPath) {
        boolean canRequestPackageInstalls = UpdateAppUtils.from(this).canRequestPackageInstalls();
        try {
            // The version code string is parsed here. Any exception, including a
            // NumberFormatException from a non-numeric version, is caught, and the update is then
            // not shown.
            UpdateAppUtils
                    .from(this)
                    .serverVersionCode(Integer.parseInt(updateApkVersionCode))
                    .serverVersionName(CrossApp.appUdateBean.getName())
                    .apkPath(apkPath)
                    .isForce(force)
                    .update();
        } catch (Exception e) {

        }

    }

    public void updateApp() {
        Apis.updateApp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<ResponseData<AppUdateBean>>() {
            @Override
            public void _onNext(ResponseData<AppUdateBean> appUdateBeanResponseData) {
                if (appUdateBeanResponseData != null) {
                    if (appUdateBeanResponseData.getCode() == 0) {
                        CrossApp.appUdateBean = appUdateBeanResponseData.getData();
                        // Compares the server version as an integer with the installed version
                        // code. Example: server "12" against installed 11 starts an update. An
                        // upType of 2 makes it forced, and any other value makes it optional.
                        if (Integer.parseInt(CrossApp.appUdateBean.getVersion()) > PackageUtils.getVersionCode(MainActivity.this)) {
                            if (CrossApp.appUdateBean.getUpType() == 2)
                                update3(true, CrossApp.appUdateBean.getVersion(), CrossApp.appUdateBean.getUrl());
                            else
                                update3(false, CrossApp.appUdateBean.getVersion(), CrossApp.appUdateBean.getUrl());
                        }
                    }
                }
            }

            @Override
            public void _onError(String msg) {
                // The message is shown only while a network is available, so failures while
                // offline show nothing.
                if (TCUtils.isNetworkAvailable(CrossApp.get()))
                    ToastUtils.showToast(msg);
            }
        });
    }
}
