/*
 * Exercises the agent's device screens: three tabs listing devices by binding status, a search
 * page, the bind page with a merchant picker, and the read-only view of a bound device. Tabs are
 * pager fragments found by the tag android:switcher:<pager id>:<position>, and pages opened over
 * them are the last fragment in the manager, so top() must be read again after each navigation.
 * Conflicts are set up by editing StandInServer.backend() directly, and StandInServer.stop() is
 * used to cut the backend off.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.CameraZxingActivity;

import org.junit.Test;

import java.util.List;

import brivodor.server.StandInServer;

/** My devices by binding status, device search (typed, status, scanned), binding / viewing a device, picking the merchant. */
public class ProxymchtMyDevicesActivityTest extends AppTest {

    /**
     * Set by openMyDevices; every helper below reads fragments from it, so each test calls
     * openMyDevices first.
     */
    private ProxymchtMyDevicesActivity screen;

    private void openMyDevices() throws Exception {
        logIn("13800000001");
        screen = start(ProxymchtMyDevicesActivity.class);
    }

    /** The view of the tab at position (全部, 未绑定, 已绑定). */
    private View tab(int position) {
        // The tag has the form FragmentPagerAdapter gives its pages, built from the pager id and
        // the tab position.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_time_data + ":" + position).getView();
    }

    /** The page added last over the tabs (search, bind or merchant picker). */
    private View top() {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // The fragment list changes as pages are added or removed, so this is recomputed on each
        // call.
        return pages.get(pages.size() - 1).getView();
    }

    /** Taps the list row showing text. */
    private void tapRow(View page, String text) throws Exception {
        row(page, text).performClick();
        // settle follows the tap so the page it opens is in place before top() is read.
        settle(screen);
    }

    private void search(View page, String key) throws Exception {
        EditText field = page.findViewById(R.id.search_mes);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(screen);
    }

    @Test
    public void tabsListDevicesByBindingStatusAndABoundOneOpensReadOnly() throws Exception {
        openMyDevices();
        // The all tab counts six devices and lists bound and unbound ones; each other tab holds
        // only its status, so SN10000001 is absent from unbound and SN10000004 from bound.
        String all = shows(tab(0), "设备总数：\n6\n", "设备编号:SN10000001", "设备编号:SN10000004"), unbound = texts(tab(1)), bound = texts(tab(2));
        assertTrue(all, all.contains("设备总数：\n6\n") && all.contains("设备编号:SN10000001") && all.contains("设备编号:SN10000004"));
        assertTrue(unbound, unbound.contains("设备类型:收款码牌\n未绑定\n设备编号:SN10000005\n去绑定"));
        assertFalse(unbound, unbound.contains("SN10000001"));
        assertTrue(bound, bound.contains("设备类型:收款码牌\n静安优选商贸有限公司\n设备编号:SN10000003\n查看"));
        assertFalse(bound, bound.contains("SN10000004"));

        tapRow(tab(2), "设备编号:SN10000003");
        String info = shows(top(), "设备信息\n", "绑定商户\n静安优选商贸有限公司\n绑定时间\n2024-04-0");
        assertTrue(info, info.startsWith("设备信息\n") && info.contains("绑定商户\n静安优选商贸有限公司\n绑定时间\n2024-04-0"));
        // A bound device opens the info page with the bind button gone, making it read only.
        assertEquals(View.GONE, top().findViewById(R.id.bind_click).getVisibility());
    }

    @Test
    public void bindsAnUnboundDeviceToTheMerchantPicked() throws Exception {
        openMyDevices();
        tapRow(tab(0), "设备编号:SN10000004");
        assertTrue(texts(top()), texts(top()).startsWith("设备绑定\n设备编号\nSN10000004\n设备类型\n扫码盒子\n"));
        // Binding stays disabled until a merchant is picked.
        assertFalse(top().findViewById(R.id.bind_click).isEnabled());

        click(screen, R.id.select_mcht);
        View picker = top();
        search(picker, "静安");
        // The picker text is its title, the typed key, then a single matching merchant and its
        // phone.
        assertEquals("选择商户\n静安\n静安优选商贸有限公司\n13800000002", texts(picker));
        tapRow(picker, "静安优选商贸有限公司");
        assertTrue(texts(top()), texts(top()).contains("绑定商户\n静安优选商贸有限公司\n"));

        click(screen, R.id.bind_click);
        assertEquals("绑定成功", lastToast());
        // SN10000004 is index 3 of the backend devices table; binding writes the picked merchant's
        // id M1002 there.
        assertEquals("M1002", StandInServer.backend().t("devices").get(3).get("merchantId").getAsString());
        // After binding, all three tabs reload: the device leaves the unbound tab and shows its
        // merchant in the all and bound tabs.
        assertTrue(texts(tab(0)), texts(tab(0)).contains("设备类型:扫码盒子\n静安优选商贸有限公司\n设备编号:SN10000004\n查看"));
        assertFalse(texts(tab(1)), texts(tab(1)).contains("SN10000004"));
        assertTrue(texts(tab(2)), texts(tab(2)).contains("设备类型:扫码盒子\n静安优选商贸有限公司\n设备编号:SN10000004\n查看"));
    }

    @Test
    public void searchesBySerialTypedOrScannedAndByStatus() throws Exception {
        openMyDevices();
        click(screen, R.id.right_img);
        View page = top();
        search(page, "0005");
        // Matching is on part of the serial: 0005 finds SN10000005 only.
        assertEquals("全部状态\n0005\n扫码\n设备类型:收款码牌\n未绑定\n设备编号:SN10000005\n去绑定", texts(page));

        // Clearing the key before changing the status leaves the status filter alone to decide the
        // list.
        search(page, "");
        click(screen, R.id.center_layout);
        pick(screen, "已绑定");
        String bound = shows(page, "已绑定\n", "SN10000003");
        assertTrue(bound, bound.startsWith("已绑定\n") && bound.contains("SN10000003") && !bound.contains("SN10000004"));

        // the scanner (a camera stand-in) reports that it read no code
        click(screen, R.id.scan_click);
        Intent scan = nextStarted(screen);
        CameraZxingActivity scanner = start(CameraZxingActivity.class, scan);
        // Robolectric does not pass a result between activities by itself, so the scanner's result
        // code and intent are handed to the screen here.
        shadowOf(screen).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle(screen);
        assertEquals("扫码失败:", lastToast());

        // SN10000001 is bound, so from the search page it opens the info page rather than the bind
        // page.
        tapRow(page, "设备编号:SN10000001");
        assertTrue(texts(top()), texts(top()).startsWith("设备信息\n设备编号\nSN10000001\n"));
    }

    @Test
    public void aRefusedBindANoMatchAndAnUnreachableBackendAreShown() throws Exception {
        openMyDevices();
        tapRow(tab(1), "设备编号:SN10000005");
        click(screen, R.id.select_mcht);
        tapRow(top(), "老码头餐饮管理有限公司");
        // Index 4 is SN10000005; giving it a merchant between the pick and the tap makes the
        // server refuse the bind.
        StandInServer.backend().t("devices").get(4).addProperty("merchantId", "M1003"); // bound elsewhere meanwhile
        click(screen, R.id.bind_click);
        assertEquals("设备已绑定商户", lastToast());
        // The refusal leaves the bind page open for another try.
        assertTrue(texts(top()), texts(top()).startsWith("设备绑定\n设备编号\nSN10000005\n"));

        top().findViewById(R.id.iv_back).performClick();
        settle(screen);
        click(screen, R.id.right_img);
        search(top(), "SN999");
        // A search with no match shows the no-device text under the search header.
        assertEquals("全部状态\nSN999\n扫码\n暂无该设备信息", texts(top()));

        StandInServer.stop(); // the backend cannot be reached
        // With the backend stopped, the search ends in the network toast rather than an empty
        // list.
        search(top(), "SN1");
        assertEquals("网络连接失败，请检查网络", lastToast());
    }
}
