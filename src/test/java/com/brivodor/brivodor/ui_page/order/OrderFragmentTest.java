/*
 * Tests the orders tab of the main screen. Logged out, it offers login. After logging in through
 * LoginActivity, the all-orders list fills in the MainActivity that is already running. The intent
 * the tab started is replayed by starting LoginActivity with it, and the main screen is settled
 * afterwards so the tab can pick up the login.
 */
package com.brivodor.brivodor.ui_page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.chaychan.library.BottomBarLayout;

import org.junit.Test;

public class OrderFragmentTest extends AppTest {

    /**
     * Only the activity's own fragments are searched for OrderFragment, while allOrders walks
     * fragments(main) for the child list of status 0.
     */
    private static View ordersTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no orders tab");
    }

    private static RecyclerView allOrders(MainActivity main) {
        for (Fragment f : fragments(main)) {
            if (f instanceof OrderChildFragment && f.getArguments().getInt("status") == 0) {
                return f.getView().findViewById(R.id.hot_recommed_re);
            }
        }
        throw new AssertionError("no all-orders list");
    }

    @Test
    public void loggingInFromTheOrdersTabListsTheOrders() throws Exception {
        // Starts the main screen and selects child 2 of the bottom bar, the orders tab.
        MainActivity main = start(MainActivity.class);
        ((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(2).performClick();
        settle(main);
        View tab = ordersTab(main);
        tab.findViewById(R.id.go_login_btn).performClick();
        settle(main);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Activity form = start(LoginActivity.class, login);
        submitLogin(form, "13800000001");
        // A successful login finishes the form.
        assertTrue(form.isFinishing());
        settle(main);
        // The same main screen, not restarted, must now list the member's 5 orders.
        assertEquals(5, allOrders(main).getAdapter().getItemCount());

        // The tab view found before login is reused, so the search field lives in the same view as
        // the login button did.
        tab.findViewById(R.id.search_input).performClick();
        settle(main);
        assertEquals(SearchOrderActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
