/*
 * Exercises the agent's merchant-entry screens: four status tabs, opening an entry in
 * Sun9sJsAgentWebActivity, deleting an unsubmitted or rejected entry through two dialogs, and
 * searching with a status filter. Tabs and the search page are reached as on the devices screen,
 * through the pager fragment tag and the last added fragment. Intents are compared as one string
 * built from the component and five extras, so a wrong extra shows in the assertion message.
 * Status changes made elsewhere are set up by editing the backend applications table directly.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;

import org.junit.Test;

import java.util.List;

import brivodor.server.StandInServer;

/**
 * Entry applications by status, opening one in the web page (up to the web screen started with its extras),
 * deleting one, searching them.
 */
public class ProxymchtReviewStatusActivityTest extends AppTest {

    /**
     * Set by openEntryStatus; tab, top and tap all depend on it.
     */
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

    private void tap(View view) throws Exception {
        view.performClick();
        settle(screen);
    }

    private void tapInDialog(String text) throws Exception {
        // Dialog choices are text views found by their label inside the last shown dialog's
        // window.
        tap(find(lastDialog().getWindow().getDecorView(), TextView.class, text));
    }

    private static String extras(Intent intent) {
        // An absent extra prints as null and an empty one as nothing after the equals sign;
        // mainUserId= with nothing is how the unsubmitted entry is told apart from the one under
        // review.
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("url_key") + " status=" + intent.getStringExtra("status")
                + " merchantPhone=" + intent.getStringExtra("merchantPhone") + " mainUserId=" + intent.getStringExtra("mainUserId")
                + " id=" + intent.getStringExtra("id");
    }

    @Test
    public void tabsListEntriesByStatus() throws Exception {
        openEntryStatus();
        // Each row reads name, status, phone and date on consecutive lines; a rejected entry shows
        // how many fields failed in place of a plain status.
        String all = shows(tab(0), "永华电影城\n审核中\n13800000005\n2024-05-0");
        assertTrue(all, all.startsWith("永华电影城\n审核中\n13800000005\n2024-05-0"));
        assertTrue(all, all.contains("正浩足道\n2条信息未通过\n13800000005\n") && all.contains("Tony造型\n未提交\n13800000002\n"));
        // Rows offer either an operate or a view button, depending on their status.
        assertTrue(all, all.contains("\n操作\n") && all.contains("\n查看\n"));
        assertTrue(texts(tab(1)), texts(tab(1)).startsWith("Tony造型\n未提交\n") && !texts(tab(1)).contains("正浩足道"));
        assertTrue(texts(tab(2)), texts(tab(2)).startsWith("正浩足道\n2条信息未通过\n") && !texts(tab(2)).contains("Tony造型"));
        assertTrue(texts(tab(3)), texts(tab(3)).startsWith("永华电影城\n审核中\n") && !texts(tab(3)).contains("正浩足道"));
    }

    @Test
    public void anEntryOpensInTheWebPageAndItsReturnReloadsTheTabs() throws Exception {
        openEntryStatus();
        // Tapping the unsubmitted row opens the web form with status 200 and an empty mainUserId;
        // the button of the row under review opens it with status 300 and its mainUserId.
        tap(row(tab(0), "Tony造型"));
        Intent edit = nextStarted(screen);
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://h5.example/agentH5/#/entry status=200"
                + " merchantPhone=13800000002 mainUserId= id=AP3", extras(edit));
        tap(row(tab(0), "喜茶来福士").findViewById(R.id.click_btn));
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://h5.example/agentH5/#/entry status=300"
                + " merchantPhone=13800000002 mainUserId=8480003 id=AP2", extras(nextStarted(screen)));

        // Index 2 is the unsubmitted entry AP3; status 3 puts it under review once the tabs
        // reload.
        StandInServer.backend().t("applications").get(2).addProperty("status", 3); // submitted in the web page
        // Returning RESULT_OK from the web form makes the screen reload its tabs, so the entry
        // moves from the unsubmitted tab to the under-review tab.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent());
        settle(screen);
        assertFalse(texts(tab(1)), texts(tab(1)).contains("Tony造型"));
        assertTrue(texts(tab(3)), texts(tab(3)).contains("Tony造型\n审核中\n"));
    }

    @Test
    public void anUnsubmittedOrRejectedEntryCanBeDeleted() throws Exception {
        openEntryStatus();
        tap(row(tab(2), "正浩足道").findViewById(R.id.click_btn));
        // The first dialog offers edit, delete and cancel; delete asks again in a second dialog,
        // so it is tapped twice.
        assertEquals("编辑\n删除\n取消", texts(lastDialog().getWindow().getDecorView()));
        tapInDialog("删除");
        assertEquals("要删除此条进件吗？\n取消\n删除", texts(lastDialog().getWindow().getDecorView()));
        tapInDialog("删除");
        // Only the empty-state text remains on the rejected tab, and the backend table is down to
        // four entries.
        assertEquals("", texts(tab(2)).replace("暂无数据", ""));
        assertEquals(4, StandInServer.backend().t("applications").size());

        StandInServer.backend().t("applications").get(2).addProperty("status", 3); // Tony造型 went to review meanwhile
        tap(row(tab(1), "Tony造型").findViewById(R.id.click_btn));
        // The row still shows as unsubmitted, so delete is offered, but the server refuses it and
        // the row stays.
        tapInDialog("删除");
        tapInDialog("删除");
        assertEquals("审核中或已通过的进件不能删除", lastToast());
        assertTrue(texts(tab(1)), texts(tab(1)).startsWith("Tony造型\n"));
    }

    @Test
    public void searchFindsEntriesByNameOrPhoneAndStatus() throws Exception {
        openEntryStatus();
        tap(screen.findViewById(R.id.right_img));
        View page = top();
        pullUp(screen, page.findViewById(R.id.smart_refresh)); // at the end of the list: no more pages
        EditText key = page.findViewById(R.id.search_mes);
        key.setText("静安");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(screen);
        // Search results use the same row text as the tabs, and an entry not matching the key is
        // left out.
        String found = shows(page.findViewById(R.id.recyclerview), "Tony造型\n未提交\n13800000002\n", "喜茶来福士\n审核中\n13800000002\n");
        assertTrue(found, found.startsWith("Tony造型\n未提交\n13800000002\n") && found.contains("喜茶来福士\n审核中\n13800000002\n"));
        assertFalse(found, found.contains("永华电影城"));

        tap(page.findViewById(R.id.center_layout));
        pick(screen, "未提交");
        // The page text begins with the chosen status and then the key, so both filters stay
        // applied together.
        assertTrue(texts(page), texts(page).startsWith("未提交\n静安\n") && !texts(page).contains("喜茶来福士"));

        tap(row(page, "Tony造型"));
        tapInDialog("编辑");
        // From the search page the entry opens on a different web host than from the tabs, with
        // the same status, phone and id extras.
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://mapp.app-host.example/agentH5/#/entry status=200"
                + " merchantPhone=13800000002 mainUserId= id=AP3", extras(nextStarted(screen)));
    }
}
