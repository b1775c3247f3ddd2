package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import brivodor.server.StandInServer;

/**
 * J5 entry applications by status, J6 opening one in the web page (up to the web screen started with its extras),
 * J7 deleting one, J8 searching them.
 */
public class ProxymchtReviewStatusActivityTest extends AppTest {

    private ProxymchtReviewStatusActivity screen;

    private void openEntryStatus() throws Exception {
        logIn("13800000001");
        screen = start(ProxymchtReviewStatusActivity.class);
    }

    /** The view of the tab at position (全部, 未提交, 未通过, 审核中). */
    private View tab(int position) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_time_data + ":" + position).getView();
    }

    private View top() {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).getView();
    }

    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row showing text. */
    private static View row(View page, String text) {
        View row = withText(page, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private void tap(View view) throws Exception {
        view.performClick();
        settle(screen);
    }

    private void tapInDialog(String text) throws Exception {
        tap(withText(lastDialog().getWindow().getDecorView(), text));
    }

    private static String extras(Intent intent) {
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("url_key") + " status=" + intent.getStringExtra("status")
                + " merchantPhone=" + intent.getStringExtra("merchantPhone") + " mainUserId=" + intent.getStringExtra("mainUserId")
                + " id=" + intent.getStringExtra("id");
    }

    @Test
    public void tabsListEntriesByStatus() throws Exception {
        openEntryStatus();
        String all = shown(tab(0));
        assertTrue(all, all.startsWith("永华电影城\n审核中\n13800000005\n2024-05-0"));
        assertTrue(all, all.contains("正浩足道\n2条信息未通过\n13800000005\n") && all.contains("Tony造型\n未提交\n13800000002\n"));
        assertTrue(all, all.contains("\n操作\n") && all.contains("\n查看\n"));
        assertTrue(shown(tab(1)), shown(tab(1)).startsWith("Tony造型\n未提交\n") && !shown(tab(1)).contains("正浩足道"));
        assertTrue(shown(tab(2)), shown(tab(2)).startsWith("正浩足道\n2条信息未通过\n") && !shown(tab(2)).contains("Tony造型"));
        assertTrue(shown(tab(3)), shown(tab(3)).startsWith("永华电影城\n审核中\n") && !shown(tab(3)).contains("正浩足道"));
    }

    @Test
    public void anEntryOpensInTheWebPageAndItsReturnReloadsTheTabs() throws Exception {
        openEntryStatus();
        tap(row(tab(0), "Tony造型"));
        Intent edit = nextStarted(screen);
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://h5.example/agentH5/#/entry status=200"
                + " merchantPhone=13800000002 mainUserId= id=AP3", extras(edit));
        tap(row(tab(0), "喜茶来福士").findViewById(R.id.click_btn));
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://h5.example/agentH5/#/entry status=300"
                + " merchantPhone=13800000002 mainUserId=8480003 id=AP2", extras(nextStarted(screen)));

        StandInServer.backend().t("applications").get(2).addProperty("status", 3); // submitted in the web page
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent());
        settle(screen);
        assertFalse(shown(tab(1)), shown(tab(1)).contains("Tony造型"));
        assertTrue(shown(tab(3)), shown(tab(3)).contains("Tony造型\n审核中\n"));
    }

    @Test
    public void anUnsubmittedOrRejectedEntryCanBeDeleted() throws Exception {
        openEntryStatus();
        tap(row(tab(2), "正浩足道").findViewById(R.id.click_btn));
        assertEquals("编辑\n删除\n取消\n", shown(lastDialog().getWindow().getDecorView()));
        tapInDialog("删除");
        assertEquals("要删除此条进件吗？\n取消\n删除\n", shown(lastDialog().getWindow().getDecorView()));
        tapInDialog("删除");
        assertEquals("", shown(tab(2)).replace("暂无数据\n", ""));
        assertEquals(4, StandInServer.backend().t("applications").size());

        StandInServer.backend().t("applications").get(2).addProperty("status", 3); // Tony造型 went to review meanwhile
        tap(row(tab(1), "Tony造型").findViewById(R.id.click_btn));
        tapInDialog("删除");
        tapInDialog("删除");
        assertEquals("审核中或已通过的进件不能删除", lastToast());
        assertTrue(shown(tab(1)), shown(tab(1)).startsWith("Tony造型\n"));
    }

    @Test
    public void searchFindsEntriesByNameOrPhoneAndStatus() throws Exception {
        openEntryStatus();
        tap(screen.findViewById(R.id.right_img));
        View page = top();
        pullUp(page.findViewById(R.id.smart_refresh)); // at the end of the list: no more pages
        EditText key = page.findViewById(R.id.search_mes);
        key.setText("静安");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(screen);
        String found = shown(page.findViewById(R.id.recyclerview));
        assertTrue(found, found.startsWith("Tony造型\n未提交\n13800000002\n") && found.contains("喜茶来福士\n审核中\n13800000002\n"));
        assertFalse(found, found.contains("永华电影城"));

        tap(page.findViewById(R.id.center_layout));
        View picker = lastDialog().getWindow().getDecorView();
        ReflectionHelpers.callInstanceMethod(wheel(picker), "setValueInternal", ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        tap(withText(picker, "确定"));
        assertTrue(shown(page), shown(page).startsWith("未提交\n静安\n") && !shown(page).contains("喜茶来福士"));

        tap(row(page, "Tony造型"));
        tapInDialog("编辑");
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://mapp.app-host.example/agentH5/#/entry status=200"
                + " merchantPhone=13800000002 mainUserId= id=AP3", extras(nextStarted(screen)));
    }

    private static NumberPicker wheel(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            NumberPicker found = child instanceof NumberPicker ? (NumberPicker) child : wheel(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags the list up past its end and lets go, as a person asks for the next page. */
    private void pullUp(View refresh) throws Exception {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
        settle(screen);
    }
}
