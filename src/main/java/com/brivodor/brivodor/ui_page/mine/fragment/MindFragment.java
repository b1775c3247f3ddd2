/*
 * Drives the "mine" tab: it shows the signed-in user's name, level, team count and bonus totals,
 * and routes taps to order, merchant, agent, share and settings screens. Login state lives in the
 * shared CrossApp.userBean; initData paints from it, tokenLogin refreshes it from the server, and
 * EventBus events repaint the labels when other screens change it. Most click handlers check
 * userBean first and send logged-out users to LoginActivity, then check a role status or level
 * before opening a restricted screen. Version checks go through updateApp, which compares the
 * server version code with the installed one and hands off to update3.
 */
package com.brivodor.brivodor.ui_page.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.AppUdateBean;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.AboutActivity;
import com.brivodor.brivodor.ui_page.mine.CallCustomerActivity;
import com.brivodor.brivodor.ui_page.mine.CollectStoreActivity;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.mine.MyTeamPresenter;
import com.brivodor.brivodor.ui_page.mine.UserCenterActivity;
import com.brivodor.brivodor.ui_page.mine.agent.devices.ProxymchtMyDevicesActivity;
import com.brivodor.brivodor.ui_page.mine.agent.inid_status.ProxymchtReviewStatusActivity;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_audit.ProxysmchtReviewActivity;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.ProxysmchtManagementActivity;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.brivodor.brivodor.ui_page.mine.my_point.HuimiPromoteActivity;
import com.brivodor.brivodor.ui_page.order.OrderActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.ui_page.web.ShareWeb;
import com.brivodor.brivodor.utils.PackageUtils;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.dialog.update.UpdateAppUtils;
import com.brivodor.brivodor.wxapi.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MindFragment extends BaseFragment {
    @BindView(R.id.member_level)
    TextView memberLevel;
    @BindView(R.id.my_promotion_num)
    TextView my_promotion_num;
    @BindView(R.id.my_coin)
    TextView my_coin;
    @BindView(R.id.my_coin_can_change)
    TextView my_coin_can_change;
    @BindView(R.id.service_manage_layout)
    ConstraintLayout service_manage_layout;
    @BindView(R.id.mcht_management_layout)
    ConstraintLayout mcht_management_layout;
    @BindView(R.id.version_update)
    ConstraintLayout versionUpdate;
    @BindView(R.id.version_code)
    TextView version_code;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.my_data_title)
    TextView my_data_title;
    @BindView(R.id.customer)
    ImageView customer;
    @BindView(R.id.about_huimi)
    ConstraintLayout aboutHuimi;
    /**
     * Request-code style constant; nothing in this class reads it.
     */
    private final int JOIN = 0x1112;
    /**
     * Created in initData with the host activity; it must not be used before initData runs.
     */
    private CommonDialog dialog;

    @Override
    public void ClickrefreshTab() {
        super.ClickrefreshTab();
        if (!TextUtils.isEmpty(AppConfig.token.get()))
            tokenLogin();
    }

    @Override
    protected void initData() {
        version_code.setText(PackageUtils.getVersionName(getActivity()));
        dialog = new CommonDialog(getActivity());
        EventBusUtil.register(this);
        // A null userBean means logged out. That branch shows the placeholder texts and leaves the
        // service section visible, the same as a logged-in user whose agent-role status is above
        // zero.
        if (CrossApp.userBean != null) {
            userName.setText(CrossApp.userBean.getCRole().getName());
            // Both branches show the level name; only the service-management section's visibility
            // depends on status, shown when above zero and gone otherwise.
            if (CrossApp.userBean.getARole().getStatus() > 0) {
                memberLevel.setText(CrossApp.userBean.getARole().getLevel_name());
                service_manage_layout.setVisibility(View.VISIBLE);
            } else {
                memberLevel.setText(CrossApp.userBean.getARole().getLevel_name());
                service_manage_layout.setVisibility(View.GONE);
            }
        } else {
            userName.setText("点击登录");
            memberLevel.setText("登录更精彩");
            service_manage_layout.setVisibility(View.VISIBLE);
        }

        // The listener is registered but its body is empty, so scrolling the app bar currently
        // changes nothing.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

    }

    /**
     * Scales only the alpha channel and keeps RGB. For example, alpha 200 with fraction 0.5 gives
     * (int) 100.0 = 100, and fraction 0.3 gives 60 after truncation. The fraction should stay
     * between 0 and 1 so the result stays within 0..255.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }


    /**
     * Posted when another screen asks this page to refresh. When logged in it repaints from the
     * cache and then calls tokenLogin to fetch fresh data; when logged out it also zeroes the team
     * count and both bonus labels, which tokenLogin would otherwise overwrite.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(H5remindRefresh webOrderRefresh) {
        if (CrossApp.userBean != null) {
            userName.setText(CrossApp.userBean.getCRole().getName());
            memberLevel.setText(CrossApp.userBean.getARole().getLevel_name());
            tokenLogin();
        } else {
            userName.setText("点击登录");
            memberLevel.setText("登录更精彩");
            my_promotion_num.setText("0");
            my_coin.setText("0.00");
            my_coin_can_change.setText("0.00");
            service_manage_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        // The layout is inflated through the base class helper; the @BindView fields refer to ids
        // inside fragment_mind.
        final View view = getLayoutFromId(R.layout.fragment_mind);
        return view;
    }


    /**
     * Runs the token-login request on the IO scheduler and delivers the result on the main thread,
     * so the callbacks may touch views directly.
     */
    public void tokenLogin() {
        Apis.tokenLogin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<LoginBean>>() {
                    @Override
                    public void _onNext(ResponseData<LoginBean> mLoginResponseData) {
                        // A null response is ignored entirely, leaving the labels and the cached
                        // user unchanged.
                        if (mLoginResponseData != null) {
                            // The team statistic request is started for any non-null response,
                            // whatever its code, before the success check.
                            MyTeamPresenter.getTeamStatistic();
                            // Code 0 means success: the returned user replaces the shared cache
                            // and is also saved as JSON in AppConfig, so a later launch can
                            // restore it.
                            if (mLoginResponseData.getCode() == 0) {
                                CrossApp.userBean = mLoginResponseData.getData();
                                userName.setText(CrossApp.userBean.getCRole().getName());
                                Gson gson = new Gson();
                                String user = gson.toJson(CrossApp.userBean);
                                AppConfig.userBean.put(user);
                                // The token and the OkGo common header are replaced only when a
                                // session is returned. Otherwise the previous token stays in use
                                // for every later OkGo request.
                                if (mLoginResponseData.getData().getSession() != null) {
                                    AppConfig.token.put(mLoginResponseData.getData().getSession());
                                    HttpHeaders headers = new HttpHeaders();
                                    headers.put("token", AppConfig.token.get());    //header不支持中文，不允许有特殊字符
                                    OkGo.getInstance().addCommonHeaders(headers);
                                }


                                // Same visibility rule as initData: the service section is shown
                                // only while the agent-role status is above zero.
                                if (CrossApp.userBean.getARole().getStatus() > 0) {
                                    memberLevel.setText(CrossApp.userBean.getARole().getLevel_name());
                                    service_manage_layout.setVisibility(View.VISIBLE);
                                } else {
                                    memberLevel.setText(CrossApp.userBean.getARole().getLevel_name());
                                    service_manage_layout.setVisibility(View.GONE);
                                }
                                // Team and bonus statistics are requested after the cache has been
                                // replaced, so those requests see the new user. Their results
                                // reach this page as MyHuimiPointsEvent.
                                MyTeamPresenter.getTeamStatistic();
                                MyTeamPresenter.getBonusStatistic();


                            } else {
                                // Any non-zero code clears the cached user, so later taps on gated
                                // items open LoginActivity. The stored token and JSON are left as
                                // they are.
                                CrossApp.userBean = null;
                                userName.setText("点击登录");
                                memberLevel.setText("登录更精彩");
                            }
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        // On a request error only the labels change to logged-out text;
                        // CrossApp.userBean is kept, so gated buttons still behave as logged in.
                        userName.setText("点击登录");
                        memberLevel.setText("登录更精彩");
                    }
                });
    }


    @OnClick({R.id.my_customer, R.id.version_update, R.id.about_huimi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_customer:
                Intent intent = new Intent(getActivity(), CallCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.about_huimi:
                Intent about = new Intent(getActivity(), AboutActivity.class);
                startActivity(about);
                break;
            case R.id.version_update:
                updateApp();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MyHuimiPointsEvent myHuimiPointsEvent) {
        if (myHuimiPointsEvent != null) {
            if (myHuimiPointsEvent.isCheckTeam()) { // 加载团队数据
                // The null checks on the views skip the update if they are not bound when the
                // event arrives.
                if (my_promotion_num != null) {
                    my_promotion_num.setText(myHuimiPointsEvent.getMyTeamNumBean().getDi_total_counts() + "");
                }
            } else {//加载收益
                if (my_coin != null && my_coin_can_change != null) {
                    // The totals are written with string concatenation, so no decimal formatting
                    // is applied.
                    my_coin.setText(myHuimiPointsEvent.getTotal_bonus() + "");
                    my_coin_can_change.setText(myHuimiPointsEvent.getValid_bonus() + "");
                }
            }
        }

    }

    @OnClick({R.id.my_data_layout, R.id.can_use, R.id.canAssess, R.id.can_refund, R.id.expired,
            R.id.go_user_detail, R.id.my_collected, R.id.mcht_center_layout, R.id.my_share, R.id.collect_money_center, R.id.chekc_order_layout})
    public void isLoginClicked(View view) {
        if (CrossApp.userBean != null) {
            switch (view.getId()) {
                case R.id.my_data_layout:
                    startActivity(new Intent(getActivity(), HuimiPromoteActivity.class));
                    break;
                case R.id.can_use:
                    // The four order shortcuts open the same activity and differ only in the
                    // "mCurrentPage" extra: can_use 1, canAssess 2, can_refund 3, expired 4.
                    // chekc_order_layout passes no extra.
                    Intent canUse = new Intent(getActivity(), OrderActivity.class);
                    canUse.putExtra("mCurrentPage", 1);
                    startActivity(canUse);
                    break;
                case R.id.canAssess:
                    Intent toAssess = new Intent(getActivity(), OrderActivity.class);
                    toAssess.putExtra("mCurrentPage", 2);
                    startActivity(toAssess);
                    break;
                case R.id.can_refund:
                    Intent refund = new Intent(getActivity(), OrderActivity.class);
                    refund.putExtra("mCurrentPage", 3);
                    startActivity(refund);
                    break;
                case R.id.expired:
                    Intent expired = new Intent(getActivity(), OrderActivity.class);
                    expired.putExtra("mCurrentPage", 4);
                    startActivity(expired);
                    break;
                case R.id.chekc_order_layout:
                    Intent order = new Intent(getActivity(), OrderActivity.class);
                    startActivity(order);
                    break;
                case R.id.go_user_detail:
                    if (CrossApp.userBean != null) {
                        Intent intent1 = new Intent(getActivity(), UserCenterActivity.class);
                        // Started for a result with request code 4369, which onActivityResult
                        // matches to reset the header labels.
                        startActivityForResult(intent1, 4369);
                    } else {
                        Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent1);
                    }
                    break;
                case R.id.my_collected:
                    startActivity(new Intent(getActivity(), CollectStoreActivity.class));
                    break;
                case R.id.mcht_center_layout:
                    // The merchant-role status must be 1 or 3 to open the merchant-center web
                    // page. Any other value shows a toast. This reads getMRole, which must not be
                    // null for a logged-in user.
                    if (CrossApp.userBean.getMRole().getStatus() == 1 || CrossApp.userBean.getMRole().getStatus() == 3) {
                        Intent merchantCenterIntent = new Intent(getActivity(), JsAgentWebActivity.class);
                        merchantCenterIntent.putExtra("url_key", "http://mapp.h5host.example/appH5/#/pages/merchant-center/index");
                        startActivity(merchantCenterIntent);
                    } else {
                        ToastUtils.showToastWithDIY("还没有开通该权限哦!");
                    }
                    break;
                case R.id.collect_money_center:
                    // The collection center uses a different allowed pair, status 2 or 3, so only
                    // status 3 unlocks both merchant entries.
                    if (CrossApp.userBean.getMRole().getStatus() == 2 || CrossApp.userBean.getMRole().getStatus() == 3) {
                        Intent intent = new Intent(getActivity(), MchtMainActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToastWithDIY("还没有开通该权限哦!");
                    }
                    break;
                case R.id.my_share:
                    Intent intents = new Intent(getActivity(), ShareWeb.class);
                    intents.putExtra("url_key", "http://mapp.h5host.example/appH5/#/pages/share/index");
                    startActivity(intents);
                    break;
            }
        } else {
            Intent intent6 = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent6);
        }
    }

    @OnClick({R.id.mcht_management, R.id.my_devices, R.id.inid_status, R.id.mcht_audit})
    public void isHadAuth(View view) {
        if (CrossApp.userBean != null) {
            if (CrossApp.userBean.getARole().getLevel() > 0) {
                switch (view.getId()) {
                    case R.id.mcht_management:
                        startActivity(new Intent(getActivity(), ProxysmchtManagementActivity.class));
                        break;
                    case R.id.my_devices:
                        startActivity(new Intent(getActivity(), ProxymchtMyDevicesActivity.class));
                        break;
                    case R.id.inid_status:
                        startActivity(new Intent(getActivity(), ProxymchtReviewStatusActivity.class));
                        break;
                    case R.id.mcht_audit:
                        startActivity(new Intent(getActivity(), ProxysmchtReviewActivity.class));
                        break;
                }
            } else {
                ToastUtils.showToastWithDIY("还没有开通该权限哦!");
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the user-center request resets only the labels; CrossApp.userBean is not
        // cleared here.
        if (resultCode == Activity.RESULT_OK && requestCode == 4369) {
            userName.setText("点击登录");
            memberLevel.setText("登录更精彩");
        }
    }


    //检查更新
    public void updateApp() {
        // Same scheduler split as tokenLogin. The response is also kept in CrossApp.appUdateBean,
        // which update3 reads for the version name.
        Apis.updateApp().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<AppUdateBean>>() {
                    @Override
                    public void _onNext(ResponseData<AppUdateBean> result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                CrossApp.appUdateBean = result.getData();
                                // Both versions are compared as integers. For example, a server
                                // version "25" against installed code 24 offers an update, and
                                // "24" shows the up-to-date toast. A non-numeric server version
                                // makes parseInt throw inside this callback.
                                if (Integer.parseInt(CrossApp.appUdateBean.getVersion()) > PackageUtils.getVersionCode(getActivity())) {
                                    // Only upType 2 forces the update; any other value offers an
                                    // optional one.
                                    if (CrossApp.appUdateBean.getUpType() == 2) {//强制升级
                                        update3(true, CrossApp.appUdateBean.getVersion(), CrossApp.appUdateBean.getUrl());
                                    } else {//有版本更新，是否升级呀？
                                        update3(false, CrossApp.appUdateBean.getVersion(), CrossApp.appUdateBean.getUrl());
                                    }
                                } else {
                                    ToastUtils.showToast("当前版本已是最新的");
                                }
                            } else {
                                ToastUtils.showToastWithDIY(result.getMessage());
                            }
                        }


                    }

                    @Override
                    public void _onError(String msg) {
                        // Error messages are shown only while the network is available, so offline
                        // failures stay silent.
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }

    private void update3(boolean change, String num, String url) {
        // Install permission is requested before the update is configured, whether or not the
        // later steps succeed.
        UpdateAppUtils
                .from(getActivity())
                .canRequestPackageInstalls();
        try {
            int version = 0;
            // The version string is parsed again here. If parsing fails or the builder throws, the
            // exception is caught and nothing else happens.
            version = Integer.parseInt(num);
            UpdateAppUtils
                    .from(getActivity())
                    .serverVersionCode(version)
                    // 服务器版本标识
                    .serverVersionName(CrossApp.appUdateBean.getName())
                    // 服务器版本名称
                    .apkPath(url)
                    .isForce(change)
                    .update();
        } catch (Exception e) {
        }
    }
}
