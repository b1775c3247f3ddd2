/*
 * Tests exchanging points for cash to the bound bank card, and the records screen for it. The
 * exchange screen is opened the way the dashboard opens it, by replaying the Intent started from
 * HuimiPromoteActivity. Submitting shows a WithDrawDialog, and only its positive button sends the
 * request. Results are checked in the backend's "withdrawals" table, through
 * StandInServer.backend(), and in the screens started afterwards.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.dialog.WithDrawDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import brivodor.server.StandInServer;

public class HuimiGoGetCashActivityTest extends AppTest {

    /** The exchange screen as the dashboard opens it for the logged-in account. */
    private static HuimiGoGetCashActivity openExchange() throws InterruptedException {
        // The Intent comes from the dashboard's button, so the exchange screen gets the same
        // extras it gets in the app.
        HuimiPromoteActivity home = start(HuimiPromoteActivity.class);
        click(home, R.id.go_get_cash);
        return start(HuimiGoGetCashActivity.class, nextStarted(home));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<JsonObject> withdrawals() {
        return StandInServer.backend().t("withdrawals");
    }

    @Test
    public void exchangeSendsTheAmountToTheBoundCard() throws Exception {
        logIn("13800000001");
        HuimiGoGetCashActivity exchange = openExchange();
        // The screen shows an exchangeable balance of 114.30, a minimum of 10.00, a 1% fee per
        // exchange, and ¥10.00 already in progress.
        shows(exchange, "114.30\n兑换数量\n全部兑换\n兑换惠特值不低于10.00\n兑换一次扣除1%的惠特值\n兑换中：\n¥10.00");

        type(exchange, R.id.input_cash, "50");
        click(exchange, R.id.get_cash_submit);
        Dialog confirm = lastDialog();
        assertEquals("提现信息", text(confirm, R.id.withdraw_title));
        assertEquals("工商银行(3445)", text(confirm, R.id.withdraw_bank_belong));
        // The dialog shows "¥50.0", but the backend receives the bonus as "50.00", so the two
        // places format the same amount differently.
        assertEquals("¥50.0", text(confirm, R.id.withdraw_num_value));
        confirm.findViewById(R.id.withdraw_positive).performClick();
        settle(exchange);

        // The newest withdrawal is the last row in the table, so this reads the one this tap
        // added.
        JsonObject sent = withdrawals().get(withdrawals().size() - 1);
        assertEquals("13800000001", sent.get("user").getAsString());
        assertEquals("50.00", sent.get("bonus").getAsString());
        assertEquals(HuimiGetCashSuccessActivity.class.getName(), nextStarted(exchange).getComponent().getClassName());
        assertTrue(exchange.isFinishing());
        // Success starts the success screen, finishes this one, and sets result code 0x1234 for
        // the caller.
        assertEquals(0x1234, shadowOf(exchange).getResultCode());

        HuimiGetCashSuccessActivity done = start(HuimiGetCashSuccessActivity.class);
        click(done, R.id.go_back_btn);
        assertTrue(done.isFinishing());
    }

    @Test
    public void exchangeRefusesTooLittleTooMuchAndNoUsableCard() throws Exception {
        logIn("13800000001");
        HuimiGoGetCashActivity exchange = openExchange();
        int before = withdrawals().size();
        // "全部兑换" fills the input with the whole exchangeable balance, 114.30.
        click(exchange, R.id.get_cash_btn);
        assertEquals("114.30", ((TextView) exchange.findViewById(R.id.input_cash)).getText().toString());

        // Five is below the 10.00 minimum. The screen refuses it itself, with a toast and no
        // confirmation dialog.
        type(exchange, R.id.input_cash, "5");
        click(exchange, R.id.get_cash_submit);
        assertEquals("不满足最低提现额", lastToast());
        assertFalse(lastDialog() instanceof WithDrawDialog);

        // Two hundred passes the minimum but is more than 114.30. The backend refuses it after
        // confirmation, and the number of withdrawals stays the same.
        type(exchange, R.id.input_cash, "200");
        click(exchange, R.id.get_cash_submit);
        lastDialog().findViewById(R.id.withdraw_positive).performClick();
        settle(exchange);
        assertEquals("您的余额不足", lastToast());
        assertEquals(before, withdrawals().size());

        // a new card waiting for review: the money goes to the current one, which the dialog says
        StandInServer.backend().db.getAsJsonArray("bankCards").add(JsonParser.parseString("{\"user\":\"13800000001\","
                + "\"slot\":\"new\",\"status\":4,\"bankCardNo\":\"6225880011223344\",\"bankNo\":\"308\",\"bankName\":\"招商银行\","
                + "\"time\":\"2024-05-22 10:00:00\"}"));
        // The screen is reopened so that it reads the card list again, now with the new card under
        // review.
        exchange = openExchange();
        type(exchange, R.id.input_cash, "20");
        click(exchange, R.id.get_cash_submit);
        assertEquals("银行卡正在变更中", text(lastDialog(), R.id.withdraw_title));
        assertEquals("若同意提现，则提现到变更前的银行卡！", text(lastDialog(), R.id.withdraw_message));

        // This account has no bound card, so even an amount below the minimum is stopped by the
        // missing card first.
        logIn("13800000004");
        exchange = openExchange();
        type(exchange, R.id.input_cash, "2");
        click(exchange, R.id.get_cash_submit);
        assertEquals("您还没有绑定银行卡哦", lastToast());
    }

    @Test
    public void recordsListIncomeAndExchanges() throws Exception {
        logIn("13800000001");
        HuimiGoGetCashActivity exchange = openExchange();
        click(exchange, R.id.tv_text_right);
        // The records screen has an income tab and an exchange tab. Each row shows a time and a
        // signed amount, and failed exchanges also show their reason.
        String shown = shows(start(MoneyPackageRecordActivity.class, nextStarted(exchange)), "到账明细\n兑换明细\n2024-05-20 19:10:00\n+3.20\n2024-05-20 12:10:00\n+6.00");
        assertTrue(shown, shown.contains("到账明细\n兑换明细\n2024-05-20 19:10:00\n+3.20\n2024-05-20 12:10:00\n+6.00"));
        assertTrue(shown, shown.contains("2024-04-28 12:00:00\n+20.00\n审核中\n-9.90\n2024-05-21 09:00:00\n兑换成功\n-29.70"));
        assertTrue(shown, shown.endsWith("兑换失败\n+19.80\n2024-04-20 09:00:00\n失败原因：\n银行卡信息有误"));

        // An account with no records shows "暂无数据" once in each of the two tabs.
        logIn("13800000003");
        shown = texts(start(MoneyPackageRecordActivity.class));
        assertTrue(shown, shown.endsWith("到账明细\n兑换明细\n暂无数据\n暂无数据"));
    }
}
