/*
 * Walks through the agent's merchant management screens. These are the merchant list with paging
 * and search, and a merchant's detail drawn in full_container with its figures and three links.
 * They also include the store list, and the entries list, whose view pager holds one fragment per
 * status. Finally they include the web page that a new or existing entry opens. The tab helper
 * looks up pager pages by the tag FragmentPagerAdapter gives them. The web helper flattens a
 * web-page intent into one string, so a single assertEquals checks all its extras.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;

import org.junit.Test;

import brivodor.server.StandInServer;

/**
 * Merchant management list and search, a merchant's detail and links, its stores, its entries by
 * status, a new entry for it.
 */
public class ProxysmchtManagementActivityTest extends AppTest {

    /**
     * Settling after the click lets the started screen, dialog or reload finish before the caller
     * reads the result.
     */
    private static void tap(Activity screen, View view) throws Exception {
        view.performClick();
        settle(screen);
    }

    private static View tab(FragmentActivity screen, int position) {
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives each page.
        // Positions 0 to 3 are the four status tabs, and the pager must already hold the page or
        // findFragmentByTag returns null.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_time_data + ":" + position).getView();
    }

    private static String web(Intent page) {
        // An absent extra is concatenated as the text null, so a new entry with no id reads
        // id=null.
        return page.getComponent().getClassName() + " " + page.getStringExtra("url_key") + " status=" + page.getStringExtra("status")
                + " merchantPhone=" + page.getStringExtra("merchantPhone") + " mainUserId=" + page.getStringExtra("mainUserId")
                + " id=" + page.getStringExtra("id");
    }

    @Test
    public void listsAndSearchesTheAgentsMerchants() throws Exception {
        logIn("13800000001");
        ProxysmchtManagementActivity list = start(ProxysmchtManagementActivity.class);
        // Only the list's own text is read, so the screen header is not part of it. startsWith
        // then shows that this merchant comes first.
        String all = shows(list.findViewById(R.id.recyclerview), "申城文旅发展有限公司\n13800000005\n创建时间:2024-03-");
        assertTrue(all, all.startsWith("申城文旅发展有限公司\n13800000005\n创建时间:2024-03-"));
        assertTrue(all, all.contains("静安优选商贸有限公司\n13800000002\n") && all.contains("老码头餐饮管理有限公司\n13800000001\n"));

        // At the end of the list a pull-up loads nothing more, so the search below starts from the
        // same rows.
        pullUp(list, list.findViewById(R.id.smart_refresh)); // at the end of the list: no more pages
        EditText key = list.findViewById(R.id.search_mes);
        key.setText("静安");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(list);
        String found = texts(list.findViewById(R.id.recyclerview));
        // The whole list text must match a single row, so exactly one merchant has the key in its
        // name; the creation time is left open.
        assertTrue(found, found.matches("静安优选商贸有限公司\n13800000002\n创建时间:[^\n]*"));
    }

    @Test
    public void theDetailShowsTheMerchantsFiguresAndOpensItsStoresEntriesAndDevices() throws Exception {
        logIn("13800000001");
        ProxysmchtManagementActivity list = start(ProxysmchtManagementActivity.class);
        // Tapping a merchant row opens its detail inside the list screen, in full_container,
        // rather than as a new activity.
        tap(list, row(list.findViewById(R.id.recyclerview), "静安优选商贸有限公司"));
        View detail = list.findViewById(R.id.full_container);
        String shown = shows(detail, "商户管理\n静安优选商贸有限公司\n13800000002\n创建时间:2024-03-0");
        assertTrue(shown, shown.startsWith("商户管理\n静安优选商贸有限公司\n13800000002\n创建时间:2024-03-0"));
        // The tail gives the trade amount and the counts for M1002: 4 stores, 2 entries and 1
        // device.
        assertTrue(shown, shown.endsWith("交易金额\n¥104.00\n门店信息\n4家门店\n进件信息\n2条进件\n设备信息\n1个设备"));

        tap(list, detail.findViewById(R.id.store_mes_layout));
        Intent stores = nextStarted(list);
        assertEquals(ProxymchtStoreMesActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("M1002", stores.getStringExtra("mchtId"));
        // Each link starts its own screen with the merchant id; the entries screen also receives
        // the phone.
        tap(list, detail.findViewById(R.id.review_process_layout));
        Intent entries = nextStarted(list);
        assertEquals(ProxymchtReviewMesActivity.class.getName(), entries.getComponent().getClassName());
        assertEquals("M1002 13800000002", entries.getStringExtra("mchtId") + " " + entries.getStringExtra("phone"));
        tap(list, detail.findViewById(R.id.devices_manage_layout));
        Intent devices = nextStarted(list);
        assertEquals(ProxymchtDevicesMesActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals("M1002", devices.getStringExtra("mchtId"));

        // The back button clears the detail, and the next line expects full_container to have no
        // text.
        tap(list, detail.findViewById(R.id.iv_back));
        assertEquals("", texts(list.findViewById(R.id.full_container)));
    }

    @Test
    public void listsTheMerchantsStores() throws Exception {
        logIn("13800000001");
        ProxymchtStoreMesActivity stores = start(ProxymchtStoreMesActivity.class, new Intent().putExtra("mchtId", "M1001"));
        // Creation times differ between runs, so they are cut down to the label. Both stores of
        // M1001 are then compared in full, each with its store number and address.
        String shown = texts(stores).replaceAll("创建时间:2024-03-0[^\n]*", "创建时间");
        assertEquals("门店信息\n创建时间\n门店名称\n小杨生煎(南京东路店)\n商户收单号\n8480002\n门店地址\n黄浦区南京东路720号\n"
                + "创建时间\n门店名称\n老码头火锅(人民广场店)\n商户收单号\n8480001\n门店地址\n黄浦区西藏中路268号", shown);
    }

    @Test
    public void listsTheMerchantsEntriesByStatusToOpenOrDelete() throws Exception {
        logIn("13800000001");
        ProxymchtReviewMesActivity entries = start(ProxymchtReviewMesActivity.class,
                new Intent().putExtra("mchtId", "M1003").putExtra("phone", "13800000005"));
        // Tabs 0 and 3 have no entry for M1003 and show the empty-list text; tabs 1 and 2 each
        // hold one entry.
        assertEquals("暂无数据", texts(tab(entries, 0)));
        assertTrue(texts(tab(entries, 1)), texts(tab(entries, 1)).matches("永华电影城\n暂无商户收单号\n2024-05-0[^\n]*\n查看"));
        // A tab 2 entry shows how many items failed and an 操作 button, where the tab 1 entry shows
        // 查看.
        assertTrue(texts(tab(entries, 2)), texts(tab(entries, 2)).matches("正浩足道\n2条信息未通过\n2024-05-0[^\n]*\n操作"));
        assertEquals("暂无数据", texts(tab(entries, 3)));

        // Tapping the row body reopens the existing entry with status 200 and its id. This differs
        // from a new entry, which has status 100 and no id.
        tap(entries, row(tab(entries, 2), "正浩足道"));
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://mapp.agent-portal.example/agentH5/#/entry status=200"
                + " merchantPhone=13800000005 mainUserId=M1003 id=AP4", web(nextStarted(entries)));

        // The row's click_btn opens a dialog, and its 删除 is tapped. lastDialog is read again
        // because the second 删除 sits in the dialog shown next.
        tap(entries, row(tab(entries, 2), "正浩足道").findViewById(R.id.click_btn));
        tap(entries, find(lastDialog().getWindow().getDecorView(), TextView.class, "删除"));
        tap(entries, find(lastDialog().getWindow().getDecorView(), TextView.class, "删除"));
        assertFalse(texts(tab(entries, 2)), texts(tab(entries, 2)).contains("正浩足道"));
        // Deleting removes the row from the backend's applications table, which then holds 4 rows.
        assertEquals(4, StandInServer.backend().t("applications").size());
    }

    @Test
    public void aNewEntryForTheMerchantStartsInTheWebPage() throws Exception {
        logIn("13800000001");
        ProxymchtReviewMesActivity entries = start(ProxymchtReviewMesActivity.class,
                new Intent().putExtra("mchtId", "M1003").putExtra("phone", "13800000005"));
        // The right title button starts a new entry for this merchant, passing its phone as
        // merchantPhone and its mchtId as mainUserId.
        tap(entries, entries.findViewById(R.id.tv_text_right));
        assertEquals(Sun9sJsAgentWebActivity.class.getName() + " http://mapp.example/agentH5/#/entry status=100"
                + " merchantPhone=13800000005 mainUserId=M1003 id=null", web(nextStarted(entries)));
    }
}
