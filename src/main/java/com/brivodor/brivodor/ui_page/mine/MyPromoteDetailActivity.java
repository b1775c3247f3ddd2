/*
 * Shows one period's promotion bonus record, passed in as an intent extra, and lets the user open
 * per-category lists of the entries behind it. initEvent reads the type, time type and record from
 * the launching intent and sets the title and total. It then fills one of two panels: panel two
 * for type 6 with member counts and bonuses, or panel one otherwise with order counts, amounts and
 * bonuses. The detail groups read for panel one depend on the type. onViewClicked reuses the
 * fields set there, so it relies on initEvent having run before any click.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.MyBonusListBean;

public class MyPromoteDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.huimi_coin_value)
    TextView huimiCoinValue;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.number_orders_title)
    TextView numberOrdersTitle;
    @BindView(R.id.number_orders_num)
    TextView numberOrdersNum;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.order_total_income)
    TextView orderTotalIncome;
    @BindView(R.id.team_reward)
    TextView teamReward;
    @BindView(R.id.my_reward)
    TextView my_reward;
    @BindView(R.id.team_total_number_orders_num)
    TextView teamTotalNumberOrdersNum;
    @BindView(R.id.team_order_total)
    TextView teamOrderTotal;
    @BindView(R.id.team_order_total_income)
    TextView teamOrderTotalIncome;
    @BindView(R.id.my_promote_type_1)
    ConstraintLayout myPromoteType1;
    @BindView(R.id.member_nums)
    TextView memberNums;
    @BindView(R.id.order_total_income2)
    TextView orderTotalIncome2;
    @BindView(R.id.team_member_number)
    TextView teamMemberNumber;
    @BindView(R.id.team_get_total_income)
    TextView teamGetTotalIncome;
    @BindView(R.id.role_member_number)
    TextView role_member_number;
    @BindView(R.id.role_get_total_income)
    TextView role_get_total_income;
    @BindView(R.id.my_promote_type_2)
    ConstraintLayout myPromoteType2;
    @BindView(R.id.click_nomarl1)
    LinearLayout click_nomarl1;
    /**
     * Record shown on this screen. Every getter below assumes it is non-null, so the activity must
     * be started with a BonusList extra.
     */
    private MyBonusListBean.BonusList bonusList;
    /**
     * Category code 1 to 6 from the intent, defaulting to 1. It picks the label, the panel and
     * which detail groups are read, and it is forwarded to the list screen.
     */
    private int type;
    /**
     * Period kind from the intent, defaulting to 1. It is only forwarded as date_type when opening
     * the list screen.
     */
    private int timeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_promote_detail;
    }

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("type", 1);
        timeType = getIntent().getIntExtra("timeType", 1);
        // getExtras() and the cast both require the caller to have put a BonusList value under
        // this key. A missing bundle or a value of another type fails here.
        bonusList = (MyBonusListBean.BonusList) getIntent().getExtras().get("BonusList");
        huimiCoinValue.setText(bonusList.getTotal_bonus());
        tvTitleCenter.setText(bonusList.getDate_flag());

        // A type outside 1 to 6 leaves the label as laid out. It still falls through to the
        // panel-one branch below and reads the direct and indirect detail groups, like types 1 to
        // 4.
        if (type == 1) {
            typeName.setText("会员平台订单获取惠特值");
        } else if (type == 2) {
            typeName.setText("会员收银订单获取惠特值");
        } else if (type == 3) {
            typeName.setText("商户平台订单获取惠特值");
        } else if (type == 4) {
            typeName.setText("商户收银订单获取惠特值");
        } else if (type == 5) {
            typeName.setText("持续管理补贴获取惠特值");
        } else if (type == 6) {
            typeName.setText("推广伙伴惠特值统计");
        }

        // Type 6 swaps panels and reads three groups (direct, indirect and extra), each giving a
        // user count and a bonus.
        if (type == 6) {
            myPromoteType1.setVisibility(View.GONE);
            myPromoteType2.setVisibility(View.VISIBLE);
            // Prefixing an empty string turns the value into text. If a getter returns an int,
            // this keeps setText from treating it as a string resource id.
            memberNums.setText("" + bonusList.getDi_bonus_detail().getUser_count());
            orderTotalIncome2.setText("" + bonusList.getDi_bonus_detail().getBonus());
            teamMemberNumber.setText("" + bonusList.getIn_di_bonus_detail().getUser_count());
            teamGetTotalIncome.setText("" + bonusList.getIn_di_bonus_detail().getBonus());
            role_member_number.setText("" + bonusList.getExtra_bonus_detail().getUser_count());
            role_get_total_income.setText("" + bonusList.getExtra_bonus_detail().getBonus());
        } else {
            // Type 5 relabels the two reward rows and hides the click_nomarl1 entry. It reads the
            // merchant-order and receipt-order groups instead of direct and indirect.
            if (type == 5) {
                my_reward.setText("平台订单奖励");
                teamReward.setText("收银订单奖励");
                click_nomarl1.setVisibility(View.GONE);
                numberOrdersNum.setText("" + bonusList.getMcht_order_bonus_detail().getOrder_count());
                orderTotal.setText("" + bonusList.getMcht_order_bonus_detail().getOrder_amount());
                orderTotalIncome.setText("" + bonusList.getMcht_order_bonus_detail().getBonus());
                teamTotalNumberOrdersNum.setText("" + bonusList.getReceipt_order_bonus_detail().getOrder_count());
                teamOrderTotal.setText("" + bonusList.getReceipt_order_bonus_detail().getOrder_amount());
                teamOrderTotalIncome.setText("" + bonusList.getReceipt_order_bonus_detail().getBonus());
            } else {
                // Types 1 to 4 put direct-order figures in the first row and indirect-order
                // figures in the second.
                my_reward.setText("我的奖励");
                teamReward.setText("团队奖励");
                //直接订单
                numberOrdersNum.setText("" + bonusList.getDi_bonus_detail().getOrder_count());
                orderTotal.setText("" + bonusList.getDi_bonus_detail().getOrder_amount());
                orderTotalIncome.setText("" + bonusList.getDi_bonus_detail().getBonus());
                //间接订单
                teamTotalNumberOrdersNum.setText("" + bonusList.getIn_di_bonus_detail().getOrder_count());
                teamOrderTotal.setText("" + bonusList.getIn_di_bonus_detail().getOrder_amount());
                teamOrderTotalIncome.setText("" + bonusList.getIn_di_bonus_detail().getBonus());
            }
            // Both branches set the visibility of both panels explicitly, so the result does not
            // depend on layout defaults.
            myPromoteType1.setVisibility(View.VISIBLE);
            myPromoteType2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after the superclass onCreate, so the layout must be attached to the window
        // by then for the required lookups to succeed.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding class wires each id here to this method. Adding an id needs a matching view in
     * the layout, or binding throws.
     */
    @OnClick({R.id.iv_back, R.id.click1, R.id.click2, R.id.click3, R.id.click_nomarl1})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the list with no di_status, unlike the three rows below. This entry is hidden
            // for type 5.
            case R.id.click_nomarl1:
                intent = new Intent(this, MyPromoteDividedDetailActivity.class);
                intent.putExtra("type", type);
                // The label text is read back from the view, so for an unknown type the list
                // screen receives whatever text the layout held.
                intent.putExtra("typeName", typeName.getText().toString());
                intent.putExtra("date_type", timeType);
                intent.putExtra("date_flag", bonusList.getDate_flag());
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            // click1 to click3 open the same list filtered by di_status 1, 2 and 3. Their extras
            // differ from each other only in that value.
            case R.id.click1:
                intent = new Intent(this, MyPromoteDividedDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("date_type", timeType);
                intent.putExtra("typeName", typeName.getText().toString());
                intent.putExtra("date_flag", bonusList.getDate_flag());
                intent.putExtra("di_status", 1);
                startActivity(intent);
                break;
            case R.id.click2:
                intent = new Intent(this, MyPromoteDividedDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("date_type", timeType);
                intent.putExtra("typeName", typeName.getText().toString());
                intent.putExtra("date_flag", bonusList.getDate_flag());
                intent.putExtra("di_status", 2);
                startActivity(intent);
                break;
            case R.id.click3:
                intent = new Intent(this, MyPromoteDividedDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("typeName", typeName.getText().toString());
                intent.putExtra("date_type", timeType);
                intent.putExtra("date_flag", bonusList.getDate_flag());
                intent.putExtra("di_status", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
