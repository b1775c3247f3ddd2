/*
 * Drives the merchant refund flow through its fragments, against the backend's data read through
 * StandInServer.backend(). The input screen takes an order number, typed or scanned, and replaces
 * itself in fragment_container with a detail page. The detail page takes an amount and submits it,
 * which leads to a result page. The helpers find the current fragment and its amount field, so
 * each test can act on whichever page is showing.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.MindItemLayout;

import org.junit.Test;

import brivodor.server.StandInServer;

public class MchtRefundActivityTest extends AppTest {

    @Test
    public void orderNumberLooksUpTheOrderToRefund() throws Exception {
        logIn("13800000001");
        FragmentActivity refund = start(MchtRefundActivity.class);

        // Typing the number and pressing the title bar's right button is the lookup; no separate
        // search button exists on this screen.
        type(refund, R.id.input_order_no, "MO2405200001");
        click(refund, R.id.tv_text_right);

        // The shows result is kept so that a failed assertion prints everything that was on
        // screen.
        String shown = shows(refund, "退款详情", "¥198.00", "2024-05-20 11:32:10");
        assertTrue(shown, shown.contains("退款详情") && shown.contains("¥198.00") && shown.contains("2024-05-20 11:32:10"));
    }

    @Test
    public void submittedRefundShowsItsResult() throws Exception {
        logIn("13800000001");
        FragmentActivity refund = start(MchtRefundActivity.class);
        Fragment detail = lookUp(refund, "MO2405200001");

        // Fifty is entered in yuan. The backend stores the refund in cents, so 50 becomes 50 × 100
        // = 5000, which the check below looks for.
        amount(detail).setText("50");
        detail.getView().findViewById(R.id.tv_text_right).performClick();
        settle(refund);

        String shown = shows(refund, "退款结果", "50.00", "198.00");
        assertTrue(shown, shown.contains("退款结果") && shown.contains("50.00") && shown.contains("198.00"));
        // The refund row is matched by both order id and cents, so a row left by another test for
        // the same order cannot make this pass.
        assertTrue(StandInServer.backend().t("refunds").stream().anyMatch(r -> "MO2405200001".equals(r.get("orderId").getAsString())
                && r.get("cents").getAsInt() == 5000));
        // Going back from the result has to clear the whole stack: no result text, and zero
        // back-stack entries, not just one popped.
        click(refund, R.id.go_back_btn);
        assertFalse(texts(refund).contains("退款结果"));
        assertEquals(0, refund.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void refundScreensShowWhatTheServerRefusesOrHasRefunded() throws Exception {
        logIn("13800000001");
        FragmentActivity refund = start(MchtRefundActivity.class);
        // An order number the backend doesn't know comes back as a dialog, not a toast, which is
        // why message() reads the dialog's text.
        type(refund, R.id.input_order_no, "MO0000000000");
        click(refund, R.id.tv_text_right);
        assertEquals("订单不存在", message());

        // This order is already refunded, so its detail shows the earlier refund number and
        // amount, and the submit button is gone (GONE, not just disabled).
        Fragment detail = lookUp(refund, "MO2405190001");
        String shown = shows(refund, "该订单已退款", "RF2405190001", "56.00");
        assertTrue(shown, shown.contains("该订单已退款") && shown.contains("RF2405190001") && shown.contains("56.00"));
        assertEquals(View.GONE, detail.getView().findViewById(R.id.tv_text_right).getVisibility());

        // iv_back leaves the detail page for the input screen, so the next lookUp types into the
        // same input field again.
        detail.getView().findViewById(R.id.iv_back).performClick();
        settle(refund);
        detail = lookUp(refund, "MO2405200002");
        EditText amount = amount(detail);
        // The amount field rejects letters, and it cuts input to two decimals: "86.555" is stored
        // as "86.55".
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("", amount.getText().toString());
        amount.setText("86.555");
        assertEquals("86.55", amount.getText().toString());
        // Ninety passes the field's format rules, so refusing it comes from the backend, which
        // answers with the "退款金额有误" dialog.
        amount.setText("90");
        detail.getView().findViewById(R.id.tv_text_right).performClick();
        settle(refund);
        assertEquals("退款金额有误", message());
    }

    @Test
    public void scannedOrderNumberIsLookedUpAtOnceAndALinkIsRefused() throws Exception {
        logIn("13800000001");
        FragmentActivity refund = start(MchtRefundActivity.class);

        click(refund, R.id.scan_click);
        Intent scan = nextStarted(refund);
        // A scanned URL is refused with a toast and opens no detail. The second scan reuses the
        // same request Intent and shows the detail at once, without the lookup button.
        shadowOf(refund).receiveResult(scan, Activity.RESULT_OK, scanned("http://pay.example/MO2405200001"));
        settle(refund);
        assertEquals("订单号错误，请重试", lastToast());
        assertFalse(texts(refund).contains("退款详情"));
        shadowOf(refund).receiveResult(scan, Activity.RESULT_OK, scanned("MO2405200001"));
        settle(refund);

        String shown = shows(refund, "退款详情", "¥198.00");
        assertTrue(shown, shown.contains("退款详情") && shown.contains("¥198.00"));
    }

    /**
     * Builds the result the scanner returns: result_type 1 together with the decoded text under
     * "result_string".
     */
    private static Intent scanned(String code) {
        return new Intent().putExtra("result_type", 1).putExtra("result_string", code);
    }

    /** Looks the order up from the input screen and returns the detail page shown. */
    private static Fragment lookUp(FragmentActivity refund, String orderNo) throws InterruptedException {
        type(refund, R.id.input_order_no, orderNo);
        click(refund, R.id.tv_text_right);
        // After the lookup, the fragment in fragment_container is the detail page. It can be null
        // if the lookup opened nothing.
        return refund.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static EditText amount(Fragment detail) {
        // The amount is the centre EditText inside the input_refund MindItemLayout; setText on it
        // passes through the field's input filters.
        return ((MindItemLayout) detail.getView().findViewById(R.id.input_refund)).getItemCenterTX();
    }

    private static String message() {
        // Reads the text of the last dialog's message view; it throws if no dialog has been shown
        // yet.
        return ((TextView) lastDialog().findViewById(R.id.message)).getText().toString();
    }
}
