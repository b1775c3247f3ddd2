/*
 * Opens CategoryActivity with the tabName, tabCode and tabType extras the home tab sends, then
 * checks the stores it lists for Shanghai. It also checks the three header filters: distance, sort
 * and sub-category. Further cases cover entry from a sub-category, the category a search from here
 * is limited to, and a page that is recreated and then refreshed. filter opens a header tab, picks
 * a row of its dropdown list and settles after each step.
 */
package com.brivodor.brivodor.ui_page.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.home.SearchActivity;
import com.brivodor.brivodor.ui_page.home.city.City;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class CategoryActivityTest extends AppTest {

    /** The city the home tab selects first (the backend's default city). */
    @Before
    public void inShanghai() {
        CrossApp.selectedCity = new City("上海市", "上海市", "Shanghai", "310100", "31.230416", "121.473701");
    }

    /** Opened as the home tab's category cells open it. */
    private static Activity open(String name, String code, int type) throws InterruptedException {
        return start(CategoryActivity.class,
                new Intent().putExtra("tabName", name).putExtra("tabCode", code).putExtra("tabType", type));
    }

    /** Opens a filter tab of the header (head1 distance, head2 sort, head3 sub-category) and picks a row. */
    private static void filter(Activity a, int head, int row) throws InterruptedException {
        a.findViewById(head).performClick();
        // The settle between the two clicks lets the dropdown list fill in before a row is picked
        // from it.
        settle(a);
        ((ListView) a.findViewById(R.id.list_view)).performItemClick(null, row, row);
        settle(a);
    }

    private static RecyclerView stores(Activity a) {
        // The store list uses the same view id as the home tab's recommendations.
        return a.findViewById(R.id.hot_recommed_re);
    }

    private static String title(Activity a, int row) throws InterruptedException {
        return ((TextView) rowAt(a, stores(a), row).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void categoryListsItsStoresAndFiltersBySubCategory() throws Exception {
        Activity a = open("美食", "A0100", 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner1).getVisibility());
        // The top-level 美食 page shows its banner and all 5 of its Shanghai stores.
        assertEquals(5, stores(a).getAdapter().getItemCount());

        filter(a, R.id.head3, 5); // 饮品, after 美食 and four other sub-categories
        // The tab title takes the name of the picked sub-category, and the list narrows to its
        // single store.
        assertEquals("饮品", ((TextView) a.findViewById(R.id.title3)).getText().toString());
        assertEquals(1, stores(a).getAdapter().getItemCount());
        rowAt(a, stores(a), 0).performClick();
        Intent page = nextStarted(a);
        assertEquals(JsAgentWebActivity.class.getName(), page.getComponent().getClassName());
        // This store's page comes from a different web address than the home tab's stores.
        assertEquals("http://m.shop.example/web/", page.getStringExtra("url_key"));
        assertEquals("S103", page.getStringExtra("storeId"));
    }

    @Test
    public void distanceAndSortFiltersNarrowAndOrderTheStores() throws Exception {
        Activity a = open("美食", "A0100", 1);
        filter(a, R.id.head1, 1); // 2KM
        // The 2KM limit keeps 3 of the 5 stores.
        assertEquals(3, stores(a).getAdapter().getItemCount());
        filter(a, R.id.head2, 1); // 好评优先
        // Sorting by rating reorders the 3 stores without changing how many there are.
        assertEquals(3, stores(a).getAdapter().getItemCount());
        assertEquals("老码头火锅(人民广场店)", title(a, 0));
        filter(a, R.id.head2, 2); // 距离优先
        assertEquals("老码头火锅(人民广场店)", title(a, 0));
        // Sorted by distance, 老码头 comes first and 喜茶 second.
        assertEquals("喜茶(来福士店)", title(a, 1));
        filter(a, R.id.head1, 2); // 5KM: the stores stay in distance order
        assertEquals("老码头火锅(人民广场店)", title(a, 0));
        assertEquals("喜茶(来福士店)", title(a, 1));
    }

    @Test
    public void subCategoryEntryAndSearchStayInTheCategory() throws Exception {
        // Entering with sub-category A0105 and type 2 gives the same single store as picking 饮品
        // from the 美食 page.
        Activity a = open("饮品", "A0105", 2);
        assertEquals("饮品", ((TextView) a.findViewById(R.id.title3)).getText().toString());
        assertEquals(1, stores(a).getAdapter().getItemCount());
        click(a, R.id.search_layout);
        Intent search = nextStarted(a);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search is limited to the parent category A0100, not to the sub-category A0105 the
        // page was opened with.
        assertEquals("A0100", search.getStringExtra("categoryCode"));
    }

    @Test
    public void aRecreatedCategoryPageStillFiltersAndReloads() throws Exception {
        // recreate replaces the activity as a configuration change would, and get returns the new
        // instance, so the filters below run on the rebuilt page.
        Activity a = Robolectric.buildActivity(CategoryActivity.class, new Intent(CrossApp.get(), CategoryActivity.class)
                .putExtra("tabName", "美食").putExtra("tabCode", "A0100").putExtra("tabType", 1)).setup().recreate().get();
        settle(a);
        filter(a, R.id.head3, 5);
        assertEquals(1, stores(a).getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).autoRefresh(); // the screen's pull, which reloads after 3 s
        // Four seconds passes the 3 s reload delay, so the reload has finished before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle(a);
        // After the reload there is still 1 store, not 5, so the 饮品 filter is kept.
        assertEquals(1, stores(a).getAdapter().getItemCount());
    }
}
