/*
 * Checks the merchant console's "mine" tab from the user's side. Each test logs in, opens the
 * console on that tab, taps a row or the ad banner, and reads the Intent the console starts next.
 * Rows that open a web page must start Sun9sJsAgentWebActivity with the page address in the
 * "url_key" extra. When the shadowed ConnectivityManager reports no network, a web row must only
 * show a toast.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;
import com.chaychan.library.BottomBarLayout;

import org.junit.Test;

public class MchtMindFragmentTest extends AppTest {

    @Test
    public void rowsOpenTheProfileAndStorePagesDevicesAndRefunds() throws Exception {
        logIn("13800000001");
        // Every test reaches the rows through mineTab, so the fragment is built the same way the
        // real bottom bar builds it.
        MchtMainActivity console = mineTab();

        click(console, R.id.mcht_user_data);
        assertWebPage("http://merchant.example/merchantH5/#/merchant", nextStarted(console));
        click(console, R.id.store_setting);
        assertWebPage("http://merchant.example/merchantH5/#/shop", nextStarted(console));
        click(console, R.id.devices_manage);
        assertEquals(MchtMindDevicesManageActivity.class.getName(), nextStarted(console).getComponent().getClassName());
        click(console, R.id.refund_order);
        assertEquals(MchtRefundActivity.class.getName(), nextStarted(console).getComponent().getClassName());
    }

    @Test
    public void webRowsOfflineOnlySayTheNetworkIsDown() throws Exception {
        logIn("13800000001");
        MchtMainActivity console = mineTab();
        // Clearing the active network info is what makes the console treat the device as offline
        // for the tap that follows.
        shadowOf((ConnectivityManager) console.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        click(console, R.id.store_setting);

        Intent started = nextStartedOrNull(console);
        // The check passes whether nothing starts at all or some other screen starts; it fails
        // only if the web screen opens while offline.
        assertTrue("web page opened", started == null || !Sun9sJsAgentWebActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals("网络似乎已断开了", lastToast());
    }

    @Test
    public void adBannerOpensTheAdPage() throws Exception {
        logIn("13800000001");
        // Both ad values are written before the console is created, because the banner is only
        // checked for visibility after the tab is built.
        AppConfig.home_ad_pic_url.put("http://img.example/ad/home.png");
        AppConfig.home_ad_web_url.put("http://ad.example/home");
        MchtMainActivity console = mineTab();
        assertEquals(View.VISIBLE, console.findViewById(R.id.advertising_container).getVisibility());

        click(console, R.id.advertising_container);

        assertWebPage("http://ad.example/home", nextStarted(console));
    }

    /**
     * Opens the console and taps the fourth child (index 3) of the bottom bar, then settles so the
     * tab's views exist before any click.
     */
    private static MchtMainActivity mineTab() throws InterruptedException {
        MchtMainActivity console = start(MchtMainActivity.class);
        ((BottomBarLayout) console.findViewById(R.id.bbl)).getChildAt(3).performClick();
        settle(console);
        return console;
    }

    /**
     * A web row passes only when both the target class and the "url_key" extra match, so a wrong
     * page with the right screen still fails.
     */
    private static void assertWebPage(String url, Intent started) {
        assertEquals(Sun9sJsAgentWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url_key"));
    }
}
