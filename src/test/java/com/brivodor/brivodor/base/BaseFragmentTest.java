/*
 * Logs in, opens the merchant refund screen, looks up an order, enters a refund amount and submits
 * it, which brings up the refund result page. A key other than Back must leave that page showing,
 * and Back must empty the fragment back stack.
 */
package com.brivodor.brivodor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind.MchtRefundActivity;
import com.brivodor.brivodor.widget.MindItemLayout;

import org.junit.Test;

/** back2FirstFragments, as the refund result page uses it: only the Back key leaves the whole flow. */
public class BaseFragmentTest extends AppTest {

    @Test
    public void onlyBackLeavesTheRefundResultForTheFirstPage() throws Exception {
        logIn("13800000001");
        FragmentActivity refund = start(MchtRefundActivity.class);
        type(refund, R.id.input_order_no, "MO2405200001");
        click(refund, R.id.tv_text_right);
        // After the order lookup, the fragment in the container is the detail page where the
        // amount is entered.
        View detail = refund.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ((MindItemLayout) detail.findViewById(R.id.input_refund)).getItemCenterTX().setText("50");
        detail.findViewById(R.id.tv_text_right).performClick();
        settle(refund);
        // The container's fragment is read again after settling, because submitting replaces the
        // detail page with the result page.
        View result = refund.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        shows(refund, "退款结果");

        // Volume down stands for every key other than Back: the result page must stay.
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        settle(refund);
        shows(refund, "退款结果");

        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(refund);
        // A back stack count of zero means Back returned to the first page in a single step, not
        // one page at a time.
        assertEquals(0, refund.getSupportFragmentManager().getBackStackEntryCount());
    }
}
