/*
 * Exercises SearchActivity against the backend. A key is typed and the first result opened, and
 * the page it opens is checked, along with the history kept across launches, clearing that
 * history, a search limited to a category, and paging. openResult types a key, settles, taps
 * result row 0 and returns the intent that tap started. Before each test the shared selected city
 * is set to Shanghai, whose stores the keys below match.
 */
package com.brivodor.brivodor.ui_page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.home.city.City;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;

import org.junit.Before;
import org.junit.Test;

public class SearchActivityTest extends AppTest {

    /** The city the home tab selects first (the backend's default city). */
    @Before
    public void inShanghai() {
        CrossApp.selectedCity = new City("上海市", "上海市", "Shanghai", "310100", "31.230416", "121.473701");
    }

    /**
     * The settle between typing and tapping lets the results load, so row 0 exists when it is
     * clicked.
     */
    private static Intent openResult(Activity search, String key) throws InterruptedException {
        type(search, R.id.search_input, key);
        settle(search);
        rowAt(search, search.findViewById(R.id.search_value), 0).performClick();
        return nextStarted(search);
    }

    @Test
    public void foundStoreOpensItsPageAndIsRemembered() throws Exception {
        Activity search = start(SearchActivity.class);
        Intent page = openResult(search, "火锅");
        assertEquals(JsAgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mapp.example/h5/", page.getStringExtra("url_key"));
        assertEquals("S101", page.getStringExtra("storeId"));

        // A new launch shows the tapped store in its history, so history outlives the screen that
        // recorded it.
        Activity again = start(SearchActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_layout).getVisibility());
        shows(again, "老码头火锅(人民广场店)");
    }

    @Test
    public void historyOpensTheTappedStoreAndCanBeCleared() throws Exception {
        Activity search = start(SearchActivity.class);
        openResult(search, "火锅");
        openResult(search, "喜茶");
        search.finish();

        Activity again = start(SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.history_tab);
        // Two opened results give two history entries, listed newest first.
        assertEquals(2, history.getAdapter().getItemCount());
        rowAt(again, history, 1).performClick(); // 老码头火锅, searched first
        assertEquals("S101", nextStarted(again).getStringExtra("storeId"));

        click(again, R.id.delete_history);
        assertEquals(View.GONE, again.findViewById(R.id.history_layout).getVisibility());
        // A fresh launch also hides the history, so clearing removed the saved entries and not
        // only the rows on screen.
        assertEquals(View.GONE, start(SearchActivity.class).findViewById(R.id.history_layout).getVisibility());
    }

    @Test
    public void searchFromACategoryStaysInIt() throws Exception {
        // The category code A0100 (美食) limits results to that category, so KTV finds nothing.
        Activity search = start(SearchActivity.class, new Intent().putExtra("categoryCode", "A0100"));
        type(search, R.id.search_input, "KTV");
        settle(search);
        assertEquals(View.GONE, search.findViewById(R.id.search_result_layout).getVisibility());
        shows(search, "抱歉，暂时还没有找到相关信息！");
        type(search, R.id.search_input, "");
        // Emptying the box replaces the no-result message with the starting prompt.
        shows(search, "非常愿意为你效劳，快来寻找吧！");
        type(search, R.id.search_input, "喜茶");
        settle(search);
        // 喜茶 belongs to 饮品 (A0105), a sub-category of 美食, so it is still found within A0100.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.search_value)).getAdapter().getItemCount());
    }

    @Test
    public void aNewSearchReplacesTheLoadedPages() throws Exception {
        Activity search = start(SearchActivity.class);
        type(search, R.id.search_input, " "); // a blank name: every store of the city, 10 a page
        settle(search);
        RecyclerView results = search.findViewById(R.id.search_value);
        // Scrolling far past the first page loads the next one: 10 stores plus the city's
        // remaining 2 make the 12 below.
        results.scrollBy(0, 10000);
        settle(search);
        assertEquals(12, results.getAdapter().getItemCount());
        type(search, R.id.search_input, "喜茶");
        settle(search);
        // The new key leaves 1 row, not 12 plus 1, so a new search drops the pages loaded before
        // instead of appending to them.
        assertEquals(1, results.getAdapter().getItemCount());
    }
}
