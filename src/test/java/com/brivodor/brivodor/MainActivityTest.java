/*
 * Launches the app as the launcher does, through StartApp.launch, then checks the first screen:
 * that it is MainActivity, which permissions it requests and in what order, and that the home tab
 * lists stores from the backend's seeded data.
 */
package com.brivodor.brivodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.ui_page.home.HomeFragment;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensTheHomeTabWithTheBackendsStores() throws Exception {
        Activity main = StartApp.launch();
        assertTrue(main instanceof MainActivity);
        // The lists are compared in order and only the latest permission request is read, so
        // reordering the requested permissions fails the test even when the set stays the same.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The home tab is found by its type rather than its pager position; if none is found,
        // homeTab stays null and the next line throws.
        Fragment homeTab = null;
        for (Fragment tab : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            homeTab = tab instanceof HomeFragment ? tab : homeTab;
        }
        String home = String.join("\n", StartApp.texts(homeTab.getView(), false));
        assertTrue(home, home.contains("喜茶(来福士店)"));
        assertTrue(home, home.contains("上海迪士尼乐园"));
    }
}
