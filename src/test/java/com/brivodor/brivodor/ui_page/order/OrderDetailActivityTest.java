/*
 * Tests the order detail screen, opened through detail with an order id and a status as a list row
 * passes them. The cases walk one member's orders O1001 to O1004 in statuses 1 to 4 and check
 * texts, the code pop-up, and the pages that buttons start. scan_pay changes by status: it opens
 * ticket codes, asks for a review, or is hidden. An id that gives no order leaves the actions
 * starting nothing.
 */
package com.brivodor.brivodor.ui_page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;

import org.junit.Test;

public class OrderDetailActivityTest extends AppTest {

    /** Opened as a row of the order list opens it. */
    private static Activity detail(String orderId, int status) throws InterruptedException {
        return start(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId).putExtra("status", status));
    }

    @Test
    public void orderToUseShowsItsDetailAndTicketCodes() throws Exception {
        logIn("13800000001");
        Activity a = detail("O1001", 1);
        assertEquals("双人火锅套餐", text(a, R.id.prods_title));
        assertEquals("2024-05-20至2024-08-18", text(a, R.id.effective_time_value));
        assertEquals("202405200001", text(a, R.id.order_detail_num_value));
        // The phone number is masked, with its middle four digits shown as ****.
        assertEquals("138****0001", text(a, R.id.phone_num_value));
        // The total is written with a yen sign, a space and two decimals.
        assertEquals("¥ 396.00", text(a, R.id.order_total_price_value));
        assertEquals("老码头火锅(人民广场店)", text(a, R.id.store_name));
        assertEquals("待使用(2)", text(a, R.id.can_use_title));

        // Row 1 must show the second code, so each row opens its own code and not always the
        // first.
        rowAt(a, a.findViewById(R.id.can_use_rec), 1).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.qrcode_layout).getVisibility());
        assertEquals("100120010002", text(a, R.id.ticket_code));
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.qrcode_pic)).getDrawable()).getBitmap());
        click(a, R.id.close_btn);
        assertEquals(View.GONE, a.findViewById(R.id.qrcode_layout).getVisibility());

        click(a, R.id.call_layout);
        // The call layout dials the store's number through a tel: URI.
        assertEquals("tel:021-60000101", nextStarted(a).getDataString());
        click(a, R.id.scan_pay);
        Intent codes = nextStarted(a);
        assertEquals(OrderCheckCouponActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals("O1001", codes.getStringExtra("orderId"));
    }

    @Test
    public void actionsDoNothingUntilTheOrderHasLoaded() throws Exception {
        logIn("13800000001");
        // O9999 is not among this member's orders, so the screen never gets an order. Both clicks
        // must then start nothing.
        Activity a = detail("O9999", 1);
        click(a, R.id.store_mes_layout);
        click(a, R.id.scan_pay);
        assertNull(nextStartedOrNull(a));
    }

    @Test
    public void finishedVoucherOrderAsksForAReview() throws Exception {
        logIn("13800000001");
        Activity a = detail("O1002", 2);
        assertEquals("订单已完成，期待你的评价。", text(a, R.id.top_remind));
        assertEquals("随时退  免预约", text(a, R.id.prods_reproduce));
        assertEquals("已使用(1)", text(a, R.id.had_use_title));
        // For a finished order, scan_pay opens the review page with the order id instead of the
        // ticket codes.
        click(a, R.id.scan_pay);
        Intent review = nextStarted(a);
        assertEquals(JsAgentWebActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("http://mapp.shop.example/huimiAppH5/#/pages/evaluate/index", review.getStringExtra("url_key"));
        assertEquals("O1002", review.getStringExtra("orderId"));
        // The product header opens the voucher page of the product.
        click(a, R.id.prods_haed_layout);
        assertEquals("http://mapp.shop.example/huimiAppH5/#/pages/coupon/index", nextStarted(a).getStringExtra("url_key"));
    }

    @Test
    public void refundingAndExpiredOrdersShowNoTicketsToUse() throws Exception {
        logIn("13800000001");
        Activity refunding = detail("O1003", 3);
        assertEquals("退款中(2)", text(refunding, R.id.had_refund_title));
        // A refunding order hides scan_pay, and refund_progress opens the refund page instead.
        assertEquals(View.GONE, refunding.findViewById(R.id.scan_pay).getVisibility());
        click(refunding, R.id.refund_progress);
        assertEquals("http://mapp.shop.example/huimiAppH5/#/pages/refund-oder/detail", nextStarted(refunding).getStringExtra("url_key"));

        Activity expired = detail("O1004", 4);
        assertEquals("订单已过期，请及时处理。", text(expired, R.id.top_remind));
        assertEquals("已过期(1)", text(expired, R.id.had_refund_title));
        // An expired order has no codes left to use, so the to-use title is hidden.
        assertEquals(View.GONE, expired.findViewById(R.id.can_use_title).getVisibility());
    }
}
