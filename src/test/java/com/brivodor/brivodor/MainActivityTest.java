package com.brivodor.brivodor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.ui_page.home.HomeFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensTheHomeTabWithTheBackendsStores() throws Exception {
        Activity main = StartApp.launch();
        assertTrue(main instanceof MainActivity);
        Fragment homeTab = null;
        for (Fragment tab : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            homeTab = tab instanceof HomeFragment ? tab : homeTab;
        }
        String home = String.join("\n", StartApp.texts(homeTab.getView(), false));
        assertTrue(home, home.contains("喜茶(来福士店)"));
        assertTrue(home, home.contains("上海迪士尼乐园"));
    }
}
