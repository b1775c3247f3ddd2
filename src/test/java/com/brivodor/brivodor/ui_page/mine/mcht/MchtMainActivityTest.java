/*
 * Covers the merchant console, MchtMainActivity, for a user with merchant rights. Its home tab
 * lists the merchant's latest collections for all stores or for one picked store. A double tap on
 * the home bar item reloads that list, and the list pages in steps of 25 up to 50 rows. The home
 * helper finds the MchtHomeFragment among the console's fragments. addBill appends a bill straight
 * into the backend's bills array, so a later load or start picks it up.
 */
package com.brivodor.brivodor.ui_page.mine.mcht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_home.MchtHomeFragment;
import com.chaychan.library.BottomBarLayout;
import com.google.gson.JsonParser;

import org.junit.Test;

import brivodor.server.StandInServer;

public class MchtMainActivityTest extends AppTest {

    @Test
    public void consoleOpensOnTheMerchantsLatestCollectionsWithFourTabs() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = start(MchtMainActivity.class);

        String shown = shows(console, "全部门店", "老码头火锅(人民广场店)", "198.0");
        assertTrue(shown, shown.contains("全部门店") && shown.contains("老码头火锅(人民广场店)") && shown.contains("198.0"));
        // No store of another merchant may appear among the shown texts.
        assertFalse("another merchant's store", shown.contains("喜茶(来福士店)"));
        BottomBarLayout bar = console.findViewById(R.id.bbl);
        bar.getChildAt(3).performClick();
        settle(console);
        // The fourth bar item moves the pager to index 3, the page that shows 商户资料.
        assertEquals(3, ((ViewPager) console.findViewById(R.id.viewpager_home)).getCurrentItem());
        shows(console, "商户资料");
    }

    @Test
    public void homeTabShowsOnlyTheChosenStoresCollections() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = start(MchtMainActivity.class);

        // center_layout opens the store picker, and pick chooses one store so that only its
        // collections remain.
        home(console).getView().findViewById(R.id.center_layout).performClick();
        settle(console);
        pick(console, "小杨生煎(南京东路店)");

        String shown = shows(console, "小杨生煎(南京东路店)", "32.0");
        assertTrue(shown, shown.contains("小杨生煎(南京东路店)") && shown.contains("32.0"));
        assertFalse(shown, shown.contains("老码头火锅(人民广场店)"));
    }

    @Test
    public void doubleTapOnTheHomeTabReloadsIt() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = start(MchtMainActivity.class);
        // A bill of 99900 cents added after start stays off screen until the reload below; it then
        // shows as 999.0, that is, cents divided by 100.
        addBill("MO2405210001", "2024-05-21 10:00:00", 99900);

        BottomBarLayout bar = console.findViewById(R.id.bbl);
        // Two clicks in a row on the already selected home item form the double tap that reloads
        // the list.
        bar.getChildAt(0).performClick();
        bar.getChildAt(0).performClick();
        settle(console);

        shows(console, "999.0");
    }

    @Test
    public void homeTabLoadsTheLatestFiftyCollectionsAtMost() throws Exception {
        logIn("13800000001");
        // Adds 45 bills, with i running from 10 to 54. Their order ids end in 10 to 54 and their
        // minutes run 10 to 54, so each bill has its own time.
        for (int i = 10; i < 55; i++) {
            addBill("MO24052200" + i, "2024-05-22 10:" + i + ":00", 100);
        }
        MchtMainActivity console = start(MchtMainActivity.class);
        RecyclerView list = home(console).getView().findViewById(R.id.mcht_income_status_recycle);
        // The first load holds 25 rows; scrolling to the end loads the next 25, giving 50.
        assertEquals(25, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        settle(console);
        assertEquals(50, list.getAdapter().getItemCount());
        // A third load would go past 50, so the list stays at 50 and a toast says only the latest
        // 50 can be viewed.
        list.scrollBy(0, 100000);
        settle(console);

        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("只能查看最近的50条哦", lastToast());
    }

    private static MchtHomeFragment home(MchtMainActivity console) {
        return (MchtHomeFragment) console.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MchtHomeFragment).findFirst().get();
    }

    private static void addBill(String orderId, String time, int cents) {
        // Each bill uses store S101, device SN10000001 and payWay 1, with cents as the amount in
        // hundredths. orderId and time are spliced into the JSON text unescaped, so they must not
        // contain quotes.
        StandInServer.backend().db.getAsJsonArray("bills").add(JsonParser.parseString("{\"orderId\":\"" + orderId
                + "\",\"storeId\":\"S101\",\"devSn\":\"SN10000001\",\"payWay\":1,\"time\":\"" + time + "\",\"cents\":" + cents + "}"));
    }
}
