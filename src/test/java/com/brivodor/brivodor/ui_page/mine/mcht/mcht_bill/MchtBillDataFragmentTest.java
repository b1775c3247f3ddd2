/*
 * Tests the bill tab, the second bottom-bar item of the merchant console. Its collection and
 * refund pages show totals for all stores or for one picked store. A day row opens
 * MchtBillDataDetailActivity for that day's collections or refunds. The page helper picks a
 * fragment by type and position among all the console's fragments, so index 0 and index 1 follow
 * the order in which the console holds them.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.chaychan.library.BottomBarLayout;

import org.junit.Test;

public class MchtBillDataFragmentTest extends AppTest {

    @Test
    public void billTabShowsDailyCollectionsAndRefundsOfTheChosenStore() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = billTab();
        // For all stores, the collection page totals ¥332.50 over 4 collections, and the refund
        // page shows ¥56.00.
        String shown = shows(console, "收款账单", "¥332.50", "4笔");
        assertTrue(shown, shown.contains("收款账单") && shown.contains("¥332.50") && shown.contains("4笔"));
        assertTrue("refund page", shown.contains("¥56.00"));

        page(console, MchtBillDataFragment.class, 0).getView().findViewById(R.id.center_layout).performClick();
        settle(console);
        pick(console, "小杨生煎(南京东路店)");

        // After one store is picked, the totals become that store's ¥48.00 over 2, and neither
        // all-store figure remains.
        shown = shows(console, "¥48.00", "2笔");
        assertTrue(shown, shown.contains("¥48.00") && shown.contains("2笔"));
        assertFalse(shown, shown.contains("¥332.50") || shown.contains("¥56.00"));
    }

    @Test
    public void aDaysRowOpensThatDaysCollectionsOrRefunds() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = billTab();

        // The first MchtBillCollectFragment is the collection page; its day row fires an intent
        // that is started here by hand.
        page(console, MchtBillCollectFragment.class, 0).getView().findViewById(R.id.money_collect_item_layout).performClick();
        Activity day = start(MchtBillDataDetailActivity.class, nextStarted(console));
        String shown = shows(day, "收款详情", "2024年05月20日", "+198.00");
        // The detail lists that day's order ids, so an order from another day must be absent.
        assertTrue(shown, shown.contains("收款详情") && shown.contains("2024年05月20日") && shown.contains("+198.00")
                && shown.contains("MO2405200001"));
        assertFalse(shown, shown.contains("MO2405190002"));

        // The second MchtBillCollectFragment is the refund page, and its day row passes the day in
        // the day extra.
        page(console, MchtBillCollectFragment.class, 1).getView().findViewById(R.id.money_collect_item_layout).performClick();
        Intent refunds = nextStarted(console);
        assertEquals("2024-05-19", refunds.getStringExtra("day"));
        shown = shows(start(MchtBillDataDetailActivity.class, refunds), "退款详情", "-56.00", "RF2405190001");
        assertTrue(shown, shown.contains("退款详情") && shown.contains("-56.00") && shown.contains("RF2405190001"));
    }

    /**
     * Starts the console and selects the bill tab, settling so that its pages load before any
     * lookup.
     */
    private static MchtMainActivity billTab() throws InterruptedException {
        MchtMainActivity console = start(MchtMainActivity.class);
        ((BottomBarLayout) console.findViewById(R.id.bbl)).getChildAt(1).performClick();
        settle(console);
        return console;
    }

    /** The index-th fragment of the type the console holds (the bill pages in tab order). */
    private static Fragment page(MchtMainActivity console, Class<?> type, int index) {
        // skip(index) steps over earlier fragments of the same type; get throws if fewer than
        // index + 1 exist.
        return fragments(console).stream().filter(type::isInstance).skip(index).findFirst().get();
    }
}
