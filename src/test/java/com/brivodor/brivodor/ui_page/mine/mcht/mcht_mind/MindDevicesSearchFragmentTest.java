/*
 * Covers the merchant's devices: listing, filtering, moving a device between stores, and adding
 * one. The tests assert on both the screen and the backend's "devices" rows, read through
 * StandInServer.backend(). The list screen holds a dropdown fragment for each filter menu and a
 * change fragment for the device detail. The add screen is a separate Activity, and its result is
 * handed back to the list by hand. choose and openDetail find those fragments through the
 * FragmentManager, not by id.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_home.MchtHomeFragment;
import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

import brivodor.server.StandInServer;

public class MindDevicesSearchFragmentTest extends AppTest {

    @Test
    public void devicesListFiltersByTypeAndStore() throws Exception {
        logIn("13800000001");
        FragmentActivity devices = start(MchtMindDevicesManageActivity.class);
        // The list holds only this merchant's devices; SN10000003 belongs to another merchant and
        // must never appear.
        String shown = shows(devices, "SN10000001", "SN10000002");
        assertTrue(shown, shown.contains("SN10000001") && shown.contains("SN10000002"));
        assertFalse("another merchant's device", shown.contains("SN10000003"));

        // Each type filter hides the other type's device, so "智能POS" and "收款码牌" each remove one of
        // the two numbers.
        choose(devices, R.id.devices_menu_layout, "智能POS");
        assertFalse(texts(devices).contains("SN10000001"));
        choose(devices, R.id.devices_menu_layout, "收款码牌");
        assertFalse(texts(devices).contains("SN10000002"));
        // The type filter is set back to all devices first, so that only the store filter decides
        // which device is left.
        choose(devices, R.id.devices_menu_layout, "全部设备");
        choose(devices, R.id.store_menu_layout, "小杨生煎(南京东路店)");

        shown = shows(devices, "SN10000002");
        assertTrue(shown, shown.contains("SN10000002"));
        assertFalse(shown, shown.contains("SN10000001"));
    }

    @Test
    public void deviceDetailMovesTheDeviceToAnotherStore() throws Exception {
        logIn("13800000001");
        FragmentActivity devices = start(MchtMindDevicesManageActivity.class);

        Fragment detail = openDetail(devices, "SN10000002");
        String shown = shows(devices, "设备详情", "智能POS", "未激活");
        assertTrue(shown, shown.contains("设备详情") && shown.contains("智能POS") && shown.contains("未激活"));
        // The save button starts out disabled and is only tapped after a new store has been
        // picked.
        assertFalse(detail.getView().findViewById(R.id.tv_text_right_btn).isEnabled());
        detail.getView().findViewById(R.id.bind_store_layout).performClick();
        settle(devices);
        pick(devices, "老码头火锅(人民广场店)");
        detail.getView().findViewById(R.id.tv_text_right_btn).performClick();
        settle(devices);

        // The move is confirmed in the backend row: the store id changes to S101. The detail then
        // closes and the old store name is no longer shown.
        assertEquals("S101", device("SN10000002").get("storeId").getAsString());
        shown = texts(devices);
        assertFalse(shown, shown.contains("设备详情") || shown.contains("小杨生煎(南京东路店)"));
    }

    @Test
    public void aRefusedMoveKeepsTheDetailOpen() throws Exception {
        logIn("13800000001");
        FragmentActivity devices = start(MchtMindDevicesManageActivity.class);
        Fragment detail = openDetail(devices, "SN10000002");
        // Moving the device to another merchant in the backend makes the save be refused. The UI
        // must keep the detail open, and the row must keep its store id S102.
        device("SN10000002").addProperty("merchantId", "M1002"); // meanwhile bound to another merchant
        detail.getView().findViewById(R.id.bind_store_layout).performClick();
        settle(devices);
        pick(devices, "老码头火锅(人民广场店)");
        detail.getView().findViewById(R.id.tv_text_right_btn).performClick();
        settle(devices);

        assertEquals("设备不存在", lastToast());
        assertTrue(devices.getSupportFragmentManager().getFragments().contains(detail));
        assertEquals("S102", device("SN10000002").get("storeId").getAsString());
    }

    @Test
    public void movingADeviceLeavesTheConsolesStoreChoiceAsItWas() throws Exception {
        logIn("13800000001");
        // The console's home store is chosen through the home fragment's center_layout before any
        // device is moved, so there is a choice to keep.
        MchtMainActivity console = start(MchtMainActivity.class);
        console.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MchtHomeFragment)
                .findFirst().get().getView().findViewById(R.id.center_layout).performClick();
        settle(console);
        pick(console, "小杨生煎(南京东路店)");

        FragmentActivity devices = start(MchtMindDevicesManageActivity.class);
        Fragment detail = openDetail(devices, "SN10000001");
        detail.getView().findViewById(R.id.bind_store_layout).performClick();
        settle(devices);
        pick(devices, "小杨生煎(南京东路店)");
        detail.getView().findViewById(R.id.tv_text_right_btn).performClick();
        settle(devices);
        BottomBarLayout bar = console.findViewById(R.id.bbl);
        // The home tab is tapped twice, which makes the console redraw its home page and read the
        // store choice again after the move.
        bar.getChildAt(0).performClick();
        bar.getChildAt(0).performClick();
        settle(console);

        String shown = shows(console, "小杨生煎(南京东路店)");
        assertTrue(shown, shown.contains("小杨生煎(南京东路店)"));
        assertFalse(shown, shown.contains("老码头火锅(人民广场店)"));
    }

    @Test
    public void addDeviceAddsTheTypedDeviceToTheChosenStore() throws Exception {
        logIn("13800000001");
        FragmentActivity devices = start(MchtMindDevicesManageActivity.class);
        // The add screen is started with the exact Intent the list sent, so that the result later
        // goes back to the list through that same request.
        click(devices, R.id.tv_text_right);
        Intent request = nextStarted(devices);
        Activity add = start(MindDevicesAddActivity.class, request);

        click(add, R.id.scan_code);
        // The scanner's result fills in the SN; the store is picked next, and then the right
        // button submits.
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "SN10000004"));
        click(add, R.id.bind_store_layout);
        pick(add, "小杨生煎(南京东路店)");
        click(add, R.id.tv_text_right);

        // A successful add finishes the screen with RESULT_OK. The backend row then carries this
        // merchant's id M1001 and the chosen store S102.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("M1001", device("SN10000004").get("merchantId").getAsString());
        assertEquals("S102", device("SN10000004").get("storeId").getAsString());
        // The list only reloads when it gets the add screen's result, so it is delivered here
        // before looking for SN10000004.
        shadowOf(devices).receiveResult(request, Activity.RESULT_OK, new Intent());
        settle(devices);
        shows(devices, "SN10000004");
    }

    @Test
    public void addDeviceRefusesAMissingSnOrStoreAndAnUnknownDevice() throws Exception {
        logIn("13800000001");
        Activity add = start(MindDevicesAddActivity.class);

        // The checks run in a fixed order: a missing SN first, then a missing store, and only then
        // the backend lookup. Each refusal shows a toast and leaves the screen open.
        click(add, R.id.tv_text_right);
        assertEquals("请输入设备SN号", lastToast());
        type(add, R.id.input_sn, "SN99999999");
        click(add, R.id.tv_text_right);
        assertEquals("请选择门店", lastToast());
        click(add, R.id.bind_store_layout);
        pick(add, "老码头火锅(人民广场店)");
        click(add, R.id.tv_text_right);

        assertEquals("设备不存在，请核对SN号", lastToast());
        assertFalse(add.isFinishing());
    }

    private static JsonObject device(String sn) {
        // Finds the backend row by its devSn; get() throws if no row has that SN.
        return StandInServer.backend().t("devices").stream().filter(d -> sn.equals(d.get("devSn").getAsString())).findFirst().get();
    }

    /** Taps the device's row and returns the detail page it opens. */
    private static Fragment openDetail(FragmentActivity devices, String sn) throws InterruptedException {
        // Taps the list row for this SN, then returns the MindDevicesChangeFragment that the tap
        // adds.
        row(devices.findViewById(R.id.devices_mes_recy), sn).performClick();
        settle(devices);
        return devices.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MindDevicesChangeFragment)
                .findFirst().get();
    }

    /** Taps the filter menu and, in the dropdown it opens, the entry with this name. */
    private static void choose(FragmentActivity devices, int menu, String name) throws InterruptedException {
        // Only a MindDevicesSearchSelectFragment that is not hidden counts as the open dropdown,
        // since the other menu's dropdown can still be attached while hidden.
        click(devices, menu);
        for (Fragment dropdown : devices.getSupportFragmentManager().getFragments()) {
            RecyclerView list = dropdown instanceof MindDevicesSearchSelectFragment && !dropdown.isHidden()
                    ? dropdown.getView().findViewById(R.id.search_term_recy) : null;
            // A null list skips the loop, so fragments of any other kind are passed over without
            // being inspected.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.item_search_value)).getText())) {
                    list.getChildAt(i).performClick();
                    settle(devices);
                    return;
                }
            }
        }
        // Reached when no open dropdown has an entry with this exact text; the test fails here and
        // does not go on with the wrong filter.
        fail("no open dropdown with " + name);
    }
}
