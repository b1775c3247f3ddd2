/*
 * Tests order search. Text typed into search_input filters the member's orders into the
 * search_value list, whose rows open the detail screen and carry action buttons. No match and
 * empty text each show their own tip.
 */
package com.brivodor.brivodor.ui_page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;

import org.junit.Test;

public class SearchOrderActivityTest extends AppTest {

    @Test
    public void foundOrderOpensItsDetailAndActions() throws Exception {
        logIn("13800000001");
        OrderActivity orders = start(OrderActivity.class);
        click(orders, R.id.search_input);
        // Started with the very intent that the order screen's search field started, as the app
        // would open it.
        Activity search = start(SearchOrderActivity.class, nextStarted(orders));
        type(search, R.id.search_input, "生煎");
        settle(search);
        RecyclerView found = search.findViewById(R.id.search_value);
        View first = rowAt(search, found, 0);
        // Only O1005 matches the typed text.
        assertEquals(1, found.getAdapter().getItemCount());
        first.performClick();
        Intent detail = nextStarted(search);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1005", detail.getStringExtra("orderId"));
        // A completed order passes status 5, outside the 0 to 4 that the order tabs use.
        assertEquals(5, detail.getIntExtra("status", 0));
        rowAt(search, found, 0).findViewById(R.id.btn3).performClick(); // 再来一单 of the completed order
        Intent again = nextStarted(search);
        assertEquals("http://mapp.shop.example/h5/#/pages/order/index", again.getStringExtra("url_key"));
        assertEquals("O1005", again.getStringExtra("orderId"));
    }

    @Test
    public void noMatchAndEmptyTextShowTheirTips() throws Exception {
        logIn("13800000001");
        Activity search = start(SearchOrderActivity.class);
        type(search, R.id.search_input, "披萨");
        settle(search);
        shows(search, "抱歉，暂时还没有找到相关信息！");
        // Clearing the text hides the result layout, which is checked without a settle, and brings
        // back the starting tip.
        type(search, R.id.search_input, "");
        assertEquals(View.GONE, search.findViewById(R.id.search_result_layout).getVisibility());
        shows(search, "非常愿意为你效劳，快来寻找吧！");
    }
}
