/*
 * Walks from the date-range picker through the bonus records of the range, one period's summary
 * and the bonus orders behind it, for a logged-in account. The picker's wheels are found by
 * walking the view tree and turned through NumberPicker's private setValueInternal so its change
 * listener fires. Each later screen is started by hand from the intent the previous one started,
 * so the extras handed between screens are what gets checked. A second test submits the default
 * range and expects today at both ends and the empty view.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;

import org.junit.Test;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pick a date range, the bonus records of the range, one period's summary, the bonus orders behind
 * a figure: the chain a promoter walks from the bonus-type screen.
 */
public class OperateBillSelectTimeActivityTest extends AppTest {

    /** The picker's shown wheels (year, month[, day]). */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        // Only shown pickers count, so wheels hidden by the current mode are skipped; found
        // collects them depth first, which gives the caller the year wheel before the month wheel.
        if (view instanceof NumberPicker && view.isShown()) {
            found.add((NumberPicker) view);
        }
        // The loop condition re-checks instanceof ViewGroup, so a leaf view ends the recursion
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Turns a wheel to the value at index, as a fling does (the wheel reports the change). */
    private static void turn(NumberPicker wheel, int index) throws Exception {
        // setValueInternal is private; calling it with notify true runs the value-change listener,
        // which the public setValue does not do.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, index, true);
    }

    private static Intent pickerFromTheBonusTypeScreen() {
        // The type extra 1 is the only extra the picker is given.
        return new Intent().putExtra("type", 1);
    }

    @Test
    public void monthRangeListsRecordsThenSummaryThenOrders() throws Exception {
        logIn("13800000001");
        OperateBillSelectTimeActivity picker = start(OperateBillSelectTimeActivity.class, pickerFromTheBonusTypeScreen());
        // Switches the picker to month mode, which is why only two wheels are found below.
        click(picker, R.id.change_select_time);
        click(picker, R.id.selected_start_time_layout);
        List<NumberPicker> ym = wheels(picker.findViewById(R.id.calendar_container), new ArrayList<>());
        assertEquals(2, ym.size());
        // The year wheel's value counts from 2013, so 2024 is value 11; the month wheel counts
        // from 0, so value 3 is April, as the start text 2024-04 then confirms.
        turn(ym.get(0), 2024 - 2013);
        turn(ym.get(1), 3); // April
        assertEquals("2024-04", ((TextView) picker.findViewById(R.id.tx_start_time1)).getText().toString());
        click(picker, R.id.btn_submit);
        Intent search = nextStarted(picker);
        // Only the start was turned; the end keeps the current month, formatted yyyy-MM like the
        // extra.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), search.getStringExtra("end_time"));

        PointBillSearchDeatilActivity records = start(PointBillSearchDeatilActivity.class, search);
        // Each record row shows its period and its amount on consecutive lines, so both are
        // matched together.
        String shown = shows(records, "2024-05\n23.70");
        assertTrue(shown, shown.contains("2024-05\n23.70"));
        assertTrue(shown, shown.contains("2024-04\n20.00"));
        RecyclerView rows = records.findViewById(R.id.mcht_income_status_recycle);
        // Tapping the first row's item layout starts the summary for that period; settle follows
        // before the started intent is read.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.money_collect_item_layout).performClick();
        settle(records);

        MyPromoteDetailActivity summary = start(MyPromoteDetailActivity.class, nextStarted(records));
        shown = shows(summary, "2024-05\n23.70\n会员平台订单获取惠特值");
        assertTrue(shown, shown.startsWith("2024-05\n23.70\n会员平台订单获取惠特值"));
        // The summary shows 2 orders totalling 326.00, which the order list below adds up to:
        // 198.00 + 128.00 = 326.00.
        assertEquals("2", ((TextView) summary.findViewById(R.id.number_orders_num)).getText().toString());
        assertEquals("326.00", ((TextView) summary.findViewById(R.id.order_total)).getText().toString());
        assertEquals("3.20", ((TextView) summary.findViewById(R.id.team_order_total_income)).getText().toString());
        click(summary, R.id.click_nomarl1);

        MyPromoteDividedDetailActivity orders = start(MyPromoteDividedDetailActivity.class, nextStarted(summary));
        shown = shows(orders, "我的奖励明细");
        assertTrue(shown, shown.contains("我的奖励明细"));
        assertTrue(shown, shown.contains("会员平台订单(我的奖励)获取惠特值"));
        // The orders behind the figure list buyer, amount and order number on consecutive lines;
        // an order of 64.00 must not appear in this list.
        assertTrue(shown, shown.contains("王五\n¥198.00\n202405200001"));
        assertTrue(shown, shown.contains("¥128.00"));
        assertTrue(shown, !shown.contains("¥64.00"));

        // Backing out of the records screen also finishes the picker that started it.
        click(records, R.id.btn_back);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aDayWithoutRecordsShowsTheEmptyView() throws Exception {
        logIn("13800000001");
        OperateBillSelectTimeActivity picker = start(OperateBillSelectTimeActivity.class, pickerFromTheBonusTypeScreen());
        // Submitting without touching the wheels uses day mode with today at both ends, formatted
        // yyyy-MM-dd.
        click(picker, R.id.btn_submit);
        Intent search = nextStarted(picker);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, search.getStringExtra("start_time"));
        assertEquals(today, search.getStringExtra("end_time"));

        PointBillSearchDeatilActivity records = start(PointBillSearchDeatilActivity.class, search);
        // The backend holds no records for today, so the list shows its empty-state text.
        shows(records, "暂无数据");
    }
}
