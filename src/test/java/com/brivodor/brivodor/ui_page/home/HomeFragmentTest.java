/*
 * Drives the home tab of a launched MainActivity against the backend's data and checks which
 * screen each tap starts and with which extras. The taps cover category cells, the search box, the
 * hot recommendations and the banner. It also checks the panel shown for a city without stores and
 * the offer to switch to a located city. homeTab finds the HomeFragment's view, and tapRow clicks
 * a row or a view inside it and then settles. The location property that one test sets is cleared
 * after every test.
 */
package com.brivodor.brivodor.ui_page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.StartApp;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.home.city.City;
import com.brivodor.brivodor.ui_page.home.city.CitySelecterActivity;
import com.brivodor.brivodor.ui_page.home.sort.SortCategoryActivity;
import com.brivodor.brivodor.ui_page.market.CategoryActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class HomeFragmentTest extends AppTest {

    /**
     * Clears the location that locatedInAnotherCityOffersToSwitchToIt sets, so no later test
     * starts with Hangzhou as its position.
     */
    @After
    public void noLocation() {
        System.clearProperty("brivodor.location");
    }

    /** The home tab of the launched app, with the backend's default city (Shanghai). */
    private static View homeTab(MainActivity main) {
        // Takes the first HomeFragment among the activity's fragments. If there is none it throws
        // AssertionError, so the test fails at this point rather than later on a null view.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * A child of 0 clicks the whole row; any other value is a view id inside the row. The settle
     * afterwards lets the click finish before the caller reads what it started.
     */
    private static void tapRow(MainActivity main, View home, int list, int row, int child) throws InterruptedException {
        View item = rowAt(main, home.findViewById(list), row);
        (child == 0 ? item : item.findViewById(child)).performClick();
        settle(main);
    }

    @Test
    public void categoryCellsSearchAndHotItemsOpenTheirScreens() throws Exception {
        MainActivity main = start(MainActivity.class);
        View home = homeTab(main);
        // The home tab starts on the backend's default city, Shanghai, because nothing was saved
        // before the launch.
        assertEquals("上海市", ((TextView) home.findViewById(R.id.city_name)).getText().toString());

        // Row 0 of the first grid is the top-level 美食 cell, so the category screen gets code A0100
        // and tabType 1. A sub-category, such as 火锅 A0101 in SortCategoryActivityTest, gets 2.
        tapRow(main, home, R.id.Hot_item, 0, R.id.category_parent);
        Intent category = nextStarted(main);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("美食", category.getStringExtra("tabName"));
        assertEquals("A0100", category.getStringExtra("tabCode"));
        assertEquals(1, category.getIntExtra("tabType", 0));

        // The last attached cell of the second grid is the "更多" cell, which opens the full
        // category list.
        RecyclerView second = home.findViewById(R.id.original_item);
        tapRow(main, home, R.id.original_item, second.getChildCount() - 1, R.id.category_parent);
        assertEquals(SortCategoryActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        home.findViewById(R.id.search_input).performClick();
        settle(main);
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The best sellers come first: Disney's ticket (a set, type 2), then the park itself (a store).
        tapRow(main, home, R.id.hot_recommed_re, 0, 0);
        Intent product = nextStarted(main);
        assertEquals(JsAgentWebActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("https://mapp.mall.example/appH5/#/pages/a-set/index", product.getStringExtra("url_key"));
        assertEquals("P208", product.getStringExtra("Id"));
        tapRow(main, home, R.id.hot_recommed_re, 1, 0);
        Intent store = nextStarted(main);
        assertEquals("https://mapp.mall.example/appH5/", store.getStringExtra("url_key"));
        assertEquals("S111", store.getStringExtra("storeId"));
        // The third best seller is a coupon, so its page is the coupon path rather than a set or a
        // store.
        tapRow(main, home, R.id.hot_recommed_re, 2, 0);
        assertEquals("https://mapp.mall.example/appH5/#/pages/coupon/index", nextStarted(main).getStringExtra("url_key"));
    }

    @Test
    public void bannerOpensItsTarget() throws Exception {
        MainActivity main = start(MainActivity.class);
        View home = homeTab(main);
        // The promotion block must be visible, or the banner it holds cannot be clicked.
        Banner banner = home.findViewById(R.id.banner1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.promote1_layout).getVisibility());
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so rowAt can reach
        // banner page 0 through it.
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getViewPager2()).getChildAt(0);
        rowAt(main, pages, 0).performClick();
        settle(main);
        Intent page = nextStarted(main);
        assertEquals(JsAgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://mapp.mall.example/appH5/", page.getStringExtra("url_key"));
        // The banner's first page points at store S101 on the mall's base page.
        assertEquals("S101", page.getStringExtra("storeId"));
    }

    @Test
    public void cityWithoutStoresShowsThePanelToChangeCity() throws Exception {
        // Saving Beijing as the chosen city before the launch makes the home tab load a city for
        // which the backend has no stores.
        AppConfig.save("selectedCity", "hadselectedCity",
                new City("北京市", "北京市", "Beijing", "110100", "39.904200", "116.407396"));
        MainActivity main = start(MainActivity.class);
        View home = homeTab(main);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_city_data).getVisibility());
        // With no stores, the recommendation list is hidden, and the no-data panel with its
        // change-city button replaces it.
        assertEquals(View.GONE, home.findViewById(R.id.hot_recommed_re).getVisibility());
        home.findViewById(R.id.change_city).performClick();
        settle(main);
        assertEquals(CitySelecterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void locatedInAnotherCityOffersToSwitchToIt() throws Exception {
        // The value is province, city, city code, latitude, longitude, here a position in Hangzhou
        // while the tab still opens on Shanghai.
        System.setProperty("brivodor.location", "浙江省,杭州市,330100,30.274085,120.155070");
        MainActivity main = start(MainActivity.class);
        View home = homeTab(main);
        // Advances the main looper two seconds so work posted with a delay, such as the location
        // result, has run before the offer is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, home.findViewById(R.id.your_location_layout).getVisibility());
        assertEquals("切换到杭州市", ((TextView) home.findViewById(R.id.change_locate)).getText().toString());

        home.findViewById(R.id.change_locate).performClick();
        settle(main);
        // Switching reloads the tab, so Hangzhou's store 外婆家 replaces the Shanghai list that had
        // Disney in it.
        assertEquals("城市已切换为杭州市", lastToast());
        // Joins the texts StartApp.texts collects from the home view, one per line, so a failed
        // assertion prints all of them.
        String texts = String.join("\n", StartApp.texts(home, false));
        assertTrue(texts, texts.contains("外婆家(湖滨店)") && !texts.contains("上海迪士尼乐园"));
        // 外婆家 has one tag: its card keeps none of the tags Disney's card showed before.
        View first = rowAt(main, home.findViewById(R.id.hot_recommed_re), 0);
        assertEquals(View.GONE, first.findViewById(R.id.sign2).getVisibility());
        // The offer is hidden once the located city is the chosen one.
        assertEquals(View.GONE, home.findViewById(R.id.your_location_layout).getVisibility());
        // The switch is also saved, both as the chosen city and as the newest entry of the city
        // history.
        assertEquals("杭州市", ((City) AppConfig.get("selectedCity", "hadselectedCity")).getCity());
        assertEquals("杭州市", ((List<City>) AppConfig.get("selectedHistoriesCity", "historiesCity")).get(0).getCity());
    }
}
