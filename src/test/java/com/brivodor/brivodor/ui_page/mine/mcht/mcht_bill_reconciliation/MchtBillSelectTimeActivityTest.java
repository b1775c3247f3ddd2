/*
 * Tests picking a time range for statements. MchtBillSelectTimeActivity shows date wheels for a
 * start and an end, and its submit button fires an intent for BillSearchDeatilActivity with the
 * chosen range. turnTo moves the wheels that collect finds under calendar_container, then calls
 * each wheel's value-change listener by hand. The first test covers a range of days and a store
 * picked on the result screen; the second switches to month mode.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MchtBillSelectTimeActivityTest extends AppTest {

    @Test
    public void chosenDaysListTheirStatements() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = MchtBillReconciliationFragmentTest.statementsTab();
        // the console loads its store names
        MchtBillReconciliationFragmentTest.tab(console).getView().findViewById(R.id.center_layout).performClick();
        settle(console);
        // Picking 全部门店 keeps all stores selected once the tab's picker has been opened.
        pick(console, "全部门店");
        Activity choose = start(MchtBillSelectTimeActivity.class, new Intent().putExtra("from_where", "mcht"));

        // turnTo acts on whatever wheels calendar_container holds, so the click on
        // selected_end_time_layout between the two calls makes the second call set the end.
        turnTo(choose, "2024", "5", "18");
        click(choose, R.id.selected_end_time_layout);
        turnTo(choose, "2024", "5", "19");
        String shown = shows(choose, "2024-05-18", "2024-05-19");
        assertTrue(shown, shown.contains("2024-05-18") && shown.contains("2024-05-19"));
        click(choose, R.id.btn_submit);

        Activity result = start(BillSearchDeatilActivity.class, nextStarted(choose));
        // The result lists both chosen days and leaves out a day outside the range.
        shown = shows(result, "2024-05-19", "¥349.89", "2024-05-18");
        assertTrue(shown, shown.contains("2024-05-19") && shown.contains("¥349.89") && shown.contains("2024-05-18"));
        assertFalse(shown, shown.contains("2024-05-20"));

        click(result, R.id.center_layout);
        pick(result, "老码头火锅(人民广场店)");
        // Picking one store changes each day's total to that store's figure, so the all-store
        // ¥349.89 disappears.
        shown = shows(result, "老码头火锅(人民广场店)", "¥326.03", "¥308.14");
        assertTrue(shown, shown.startsWith("老码头火锅(人民广场店)") && shown.contains("¥326.03") && shown.contains("¥308.14"));
        assertFalse(shown, shown.contains("¥349.89"));
    }

    @Test
    public void monthModeListsMonthStatements() throws Exception {
        logIn("13800000001");
        Activity choose = start(MchtBillSelectTimeActivity.class, new Intent().putExtra("from_where", "mcht"));

        // change_select_time switches to month mode, where only year and month are passed, hence
        // two values per turnTo.
        click(choose, R.id.change_select_time);
        turnTo(choose, "2024", "4");
        click(choose, R.id.selected_end_time_layout);
        turnTo(choose, "2024", "4");
        shows(choose, "2024-04");
        click(choose, R.id.btn_submit);

        String shown = shows(start(BillSearchDeatilActivity.class, nextStarted(choose)), "2024-04", "¥489.05");
        assertTrue(shown, shown.contains("2024-04") && shown.contains("¥489.05"));
        // Month mode lists whole months only, so neither another month nor a single day's line may
        // appear.
        assertFalse(shown, shown.contains("2024-05") || shown.contains("2024-04-30"));
    }

    /** Scrolls the shown date wheels (year, month, day) to these values. */
    private static void turnTo(Activity choose, String... values) {
        // Wheels are gathered in layout order, which turnTo takes as year, month, day.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(choose.findViewById(R.id.calendar_container), wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The row is the index of the wanted text among the wheel's displayed values; a
            // missing text gives -1. Using the index as the value assumes the wheel starts at 0.
            int row = Arrays.asList(wheel.getDisplayedValues()).indexOf(values[i]);
            int old = wheel.getValue();
            wheel.setValue(row);
            // NumberPicker.setValue does not notify listeners, so the screen's listener is called
            // with the old and new value, as a user scroll would do.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
        }
    }

    /**
     * Depth-first walk that adds every NumberPicker under view, including view itself, in child
     * order.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        }
        // The instanceof check in the loop condition ends the walk at views that are not
        // ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }
}
