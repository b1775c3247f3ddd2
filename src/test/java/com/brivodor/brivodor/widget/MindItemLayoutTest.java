/*
 * Robolectric test that opens two screens built from MindItemLayout rows and checks how each row's
 * parts come out of its layout: title, right-hand text, arrow, divider line and the middle text.
 * The user center rows are read after a login, whose user name the name row shows. The bank card
 * rows check the middle field's hint, text and whether it takes focus.
 */
package com.brivodor.brivodor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.UserCenterActivity;
import com.brivodor.brivodor.ui_page.mine.my_point.bank.BindBankCardActivity;

import org.junit.Test;

/** The settings row as the screens lay it out: title, right text, arrow, line and the middle text. */
public class MindItemLayoutTest extends AppTest {

    @Test
    public void rowsShowWhatTheirLayoutsAsk() throws Exception {
        // The login supplies the user whose name, 张三, the name row's right text must show.
        logIn("13800000001");
        UserCenterActivity center = start(UserCenterActivity.class);
        MindItemLayout name = center.findViewById(R.id.user_center_user_name);
        assertEquals("用户名", name.getItemTitle().getText().toString());
        assertEquals(View.VISIBLE, name.getItemRightTx().getVisibility());
        assertEquals("张三", name.getItemRightTx().getText().toString());
        assertEquals(View.GONE, name.getItemRightArrow().getVisibility());
        assertEquals(View.GONE, name.getItemImage().getVisibility());
        MindItemLayout password = center.findViewById(R.id.user_center_change_pwd);
        assertEquals(View.VISIBLE, password.getItemRightArrow().getVisibility());
        assertEquals(View.GONE, password.getItemRightTx().getVisibility());
        assertEquals(View.GONE, password.getItemLine().getVisibility());

        BindBankCardActivity card = start(BindBankCardActivity.class);
        MindItemLayout holder = card.findViewById(R.id.cardholder);
        assertEquals("请输入持卡人姓名", holder.getItemCenterTX().getHint().toString());
        // The holder row is typed into, so its middle text stays focusable; the bank row below is
        // chosen rather than typed, so its middle text is not.
        assertTrue(holder.getItemCenterTX().isFocusable());
        MindItemLayout bank = card.findViewById(R.id.bank_name);
        assertEquals("请选择开户银行", bank.getItemCenterTX().getText().toString());
        assertFalse(bank.getItemCenterTX().isFocusable());
    }
}
