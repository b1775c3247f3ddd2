/*
 * Tests the statements tab, the third bottom-bar item of the merchant console. It covers the day
 * and month summaries for all stores or one picked store, and a day row's breakdown in
 * BillReconciliationDeatilActivity. It also covers an ad banner driven by two AppConfig values.
 * statementsTab and tab are package-visible so that MchtBillSelectTimeActivityTest can reuse them
 * to reach the same tab.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.brivodor.brivodor.utils.web.WebAdvActivity;
import com.chaychan.library.BottomBarLayout;

import org.junit.Test;

import java.util.Arrays;

public class MchtBillReconciliationFragmentTest extends AppTest {

    @Test
    public void statementsTabShowsDaysAndMonthsOfTheChosenStore() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = statementsTab();
        // The day summary for all stores is ¥330.50 over 4 items, and the month page shows
        // ¥1000.46 over 10 items for its month.
        String shown = shows(console, "日汇总", "¥330.50", "4笔");
        assertTrue(shown, shown.contains("日汇总") && shown.contains("¥330.50") && shown.contains("4笔"));
        assertTrue("month page", shown.contains("2024-05") && shown.contains("¥1000.46") && shown.contains("10笔"));

        tab(console).getView().findViewById(R.id.center_layout).performClick();
        settle(console);
        pick(console, "小杨生煎(南京东路店)");

        // After one store is picked, both summaries show that store's figures, and neither
        // all-store total remains.
        shown = shows(console, "¥47.71", "¥83.50");
        assertTrue(shown, shown.contains("¥47.71") && shown.contains("¥83.50"));
        assertFalse(shown, shown.contains("¥330.50") || shown.contains("¥1000.46"));
    }

    @Test
    public void aStatementRowOpensItsBreakdown() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = statementsTab();
        RecyclerView days = fragments(console).stream()
                .filter(f -> f instanceof MchtBillReconciliationHomeFragment).findFirst().get()
                .getView().findViewById(R.id.mcht_income_collect_recycle);

        // Row 1, the second day in the list, is opened, and its breakdown screen is started by
        // hand from the intent the row fired.
        rowAt(console, days, 1).performClick();
        String shown = texts(start(BillReconciliationDeatilActivity.class, nextStarted(console)));

        // The parts form the breakdown: 408.00 over 3 collections, minus 56.00 for 1 refund, gives
        // 352.00 over 4 items. 352.00 minus 2.11 then gives ¥349.89.
        for (String part : new String[]{"对账详情", "2024-05-19", "408.00", "3笔", "- 56.00", "1笔", "352.00", "4笔", "- 2.11",
                "¥349.89", "349.89"}) {
            // Each part must be a whole line of the text, not just a substring, so 349.89 has to
            // appear both with and without the yen sign.
            assertTrue(part + " in " + shown, Arrays.asList(shown.split("\n")).contains(part));
        }
    }

    @Test
    public void adBannerOpensTheAdPage() throws Exception {
        logIn("13800000001");
        // Both ad values are set before the tab opens, so the banner is visible when the tab
        // loads, and a click passes the web value as the url extra.
        AppConfig.order_ad_pic_url.put("http://img.example/ad/order.png");
        AppConfig.order_ad_web_url.put("http://ad.example/order");
        MchtMainActivity console = statementsTab();
        View banner = tab(console).getView().findViewById(R.id.ad_pic);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        settle(console);

        Intent page = nextStarted(console);
        assertEquals(WebAdvActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://ad.example/order", page.getStringExtra("url"));
    }

    /**
     * Starts the console on the statements tab and settles so that its pages have loaded.
     */
    static MchtMainActivity statementsTab() throws InterruptedException {
        MchtMainActivity console = start(MchtMainActivity.class);
        ((BottomBarLayout) console.findViewById(R.id.bbl)).getChildAt(2).performClick();
        settle(console);
        return console;
    }

    /**
     * Returns the first MchtBillReconciliationFragment the console holds; get throws if that tab
     * was never created.
     */
    static MchtBillReconciliationFragment tab(MchtMainActivity console) {
        return (MchtBillReconciliationFragment) console.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MchtBillReconciliationFragment).findFirst().get();
    }
}
