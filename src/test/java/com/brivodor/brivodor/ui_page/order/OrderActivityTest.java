/*
 * Tests the order screen, whose tabs are OrderChildFragments told apart by a "status" argument,
 * each listing one status of the logged-in member's orders. Most tests log in, start
 * OrderActivity, pick a tab's list with tab, and check row texts and the intents that a row or its
 * buttons start. Another test posts a refresh on the EventBus after scrolling and checks that rows
 * keep their own tips. The last shows what a logged-out member and a member without orders see.
 */
package com.brivodor.brivodor.ui_page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class OrderActivityTest extends AppTest {

    /** The list of the tab showing orders of this status (0 all, 1 to use, 2 to review, 3 refunds, 4 expired). */
    private static RecyclerView tab(OrderActivity orders, int status) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The first fragment whose "status" argument equals the value wins. Its list is looked
            // up in that fragment's view, so the tab must already have created one.
            if (f instanceof OrderChildFragment && f.getArguments().getInt("status") == status) {
                return f.getView().findViewById(R.id.hot_recommed_re);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static String text(View row, int id) {
        // Casts to TextView, so an id of another view kind fails with ClassCastException, not with
        // an assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAreListedByStatusAndOpenTheirDetail() throws Exception {
        logIn("13800000001");
        // As the mine tab's "待使用" entry opens it.
        OrderActivity orders = start(OrderActivity.class, new Intent().putExtra("mCurrentPage", 1));
        // Opened on tab 1, the orders to use, whose only order for this member is O1001. rowAt is
        // called before the count is read.
        RecyclerView toUse = tab(orders, 1);
        View row = rowAt(orders, toUse, 0);
        assertEquals(1, toUse.getAdapter().getItemCount());
        assertEquals("双人火锅套餐", text(row, R.id.prods_title));
        assertEquals("待消费", text(row, R.id.prods_status));
        assertEquals("还有2张券码待消费", text(row, R.id.prods_use_status));
        // The all tab holds 5 orders. The refund and expired tabs are checked only by the status
        // text of their first row.
        assertEquals(5, tab(orders, 0).getAdapter().getItemCount());
        assertEquals("退款中", text(rowAt(orders, tab(orders, 3), 0), R.id.prods_status));
        assertEquals("已过期", text(rowAt(orders, tab(orders, 4), 0), R.id.prods_status));

        // A row click passes the order id and its status to the detail screen. Here the status is
        // 1, matching the tab the row came from.
        row.performClick();
        Intent detail = nextStarted(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1001", detail.getStringExtra("orderId"));
        assertEquals(1, detail.getIntExtra("status", 0));
    }

    @Test
    public void rowButtonsOpenTheirPages() throws Exception {
        logIn("13800000001");
        OrderActivity orders = start(OrderActivity.class);
        // One button id opens different pages by order state. For O1001, to use, btn1 to btn3 are
        // reorder, refund and codes. btn3 of O1002 is a review, and btn2 of O1003 is refund
        // progress. Row 0 is fetched again before each click.
        RecyclerView all = tab(orders, 0);
        rowAt(orders, all, 0).findViewById(R.id.btn1).performClick(); // 再来一单 of O1001
        Intent again = nextStarted(orders);
        assertEquals(JsAgentWebActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("http://h5.shop.example/appH5/#/pages/order/index", again.getStringExtra("url_key"));
        assertEquals(1, again.getIntExtra("target_type", 0)); // a set
        rowAt(orders, all, 0).findViewById(R.id.btn2).performClick(); // 申请退款
        Intent refund = nextStarted(orders);
        assertEquals("http://h5.shop.example/appH5/#/pages/refund-oder/apply", refund.getStringExtra("url_key"));
        assertEquals("O1001", refund.getStringExtra("orderId"));
        assertEquals(1, refund.getIntExtra("status", 0));
        rowAt(orders, all, 0).findViewById(R.id.btn3).performClick(); // 查看券码
        Intent codes = nextStarted(orders);
        assertEquals(OrderCheckCouponActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals("O1001", codes.getStringExtra("orderId"));
        rowAt(orders, all, 1).findViewById(R.id.btn3).performClick(); // 去评价 of O1002
        Intent review = nextStarted(orders);
        assertEquals("http://h5.shop.example/appH5/#/pages/evaluate/index", review.getStringExtra("url_key"));
        assertEquals("O1002", review.getStringExtra("orderId"));
        rowAt(orders, all, 2).findViewById(R.id.btn2).performClick(); // 退款进度 of O1003
        assertEquals("http://h5.shop.example/appH5/#/pages/refund-oder/detail", nextStarted(orders).getStringExtra("url_key"));
    }

    @Test
    public void refreshedListKeepsEachRowsTip() throws Exception {
        logIn("13800000001");
        OrderActivity orders = start(OrderActivity.class);
        tab(orders, 0).scrollBy(0, 10000); // down to the completed order, which shows no tip
        settle(orders);
        EventBus.getDefault().post(new H5remindRefresh(1)); // what a web page posts after changing an order
        settle(orders);
        // Scrolling past the completed order, whose tip is hidden, before the refresh means rows
        // can come back reused. Row 2 must then still show its own tip, built from its two codes
        // in refund.
        View refunding = rowAt(orders, tab(orders, 0), 2);
        assertEquals("多肉葡萄两杯", text(refunding, R.id.prods_title));
        assertEquals(View.VISIBLE, refunding.findViewById(R.id.prods_use_status).getVisibility());
        assertEquals("有2张券码正在退款", text(refunding, R.id.prods_use_status));
    }

    @Test
    public void loggedOutAndOrderlessMembersSeeWhy() throws Exception {
        // No logIn here, so the screen opens logged out, and its login button must start
        // LoginActivity.
        OrderActivity loggedOut = start(OrderActivity.class);
        String texts = shows(loggedOut, "登录后查看订单");
        assertTrue(texts, texts.contains("登录后查看订单"));
        click(loggedOut, R.id.go_login_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted(loggedOut).getComponent().getClassName());

        // Logging in between the two starts lets one test cover both states. The second screen is
        // started after the login, so it reads the new member.
        logIn("13800000006");
        OrderActivity none = start(OrderActivity.class);
        shows(none, "暂无订单");
    }
}
