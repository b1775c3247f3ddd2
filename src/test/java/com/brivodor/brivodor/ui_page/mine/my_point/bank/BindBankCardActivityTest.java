/*
 * Tests adding a bank card through the form, together with its bank, province/city and branch
 * pickers. Each picker screen is started from the form's own Intent, and its result is handed back
 * to the form by hand. The city picker needs the province list, which a worker thread fills, so
 * the tests wait for it to be non-empty. Saved cards are checked in the backend's "bankCards"
 * table, through StandInServer.backend().
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.mine.my_point.HuimiPromoteActivity;
import com.brivodor.brivodor.wxapi.CommonDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import brivodor.server.StandInServer;

public class BindBankCardActivityTest extends AppTest {

    /** Opens the search screen the form's button starts, searches, taps a row and hands its answer to the form. */
    private static <T extends Activity> T pick(BindBankCardActivity form, int button, Class<T> search, String key, int row)
            throws InterruptedException {
        click(form, button);
        Intent request = nextStarted(form);
        T screen = start(search, request);
        if (key != null) {
            type(screen, R.id.search_mes, key);
            click(screen, R.id.tv_text_right);
        }
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_bank_mes_parent).performClick();
        // The picker's result code and Intent are handed to the form under the original request,
        // so the form handles them as a real result.
        shadowOf(form).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(form);
        return screen;
    }

    /** Picks the first province and city in the picker the form opens. */
    private static void pickCity(BindBankCardActivity form) throws InterruptedException {
        // Tapping the city before the province list is filled would open an empty picker, so this
        // waits until options1Items has entries.
        settleUntil(form, "the provinces, read on a worker thread", () -> !provinces(form).isEmpty());
        click(form, R.id.bank_belong_city);
        // Pressing "完成" without scrolling accepts the first province and city, which is why both
        // read 上海市.
        clickText(lastDialog().getWindow().getDecorView(), "完成");
        settle(form);
    }

    /** The province names the form's worker thread reads for the picker. */
    private static List<?> provinces(BindBankCardActivity form) {
        // options1Items is private, so it is read by reflection; if that lookup fails, it becomes
        // an AssertionError and fails the test.
        try {
            Field names = BindBankCardActivity.class.getDeclaredField("options1Items");
            names.setAccessible(true);
            return (List<?>) names.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches depth first for the first TextView with exactly this text. It returns what
     * performClick returns, and a false result lets the search go on to the next sibling.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bindACardThroughBankCityAndBranchSearch() throws Exception {
        logIn("13800000003");
        HuimiPromoteActivity home = start(HuimiPromoteActivity.class);
        click(home, R.id.bind_bank_card);
        BindBankCardActivity form = start(BindBankCardActivity.class, nextStarted(home));
        assertTrue(texts(form), texts(form).startsWith("添加银行卡"));

        pick(form, R.id.bank_name, BankNameTypeSearchActivity.class, "招商", 0);
        pickCity(form);
        BranchTypeSearchActivity branches = pick(form, R.id.bank_branch, BranchTypeSearchActivity.class, null, 0);
        assertTrue(texts(branches), texts(branches).endsWith("搜索\n招商银行上海分行"));
        form.cardholder.getItemCenterTX().setText("王五");
        // The digits are added one at a time so that the formatter runs after each one. It adds a
        // space after every group of four: "6225880011223344" becomes "6225 8800 1122 3344 ".
        for (char digit : "6225880011223344".toCharArray()) {
            form.bankCardNum.getItemCenterTX().append(String.valueOf(digit));
        }
        assertEquals("6225 8800 1122 3344 ", form.bankCardNum.getItemCenterTX().getText().toString());
        // A seventeenth digit is typed and then removed; after that the field ends without the
        // trailing space.
        form.bankCardNum.getItemCenterTX().setText("6225 8800 1122 3344 5");
        form.bankCardNum.getItemCenterTX().setText("6225 8800 1122 3344 ");
        assertEquals("6225 8800 1122 3344", form.bankCardNum.getItemCenterTX().getText().toString());
        shows(form, "招商银行\n开户省市\n上海市 上海市\n开户支行\n招商银行上海分行");

        click(form, R.id.submit);
        CommonDialog confirm = (CommonDialog) lastDialog();
        assertEquals("确定添加银行卡？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.positive).performClick();
        settle(form);
        // The saved card is the last row. Its number is stored without spaces, and it carries the
        // bank, branch and city codes chosen in the pickers.
        List<JsonObject> cards = StandInServer.backend().t("bankCards");
        JsonObject card = cards.get(cards.size() - 1);
        assertEquals("13800000003", card.get("user").getAsString());
        assertEquals("6225880011223344", card.get("bankCardNo").getAsString());
        assertEquals("308", card.get("bankNo").getAsString());
        assertEquals("308290000015", card.get("branchNo").getAsString());
        assertEquals("310100", card.get("branchCityCode").getAsString());

        // back from the card's status screen: the dashboard below shows the new card
        BankBindStatusActivity status = start(BankBindStatusActivity.class, nextStarted(form));
        click(status, R.id.iv_back);
        settle(home);
        shows(home, "招商银行(3344)");
    }

    @Test
    public void branchNeedsACityAndIsPickedAgainAfterABankChange() throws Exception {
        logIn("13800000003");
        // The change_card extra is given directly, so the form opens without going through the
        // dashboard.
        BindBankCardActivity form = start(BindBankCardActivity.class, new Intent().putExtra("change_card", "添加银行卡"));
        // The branch can't be picked before a city; tapping it shows a toast and starts no picker.
        click(form, R.id.bank_branch);
        assertEquals("请选择开户省市", lastToast());

        pick(form, R.id.bank_name, BankNameTypeSearchActivity.class, null, 0);
        pickCity(form);
        pick(form, R.id.bank_branch, BranchTypeSearchActivity.class, null, 0);
        form.cardholder.getItemCenterTX().setText("王五");
        form.bankCardNum.getItemCenterTX().setText("6222020200998877");
        assertTrue(form.submitBtn.isClickable());

        // Picking another bank clears the chosen branch. Submit then stops being clickable and
        // opens no confirmation dialog.
        pick(form, R.id.bank_name, BankNameTypeSearchActivity.class, "建设", 0);
        shows(form, "建设银行\n开户省市\n上海市 上海市\n开户支行\n请选择开户支行");
        assertFalse(form.submitBtn.isClickable());
        click(form, R.id.submit);
        assertFalse(lastDialog() instanceof CommonDialog);
    }

    @Test
    public void searchesShowNoMatchAndOffline() throws Exception {
        // This screen is started without logging in. A name with no match shows "暂无数据" under the
        // search text.
        BankNameTypeSearchActivity banks = start(BankNameTypeSearchActivity.class);
        type(banks, R.id.search_mes, "花旗");
        click(banks, R.id.tv_text_right);
        assertTrue(texts(banks), texts(banks).endsWith("花旗\n暂无数据"));

        // The network is cleared on the application's ConnectivityManager, so both search screens
        // show the offline text as soon as they open.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertTrue(texts(start(BankNameTypeSearchActivity.class)).endsWith("网络似乎断开了…"));
        assertTrue(texts(start(BranchTypeSearchActivity.class)).endsWith("网络似乎断开了…"));
    }
}
