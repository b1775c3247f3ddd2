/*
 * Exercises a merchant's device screen, which is started with a mchtId extra and lists that
 * merchant's bound devices. Its right title button opens an add-device page inside full_container
 * that lists free devices. On that page the tests filter by a serial search and by the device-type
 * picker, bind one device, and check the StandInServer backend's devices table. They also cover a
 * scan that reads no code and a bind refused because the device was bound elsewhere in the
 * meantime. The screen field is set by start or openAddDevice, and tap and search settle on it.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;

import org.junit.Test;

import brivodor.server.StandInServer;

/** The devices bound to a merchant, adding a free device to it (by type, typed or scanned serial). */
public class ProxymchtDevicesMesActivityTest extends AppTest {

    /**
     * Every helper settles this activity, so it must be started before any tap, bind or search.
     */
    private ProxymchtDevicesMesActivity screen;

    private void tap(View view) throws Exception {
        view.performClick();
        settle(screen);
    }

    /** Taps 绑定 on the row of the device with serial. */
    private void bind(View page, String serial) throws Exception {
        // row finds the row that holds the serial text, and the bind button is that row's
        // click_btn. The serial must therefore be on the page as currently shown.
        tap(row(page, serial).findViewById(R.id.click_btn));
    }

    private void search(View page, String key) throws Exception {
        EditText field = page.findViewById(R.id.search_mes);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(screen);
    }

    /** The add-device page over the devices of 老码头 (M1001). */
    private View openAddDevice() throws Exception {
        logIn("13800000001");
        screen = start(ProxymchtDevicesMesActivity.class, new Intent().putExtra("mchtId", "M1001"));
        tap(screen.findViewById(R.id.tv_text_right));
        // The add-device page is drawn inside full_container of the same activity, so the helpers
        // take this view rather than a new screen.
        return screen.findViewById(R.id.full_container);
    }

    @Test
    public void listsTheDevicesBoundToTheMerchant() throws Exception {
        logIn("13800000001");
        screen = start(ProxymchtDevicesMesActivity.class, new Intent().putExtra("mchtId", "M1001"));
        // Binding times vary, so each time line is cut down to its label before the whole text is
        // compared. The two devices of M1001 then appear in the order shown.
        String shown = texts(screen).replaceAll("绑定时间 ：2024-0[34]-[^\n]*", "绑定时间");
        assertEquals("设备信息\n添加设备\n绑定时间\n设备类型\n智能POS\n设备编号\nSN10000002\n绑定门店\n小杨生煎(南京东路店)\n"
                + "绑定时间\n设备类型\n收款码牌\n设备编号\nSN10000001\n绑定门店\n老码头火锅(人民广场店)", shown);

        // M1003 has no bound device, so only the title, the add button and the empty-list text
        // remain.
        screen = start(ProxymchtDevicesMesActivity.class, new Intent().putExtra("mchtId", "M1003"));
        assertEquals("设备信息\n添加设备\n暂无数据", texts(screen));
    }

    @Test
    public void addsAFreeDeviceFoundByTypeOrSerial() throws Exception {
        View page = openAddDevice();
        assertEquals("全部设备\n扫码\n扫码盒子\nSN10000004\n绑定\n收款码牌\nSN10000005\n绑定\n智能POS\nSN10000006\n绑定", texts(page));

        // All three free devices are already on the first page, so a pull-up here loads nothing
        // more before the search runs.
        pullUp(screen, page.findViewById(R.id.smart_refresh)); // at the end of the list: no more pages
        // The key is part of a serial: 0006 leaves only SN10000006, and the typed key itself also
        // appears in the page text.
        search(page, "0006");
        assertEquals("全部设备\n0006\n扫码\n智能POS\nSN10000006\n绑定", texts(page));

        // The key is cleared before the type filter so that the picker alone narrows the list,
        // here to the single free device of that type.
        search(page, "");
        tap(page.findViewById(R.id.center_layout));
        pick(screen, "收款码牌");
        assertEquals("收款码牌\n扫码\n收款码牌\nSN10000005\n绑定", texts(page));

        bind(page, "SN10000005");
        assertEquals("绑定成功", lastToast());
        // Index 4 of the backend's devices table is the row for SN10000005; after the bind, its
        // merchantId is the current merchant, M1001.
        assertEquals("M1001", StandInServer.backend().t("devices").get(4).get("merchantId").getAsString());
        // A successful bind closes the add-device page, leaving full_container with no text, and
        // the device list now shows the new device.
        assertEquals("", texts(page));
        shows(screen, "设备类型\n收款码牌\n设备编号\nSN10000005\n绑定门店\n");
    }

    @Test
    public void aScanWithoutCodeAndARefusedBindAreShown() throws Exception {
        View page = openAddDevice();
        tap(page.findViewById(R.id.scan_click));
        Intent scan = nextStarted(screen);
        CameraZxingActivity scanner = start(CameraZxingActivity.class, scan);
        // The scanner's own result code and result intent are handed back to the device screen by
        // hand, because Robolectric does not deliver results between activities started
        // separately.
        shadowOf(screen).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle(screen);
        // A result with result_type 2 and an empty result_string, as the scanner test shows,
        // produces this toast with nothing after the colon.
        assertEquals("扫码失败:", lastToast());

        // Index 3 is the row for SN10000004. Setting its merchant to M1002 makes the server refuse
        // the bind, even though the page still lists the device as free.
        StandInServer.backend().t("devices").get(3).addProperty("merchantId", "M1002"); // bound elsewhere meanwhile
        bind(page, "SN10000004");
        assertEquals("设备已绑定商户", lastToast());
        // After the refusal, the add-device page stays open with its list unchanged.
        assertTrue(texts(page), texts(page).startsWith("全部设备\n扫码\n扫码盒子\nSN10000004\n绑定\n"));
    }
}
