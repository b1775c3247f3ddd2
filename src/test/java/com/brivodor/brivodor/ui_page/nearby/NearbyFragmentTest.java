/*
 * Tests the nearby tab of the main screen, where the stored city decides whether the three
 * featured tabs fill their lists or offer to change city. Both tests save a city, open the tab
 * through nearbyTab, and then find fragments by type. Featured tabs are also matched by their
 * "tab" argument. The tests click rows, the banner or a button and take the started intents one by
 * one with nextStarted, in the order of the clicks, checking each target and its extras.
 */
package com.brivodor.brivodor.ui_page.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.home.city.City;
import com.brivodor.brivodor.ui_page.home.city.CitySelecterActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.chaychan.library.BottomBarLayout;
import com.youth.banner.Banner;

import org.junit.Test;

public class NearbyFragmentTest extends AppTest {

    /** Launches the app and selects the nearby tab of the bottom bar. */
    private static MainActivity nearbyTab() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        ((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(1).performClick();
        settle(main);
        return main;
    }

    /** The view of a featured tab ("0" 吃特色, "1" 玩特色, "2" 特色景点). */
    private static View featured(MainActivity main, String tab) {
        // Featured tabs share one fragment class and differ only by their "tab" argument string,
        // so it is compared with equals. The first match is returned, and a tab that is absent
        // fails the test with AssertionError.
        for (Fragment f : fragments(main)) {
            if (f instanceof CategoryContentFragment && tab.equals(f.getArguments().getString("tab"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no featured tab " + tab);
    }

    private static View nearby(MainActivity main) {
        // Only the activity's own fragment manager is searched here, while featured walks
        // fragments(main) instead.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no nearby tab");
    }

    @Test
    public void featuredTabsListTheirCategoryAndOpenItsPages() throws Exception {
        // A returning user's city, stored at the first launch: on a first launch the featured tabs may make their
        // first refresh before the default city has come, and then wait for a city without asking again.
        AppConfig.save("selectedCity", "hadselectedCity",
                new City("上海市", "上海市", "Shanghai", "310100", "31.230416", "121.473701"));
        MainActivity main = nearbyTab();
        String tabs = shows(main, "吃特色", "玩特色", "特色景点");
        assertTrue(tabs, tabs.contains("吃特色") && tabs.contains("玩特色") && tabs.contains("特色景点"));

        RecyclerView food = featured(main, "0").findViewById(R.id.hot_recommed_re);
        // The wait ends only when the list holds more than one row, so both row clicks below have
        // a row to hit.
        settleUntil(main, "the featured food list", () -> food.getAdapter().getItemCount() > 1);
        // A layout pass, as a frame would give it: the list may hold its new rows without one yet.
        food.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Width is exactly 1080 and height at most 1920, which gives the list room to lay out its
        // first rows, so getChildAt(0) and getChildAt(1) exist. The layout height is whatever
        // measure chose.
        food.layout(0, 0, 1080, food.getMeasuredHeight());
        food.getChildAt(0).performClick(); // 生煎4只, a voucher (type 3)
        // A voucher row passes its product as "Id", while the store row below passes "storeId", so
        // the two row kinds fill different extras of the same web screen.
        Intent voucher = nextStarted(main);
        assertEquals(JsAgentWebActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("http://mapp.shop.example/h5app/#/pages/coupon/index", voucher.getStringExtra("url_key"));
        assertEquals("P203", voucher.getStringExtra("Id"));
        food.getChildAt(1).performClick(); // 喜茶, a store
        Intent store = nextStarted(main);
        assertEquals("http://mapp.shop.example/h5app/", store.getStringExtra("url_key"));
        assertEquals("S103", store.getStringExtra("storeId"));

        RecyclerView sights = featured(main, "2").findViewById(R.id.hot_recommed_re);
        // Checked right after the food list has filled, with no wait of its own.
        assertEquals(3, sights.getAdapter().getItemCount()); // Disney, its ticket and 豫园

        Banner banner = nearby(main).findViewById(R.id.banner1);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Row 0 of it is the first
        // banner page, whose click opens the activity page with its id.
        rowAt(main, (RecyclerView) ((ViewGroup) banner.getViewPager2()).getChildAt(0), 0).performClick();
        Intent activity = nextStarted(main);
        assertEquals("http://mapp.shop.example/appH5/#/pages/activity/index", activity.getStringExtra("url_key"));
        assertEquals("ACT1", activity.getStringExtra("Id"));
    }

    @Test
    public void cityWithoutStoresOffersToChangeCityInEveryTab() throws Exception {
        // A city for which the featured tabs are expected to find no stores.
        AppConfig.save("selectedCity", "hadselectedCity",
                new City("北京市", "北京市", "Beijing", "110100", "39.904200", "116.407396"));
        MainActivity main = nearbyTab();
        // With no stores the head layout of the nearby tab is hidden, and each of the three
        // featured tabs shows its no-data view.
        assertEquals(View.GONE, nearby(main).findViewById(R.id.head_layout).getVisibility());
        for (String tab : new String[]{"0", "1", "2"}) {
            assertEquals(View.VISIBLE, featured(main, tab).findViewById(R.id.no_city_data).getVisibility());
        }
        // Only the button of tab "0" is clicked. It must start the city picker.
        featured(main, "0").findViewById(R.id.change_city).performClick();
        settle(main);
        assertEquals(CitySelecterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
