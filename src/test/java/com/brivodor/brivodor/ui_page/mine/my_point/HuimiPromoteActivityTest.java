/*
 * Checks the points dashboard and the screens it opens: the per-type bonus summaries, the team
 * lists, and the referrer. The tests read the text shown on screen and the Intents the screens
 * start. The two helpers reach into lists and tabs: row takes a RecyclerView item by its adapter
 * position, and tab takes the view of the first fragment of a given class.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.MyBonusListBean;
import com.brivodor.brivodor.ui_page.mine.CallCustomerActivity;
import com.brivodor.brivodor.ui_page.mine.MyPromoteDetailActivity;
import com.brivodor.brivodor.ui_page.mine.OperateBillSelectTimeActivity;
import com.brivodor.brivodor.ui_page.mine.my_point.bank.BankBindStatusActivity;

import org.junit.Test;

public class HuimiPromoteActivityTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null for an item that isn't laid out, so a row off
     * screen ends in a NullPointerException.
     */
    private static View row(View parent, int listId, int position) {
        RecyclerView list = parent.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the first tab of this kind on the screen. */
    private static View tab(FragmentActivity screen, Class<? extends Fragment> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsPointsTeamCardAndOpensItsScreens() throws Exception {
        logIn("13800000001");
        HuimiPromoteActivity home = start(HuimiPromoteActivity.class);
        // The header shows the total 154.30, with 114.30 exchangeable and 10.00 being exchanged.
        String shown = shows(home, "154.30\n可兑换惠特值：\n114.30\n兑换中:10.00");
        assertTrue(shown, shown.contains("154.30\n可兑换惠特值：\n114.30\n兑换中:10.00"));
        assertTrue(shown, shown.contains("工商银行(3445)"));
        assertTrue(shown, shown.contains("我的团队\n5"));
        // Each group total is the sum of its parts: 15.00 + 9.60 = 24.60, and 50.00 + 0.00 + 30.00
        // = 80.00.
        assertTrue(shown, shown.contains("持续管理补贴获取惠特值\n24.60\n平台订单奖励\n+15.00\n收银订单奖励\n+9.60"));
        assertTrue(shown, shown.contains("推广伙伴获取惠特值\n80.00\n我的奖励\n+50.00\n团队奖励\n+0.00\n角色奖励\n+30.00"));

        click(home, R.id.call_customer);
        assertEquals(CallCustomerActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.my_team_layout);
        assertEquals(MyTeamPromoteActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.my_referrer);
        assertEquals(MyReferrerActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.change_bind);
        assertEquals(BankBindStatusActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void bonusTypeShowsDayAndMonthSummariesAndOpensADay() throws Exception {
        logIn("13800000001");
        HuimiPromoteActivity home = start(HuimiPromoteActivity.class);
        // The first row of the dashboard's type list opens the type screen. It is started from
        // that Intent so its extras match.
        row(home.getWindow().getDecorView(), R.id.recyclerview, 0).performClick();
        MyPromoteTypeActivity type = start(MyPromoteTypeActivity.class, nextStarted(home));
        // 43.70 is the type total; 40.50 + 3.20 = 43.70. The daily summaries (15.70 + 8.00 +
        // 20.00) add up to the monthly ones (23.70 and 20.00).
        String header = shows(type, "会员平台订单获取惠特值\n43.70");
        assertTrue(header, header.contains("会员平台订单获取惠特值\n43.70"));
        assertTrue(header, header.contains("+40.50\n我的奖励\n+3.20\n团队奖励"));
        assertTrue(header, header.endsWith("日汇总\n月汇总\n2024-05-20\n15.70\n2024-05-19\n8.00\n2024-04-28\n20.00"
                + "\n2024-05\n23.70\n2024-04\n20.00"));

        // Position 1 in the day tab is 2024-05-19. The detail Intent carries that day's bean, with
        // type 1 and timeType 1.
        row(tab(type, MyPromoteDataChildFragment.class), R.id.mcht_income_collect_recycle, 1)
                .findViewById(R.id.money_collect_item_layout).performClick();
        Intent detail = nextStarted(type);
        assertEquals(MyPromoteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024-05-19", ((MyBonusListBean.BonusList) detail.getSerializableExtra("BonusList")).getDate_flag());
        assertEquals(1, detail.getIntExtra("type", 0));
        assertEquals(1, detail.getIntExtra("timeType", 0));

        // The time picker gets the same type value, 1, as the detail screen.
        click(type, R.id.go_select_time);
        Intent picker = nextStarted(type);
        assertEquals(OperateBillSelectTimeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("type", 0));
    }

    @Test
    public void teamListsUsersAndMerchants() throws Exception {
        logIn("13800000001");
        MyTeamPromoteActivity team = start(MyTeamPromoteActivity.class);
        // The team screen shows two lists, with 3 and 2 members, and each shows a loaded count
        // next to its total.
        String shown = shows(team, "团队人数：\n3\n已加载：\n3\n孙八\n普通会员\n13800000006");
        assertTrue(shown, shown.contains("团队人数：\n3\n已加载：\n3\n孙八\n普通会员\n13800000006"));
        assertTrue(shown, shown.contains("赵六\n推广员\n13800000004"));
        assertTrue(shown, shown.contains("团队人数：\n2\n已加载：\n2\n钱七\n13800000005"));
    }

    @Test
    public void teamShowsTheErrorViewWhenRefusedOrEmpty() throws Exception {
        // no session: the backend refuses the list
        MyTeamPromoteActivity refused = start(MyTeamPromoteActivity.class);
        assertEquals(View.VISIBLE, errorView(refused));

        // This account has no team, so an empty list also shows the error view.
        logIn("13800000006");
        assertEquals(View.VISIBLE, errorView(start(MyTeamPromoteActivity.class)));
    }

    /**
     * Reads the error_layout inside the MyTeamFragment tab; tab returns null if that tab is
     * missing.
     */
    private static int errorView(MyTeamPromoteActivity team) {
        return tab(team, MyTeamFragment.class).findViewById(R.id.error_layout).getVisibility();
    }

    @Test
    public void referrersShowTheInviterOnly() throws Exception {
        // This account has only a registration referrer, so the merchant referrer heading must not
        // appear at all.
        logIn("13800000004");
        String shown = texts(start(MyReferrerActivity.class));
        assertTrue(shown, shown.endsWith("注册推荐人\n王五\n13800000003"));
        assertFalse(shown, shown.contains("商户推荐人"));
    }
}
