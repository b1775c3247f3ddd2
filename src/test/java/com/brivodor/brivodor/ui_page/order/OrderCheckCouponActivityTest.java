/*
 * Tests the ticket-code screen of one order: its header texts, and the pop-up that a row opens to
 * draw the code as a QR code and a barcode, which the close button hides again.
 */
package com.brivodor.brivodor.ui_page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;

import org.junit.Test;

public class OrderCheckCouponActivityTest extends AppTest {

    private static void assertHasImage(Activity a, int id) {
        // The drawable is cast straight to BitmapDrawable, so an unset image fails with
        // NullPointerException and another drawable type with ClassCastException, rather than with
        // an assertion.
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap());
    }

    @Test
    public void ticketCodesShowAsQrCodeAndBarcode() throws Exception {
        logIn("13800000001");
        // As the order list's "查看券码" button opens it.
        Activity a = start(OrderCheckCouponActivity.class, new Intent().putExtra("orderId", "O1001"));
        // The count 2 in the title and in "可用券码(2张)" both come from the two usable codes of O1001.
        assertEquals("惠特券(2)", text(a, R.id.tv_title_center));
        assertEquals("老码头火锅(人民广场店)-双人火锅套餐", text(a, R.id.head_prods_title));
        assertEquals("有效时间至: 2024-08-18", text(a, R.id.effective_time));
        assertEquals("可用券码(2张)", text(a, R.id.can_use_count));

        // The pop-up is opened from row 0's qrcode_click, so the code shown is that row's ticket
        // code.
        rowAt(a, a.findViewById(R.id.can_use_rec), 0).findViewById(R.id.qrcode_click).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.qrcode_layout).getVisibility());
        assertEquals("100120010001", text(a, R.id.ticket_code));
        assertHasImage(a, R.id.qrcode_pic);
        // Both pictures must hold a bitmap, the QR code and the barcode drawn for the same code.
        assertHasImage(a, R.id.line_qrcode_pic);
        click(a, R.id.close_btn);
        assertEquals(View.GONE, a.findViewById(R.id.qrcode_layout).getVisibility());
    }
}
