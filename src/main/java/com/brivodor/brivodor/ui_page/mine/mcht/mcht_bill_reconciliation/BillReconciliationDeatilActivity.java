/*
 * Shows all the figures of one reconciliation record that the launching screen passes in its
 * Intent extras. onCreate binds the declared views with ButterKnife. initEvent reads the record
 * and writes each figure into its label, and the back arrow closes the screen.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;

import java.text.DecimalFormat;

public class BillReconciliationDeatilActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.reconciliation_current_time)
    TextView reconciliationCurrentTime;
    @BindView(R.id.collect_money)
    TextView collectMoney;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.refund_total_money)
    TextView refundTotalMoney;
    @BindView(R.id.refund_num)
    TextView refundNum;
    @BindView(R.id.item_view_line2)
    View itemViewLine2;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.amount_receivable)
    TextView amountReceivable;
    @BindView(R.id.handling_fee)
    TextView handlingFee;

    /**
     * Record read from the extras in initEvent; every label below is filled from it, and it is not
     * changed afterwards.
     */
    private BillReconciliationDataList.BillReconciliationBean billReconciliationBean;
    @BindView(R.id.settled_amount_status)
    TextView settled_amount_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_reconciliation_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The launcher must put a serializable record under the key "BillReconciliationBean"; with
        // no extras or no such key, the first getter call below throws NullPointerException.
        billReconciliationBean = (BillReconciliationDataList.BillReconciliationBean) getIntent().getExtras().getSerializable("BillReconciliationBean");
        tvTitleCenter.setText("对账详情");
        reconciliationCurrentTime.setText(billReconciliationBean.getDate());
        // Amounts are divided by 100.0 and printed with at least one integer digit and exactly two
        // decimals, so 12345 shows as "123.45" and 5 as "0.05".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        collectMoney.setText(String.valueOf(decimalFormat.format(billReconciliationBean.getPayedInfo().getAmount()/100.0)));
        // The count is cast to int before printing, so any fraction is dropped, and the 笔 unit is
        // appended.
        collectNum.setText(String.valueOf((int) billReconciliationBean.getPayedInfo().getOrderCount())+"笔");
        // Refund and handling fee are printed with a fixed "- " prefix in front of the formatted
        // amount.
        refundTotalMoney.setText("- "+decimalFormat.format(billReconciliationBean.getRefundInfo().getAmount()/100.0));
        refundNum.setText(String.valueOf((int) billReconciliationBean.getRefundInfo().getOrderCount())+"笔");
        totalMoney.setText(String.valueOf(decimalFormat.format(billReconciliationBean.getTotalAmount()/100.0)));
        totalNum.setText(String.valueOf(billReconciliationBean.getTotalOrderCount())+"笔");
        handlingFee.setText("- "+decimalFormat.format(billReconciliationBean.getCharge()/100.0));
        amountReceivable.setText("¥"+decimalFormat.format(billReconciliationBean.getReceivableAmount()/100.0));
        // Settle state 1 shows the settled amount and 0 shows the text 未结算; any other value leaves
        // the label as the layout set it.
        if (billReconciliationBean.getSettleState() == 1){//已结算
            settled_amount_status.setText(String.valueOf(decimalFormat.format(billReconciliationBean.getSettleAmount()/100.0)));
        }else if (billReconciliationBean.getSettleState() == 0){//未结算
            settled_amount_status.setText("未结算");
        }else if (billReconciliationBean.getSettleState() == 1){//已结算
            settled_amount_status.setText("已结算");
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind(this) finds the views in the window's decor view; the bound fields stay
        // null until this call returns.
        super.onCreate(savedInstanceState);
        //初始化ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
