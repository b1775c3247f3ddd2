/*
 * Opens the route screen with an address extra, as a web page's goToMap does, and checks the start
 * and end fields, swapping them, choosing a new end point through PoiSearchActivity and the map
 * intent started by following the route.
 */
package com.brivodor.brivodor.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.map.pickpoi.PoiSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class AbridgeRoutePlanActivityTest extends AppTest {

    @Test
    public void routeGoesFromHereToTheAddressAndCanBeChanged() throws Exception {
        // As a web page's goToMap opens it.
        Activity route = start(AbridgeRoutePlanActivity.class, new Intent().putExtra("address", "黄浦区西藏中路268号"));
        // text waits until the field is non-empty, so the values filled in after the screen starts
        // can be read.
        assertEquals("我的位置", text(route, R.id.route_plan_from_edit));
        assertEquals("黄浦区西藏中路268号", text(route, R.id.route_plan_to_edit));

        click(route, R.id.route_plan_exchange_btn);
        assertEquals("黄浦区西藏中路268号", text(route, R.id.route_plan_from_edit));
        assertEquals("我的位置", text(route, R.id.route_plan_to_edit));

        click(route, R.id.route_plan_to_edit_layout);
        // The picker is started for a result; receiveResult then hands back "豫园" under EXTRA_POI
        // with RESULT_OK, just as the search screen would.
        ShadowActivity.IntentForResult pick = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(PoiSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(route).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(PoiSearchActivity.EXTRA_POI, "豫园"));
        assertEquals("豫园", text(route, R.id.route_plan_to_edit));

        click(route, R.id.follow_route);
        // The place name goes into the geo URI's query encoded, so the expected string is built
        // with Uri.encode rather than holding the raw name.
        assertEquals("geo:0,0?q=" + android.net.Uri.encode("豫园"), nextStarted(route).getDataString());
    }
}
