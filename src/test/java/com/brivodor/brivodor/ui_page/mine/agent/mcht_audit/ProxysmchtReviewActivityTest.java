/*
 * Drives the merchant-entry screen under Robolectric as a logged-in agent. The screen lists the
 * agent's merchants, and a key submitted in the search field narrows that list. Tapping a row
 * starts the entry web page, carrying the merchant's phone and id as extras. The second test
 * covers a search with no match and the screen's messages once the active network is removed. Both
 * helpers end with settle, so the screen has finished loading before the next assertion reads it.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;

import org.junit.Test;

/** Merchant entry: the agent's merchants, searched, and a new entry started in the web page. */
public class ProxysmchtReviewActivityTest extends AppTest {

    /**
     * Each test sets this with start before it calls search or tapRow, because both helpers read
     * it.
     */
    private ProxysmchtReviewActivity screen;

    private void search(String key) throws Exception {
        EditText field = screen.findViewById(R.id.search_mes);
        field.setText(key);
        // Submits the key the way the keyboard's search key does, after the text has been set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(screen);
    }

    private void tapRow(int position) throws Exception {
        rowAt(screen, screen.findViewById(R.id.recyclerview), position).performClick();
        settle(screen);
    }

    @Test
    public void searchesTheMerchantsAndStartsAnEntryInTheWebPage() throws Exception {
        logIn("13800000001");
        screen = start(ProxysmchtReviewActivity.class);
        String all = shows(screen, "商户进件\n申城文旅发展有限公司\n13800000005\n创建时间:2024-03-");
        assertTrue(all, all.contains("商户进件\n申城文旅发展有限公司\n13800000005\n创建时间:2024-03-"));
        assertTrue(all, all.contains("静安优选商贸有限公司\n13800000002\n") && all.contains("老码头餐饮管理有限公司\n13800000001\n"));

        search("13800000002");
        String found = shows(screen, "静安优选商贸有限公司\n13800000002\n创建时间:2024-03-0");
        assertTrue(found, found.contains("静安优选商贸有限公司\n13800000002\n创建时间:2024-03-0"));
        assertFalse(found, found.contains("申城文旅发展有限公司"));
        // After the search only the matching merchant is left, so row 0 is that merchant, and the
        // extras below must carry its phone and the id M1002.
        tapRow(0);
        Intent entry = nextStarted(screen);
        assertEquals(Sun9sJsAgentWebActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("http://h5.agent-portal.example/agentH5/#/entry", entry.getStringExtra("url_key"));
        // Status 100 is what a new entry starts with; the management screen's new-entry test
        // expects the same value.
        assertEquals("100", entry.getStringExtra("status"));
        assertEquals("13800000002", entry.getStringExtra("merchantPhone"));
        assertEquals("M1002", entry.getStringExtra("mainUserId"));
    }

    @Test
    public void noMatchAndNoNetworkAreShown() throws Exception {
        logIn("13800000001");
        screen = start(ProxysmchtReviewActivity.class);
        search("不存在的商户");
        assertTrue(texts(screen), texts(screen).endsWith("暂无数据"));

        // The key is cleared first so the full list comes back and row 0 exists to tap. The
        // network is removed only after that load.
        search("");
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow(0);
        assertEquals("网络似乎断开了", lastToast());
        search("静安");
        // With no network, the search shows the message with a trailing ellipsis in the list area,
        // while the row tap above showed it as a toast without one.
        assertTrue(texts(screen), texts(screen).endsWith("网络似乎断开了…"));
    }
}
