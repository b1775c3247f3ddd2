/*
 * Tests the mine tab of the main screen. openMineTab launches MainActivity as the launcher would,
 * taps the fourth bottom-bar item, and keeps the MindFragment's view for the helpers. The tests
 * check the figures shown to a logged-in user and their reset on logout. They check which menu
 * items open login, a feature screen or a no-permission toast, depending on who is logged in. They
 * also cover the version check with and without a newer server version, and the dial intent from
 * the customer-service screen. Later assertions rely on logging in mid-test updating the tab that
 * is already open.
 */
package com.brivodor.brivodor.ui_page.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.CallCustomerActivity;
import com.brivodor.brivodor.ui_page.mine.CollectStoreActivity;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.mine.UserCenterActivity;
import com.brivodor.brivodor.ui_page.mine.agent.devices.ProxymchtMyDevicesActivity;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.chaychan.library.BottomBarLayout;

import org.junit.Test;

import brivodor.server.StandInServer;

/** The mine tab's figures (through MyTeamPresenter), its menu gates, update check, call customer service. */
public class MindFragmentTest extends AppTest {

    /**
     * openMineTab sets both fields, and shown and tap read them, so each test calls openMineTab
     * first.
     */
    private MainActivity main;
    private View tab;

    /** Launches the app and selects the mine tab in the bottom bar, as a person does. */
    private void openMineTab() throws Exception {
        // The launcher action and category make this start look like an app launch from the home
        // screen.
        main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(3).performClick();
        settle(main);
        // Every fragment the activity holds is visited, and tab changes only for a MindFragment,
        // so it ends up as that fragment's view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MindFragment ? f.getView() : tab;
        }
    }

    private String shown(int id) {
        // Only for ids that belong to TextViews; any other view type throws ClassCastException on
        // the cast.
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Taps a view of the tab and returns the screen it started (null if none). */
    private Intent tap(int id) throws Exception {
        tab.findViewById(id).performClick();
        settle(main);
        // Taps that only show a toast or change what the tab displays return null here instead of
        // failing.
        return nextStartedOrNull(main);
    }

    @Test
    public void showsTheUsersNameLevelTeamAndBonusUntilLogout() throws Exception {
        logIn("13800000001");
        openMineTab();
        assertEquals("张三", shown(R.id.user_name));
        assertEquals("高级推广员", shown(R.id.member_level));
        assertEquals("5", shown(R.id.my_promotion_num));
        // my_coin and my_coin_can_change are two separate totals, 154.30 and 114.30 here, each
        // shown with two decimals.
        assertEquals("154.30", shown(R.id.my_coin));
        assertEquals("114.30", shown(R.id.my_coin_can_change));
        assertEquals("1.0", shown(R.id.version_code));

        // The intent that tap returns is started by hand, since the test must drive the user
        // center itself to log out.
        UserCenterActivity center = start(UserCenterActivity.class, tap(R.id.go_user_detail));
        click(center, R.id.out_login);
        // Logging out needs the positive button of the confirmation dialog. After that the tab
        // falls back to the logged-out name and zero figures.
        lastDialog().findViewById(R.id.positive).performClick();
        settle(main);
        assertEquals("点击登录", shown(R.id.user_name));
        assertEquals("0", shown(R.id.my_promotion_num));
        assertEquals("0.00", shown(R.id.my_coin));
    }

    @Test
    public void menuOpensFeaturesByLoginAndRole() throws Exception {
        openMineTab();
        // With no one logged in, the name reads 点击登录 and each gated item leads to LoginActivity
        // instead of its feature.
        assertEquals("点击登录", shown(R.id.user_name));
        assertEquals(LoginActivity.class.getName(), tap(R.id.my_collected).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(R.id.my_devices).getComponent().getClassName());

        logIn("13800000003"); // a plain member: no merchant or agent rights
        // A plain member reaches collected stores and the user center. The collect-money center
        // only shows the no-permission toast, and the service-management block is hidden.
        assertEquals(CollectStoreActivity.class.getName(), tap(R.id.my_collected).getComponent().getClassName());
        assertEquals(UserCenterActivity.class.getName(), tap(R.id.go_user_detail).getComponent().getClassName());
        tap(R.id.collect_money_center);
        assertEquals("还没有开通该权限哦!", lastToast());
        assertEquals(View.GONE, tab.findViewById(R.id.service_manage_layout).getVisibility());

        logIn("13800000004"); // an agent
        // The agent sees service_manage_layout, and my_devices opens the agent's device list, yet
        // the merchant center is refused.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.service_manage_layout).getVisibility());
        assertEquals(ProxymchtMyDevicesActivity.class.getName(), tap(R.id.my_devices).getComponent().getClassName());
        tap(R.id.mcht_center_layout);
        assertEquals("还没有开通该权限哦!", lastToast());

        // This user has merchant rights: the collect-money center opens the merchant console, and
        // the merchant center opens a web page with its url in url_key.
        logIn("13800000001");
        assertEquals(MchtMainActivity.class.getName(), tap(R.id.collect_money_center).getComponent().getClassName());
        Intent center = tap(R.id.mcht_center_layout);
        assertEquals(JsAgentWebActivity.class.getName(), center.getComponent().getClassName());
        assertEquals("http://mapp.h5host.example/appH5/#/pages/merchant-center/index", center.getStringExtra("url_key"));
    }

    @Test
    public void updateCheckAndCustomerService() throws Exception {
        openMineTab();
        // Before the backend's version is raised, the check only toasts that the current version
        // is the newest.
        tap(R.id.version_update);
        assertEquals("当前版本已是最新的", lastToast());

        // Raising the version entry in the backend's db makes the next check ask about updating in
        // a dialog instead of a toast.
        StandInServer.backend().db.getAsJsonObject("version").addProperty("version", "2");
        tap(R.id.version_update);
        Dialog ask = lastDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否现在更新？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());

        // tap returns the intent the tab started, and starting it by hand gives the
        // customer-service screen.
        CallCustomerActivity call = start(CallCustomerActivity.class, tap(R.id.my_customer));
        shows(call, "联系客服");
        click(call, R.id.call_customer);
        Intent dial = nextStarted(call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }
}
