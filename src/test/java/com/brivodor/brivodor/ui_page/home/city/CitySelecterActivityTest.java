/*
 * Tests the city picker: the location status line, the located city, filtering the list by pinyin,
 * and picking a city, which updates CrossApp's fields and the cities saved in AppConfig. Further
 * cases cover the size of the city history, picking the located city directly, and what a refused
 * permission or disabled GPS lead to. Before each test the remembered located city is cleared and
 * the location property is set to Shanghai. After each test the property is removed.
 */
package com.brivodor.brivodor.ui_page.home.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CitySelecterActivityTest extends AppTest {

    @Before
    public void locatedInShanghai() {
        // Keeps a city located by an earlier test from carrying over; tests that want a located
        // city set one themselves.
        CrossApp.locatedCity = null;
        System.setProperty("brivodor.location", "上海市,上海市,310100,31.230416,121.473701");
    }

    @After
    public void noLocation() {
        System.clearProperty("brivodor.location");
    }

    private static void grantLocation() {
        // Grants all three location permissions up front, so the screen can locate without the
        // permission request that locationProblemsLeadToTheSettings answers by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /**
     * The status line reads "GPS定位" after a fix, "未打开GPS定位权限" when permission is refused,
     * "未打开GPS定位" when GPS is off and "正在获取GPS定位..." while locating.
     */
    private static String status(Activity a) {
        return ((TextView) a.findViewById(R.id.gps_remind)).getText().toString();
    }

    @Test
    public void locatesFiltersAndPicksACityForTheHomeTab() throws Exception {
        grantLocation();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.location_layout);
        // Starting the picker from the intent MainActivity started gives it the same extras as the
        // real path from the home tab.
        Activity a = start(CitySelecterActivity.class, nextStarted(main));
        // Two seconds on the main looper let the delayed location result arrive and fill in the
        // located city.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("GPS定位", status(a));
        assertEquals("上海市", ((TextView) a.findViewById(R.id.gps_city)).getText().toString());
        String all = shows(a, "北京市", "杭州市", "苏州市");
        assertTrue(all, all.contains("北京市") && all.contains("杭州市") && all.contains("苏州市"));

        // Filtering matches the cities' pinyin, and "su" leaves only Suzhou among Beijing,
        // Hangzhou and Suzhou.
        type(a, R.id.search_input, "su");
        settle(a);
        ListView list = a.findViewById(R.id.country_lvcountry);
        // Position 0 is the list header, so performItemClick at position 1 picks 苏州市.
        assertEquals(2, list.getAdapter().getCount()); // the header and 苏州市
        list.performItemClick(null, 1, 1);
        assertTrue(a.isFinishing());
        assertEquals("苏州市", CrossApp.selectedCity.getCity());
        // A city picked from the list sets hadselectedCity to 2; picking the located city sets it
        // to 1.
        assertEquals(2, CrossApp.hadselectedCity);
        assertEquals("320500", ((City) AppConfig.get("selectedCity", "hadselectedCity")).getCitycode());
        assertEquals("苏州市", ((List<City>) AppConfig.get("selectedHistoriesCity", "historiesCity")).get(0).getCity());
        // Returning to main after the pick, the home tab shows Suzhou and reloads with its store
        // 得月楼.
        settle(main);
        assertEquals("苏州市", ((TextView) main.findViewById(R.id.city_name)).getText().toString());
        shows(main, "得月楼");
    }

    @Test
    public void aFullHistoryStillRecordsNewCities() throws Exception {
        // A located city is given directly, as in theLocatedCityCanBePickedAtOnce.
        CrossApp.locatedCity = new City("杭州市", "浙江省", "", "330100", "30.27", "120.15");
        List<City> history = new ArrayList<>();
        for (String name : new String[]{"上海市", "杭州市", "南京市", "广州市", "深圳市", "成都市"}) {
            history.add(new City(name, "", "", "", "", ""));
        }
        // The saved history already holds six cities before the two picks below.
        AppConfig.save("selectedHistoriesCity", "historiesCity", history);
        for (String name : new String[]{"苏州市", "北京市"}) {
            Activity a = start(CitySelecterActivity.class);
            shows(a, name);
            // Typing the full name filters to that city alone, so position 1 after the header is
            // the city named.
            type(a, R.id.search_input, name);
            ((ListView) a.findViewById(R.id.country_lvcountry)).performItemClick(null, 1, 1);
        }
        // Two more picks leave six entries, and the newest, Beijing, is among them, so a full
        // history drops older cities to make room.
        assertEquals(6, CrossApp.historyCities.size());
        assertTrue(CrossApp.historyCities.stream().anyMatch(city -> city.getCity().equals("北京市")));
    }

    @Test
    public void theLocatedCityCanBePickedAtOnce() throws Exception {
        CrossApp.locatedCity = new City("杭州市", "浙江省", "", "330100", "30.27", "120.15");
        Activity a = start(CitySelecterActivity.class);
        // Tapping the located city picks it at once and closes the picker, with no list step.
        a.findViewById(R.id.gps_city).performClick();
        assertTrue(a.isFinishing());
        assertEquals("杭州市", CrossApp.selectedCity.getCity());
        assertEquals(1, CrossApp.hadselectedCity);
    }

    @Test
    public void locationProblemsLeadToTheSettings() throws Exception {
        Activity denied = start(CitySelecterActivity.class);
        // No permission was granted, so the screen asked for it on start, and the request it made
        // is read back here.
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Every permission the screen asked for is refused, and the result is passed to the
        // activity as the system would pass it.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        settle(denied);
        assertEquals("未打开GPS定位权限", status(denied));
        denied.findViewById(R.id.try_again).performClick();
        // With permission refused, try again opens the app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(denied).getAction());

        grantLocation();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // GPS off and no active network put the next screen into the GPS-off state even though
        // permission is now granted.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The current network is kept so it can be restored before the screen checks again.
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Activity off = start(CitySelecterActivity.class);
        assertEquals("未打开GPS定位", status(off));
        off.findViewById(R.id.try_again).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(off).getNextStartedActivityForResult();
        // With GPS off, try again starts the location settings for a result, so the screen can
        // check again when they close.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(net).setActiveNetworkInfo(online);
        // Even a cancelled result from the settings makes the screen check again and start
        // locating, now that GPS and the network are back.
        shadowOf(off).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("正在获取GPS定位...", status(off));
        // After two seconds the location from the property, Shanghai, is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("上海市", ((TextView) off.findViewById(R.id.gps_city)).getText().toString());
    }
}
