/*
 * Checks the bank card status screen as the dashboard opens it. The screen shows the current card
 * or its review state, and it links to the change form and the change history. openStatus replays
 * the Intent started by either dashboard button, so the screen gets the extras it gets in the app.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.my_point.HuimiPromoteActivity;

import org.junit.Test;

public class BankBindStatusActivityTest extends AppTest {

    /** The status screen as the dashboard's card row (change_bind) or its bind button opens it. */
    private static BankBindStatusActivity openStatus(int button) throws InterruptedException {
        HuimiPromoteActivity home = start(HuimiPromoteActivity.class);
        click(home, button);
        return start(BankBindStatusActivity.class, nextStarted(home));
    }

    @Test
    public void statusShowsTheCardAndOpensChangeAndHistory() throws Exception {
        logIn("13800000001");
        BankBindStatusActivity status = openStatus(R.id.change_bind);
        // The card number shows only its last groups, "**** 1223 3445".
        assertTrue(texts(status), texts(status).contains("当前银行卡\n银行名称\n工商银行\n开户省市\n上海市 上海市\n开户支行\n"
                + "中国工商银行上海市分行营业部\n持卡人\n张三\n银行卡号\n**** 1223 3445\n更换银行卡"));

        click(status, R.id.change_bank);
        Intent change = nextStarted(status);
        assertEquals(BindBankCardActivity.class.getName(), change.getComponent().getClassName());
        // The change button opens the form with "更换银行卡" in the change_card extra.
        assertEquals("更换银行卡", change.getStringExtra("change_card"));

        click(status, R.id.tv_text_right);
        ChangeBankCardRecordActivity history = start(ChangeBankCardRecordActivity.class, nextStarted(status));
        shows(history, "变更记录\n工商银行\n审核成功\n**** 1223 3445");
        // Leaving the history with back sets result code 35, which the caller receives.
        history.onBackPressed();
        assertEquals(35, shadowOf(history).getResultCode());
    }

    @Test
    public void aCardUnderReviewCannotBeChanged() throws Exception {
        // This account's card is still under review, so the change button is hidden and the
        // expected review time is shown.
        logIn("13800000004");
        BankBindStatusActivity status = openStatus(R.id.bind_bank_card);
        shows(status, "审核中");
        shows(status, "预计3个工作日内完成审核");
        assertEquals(View.GONE, status.findViewById(R.id.change_bank).getVisibility());
    }
}
