/*
 * Shows the user's bound bank card and any pending replacement card with their review status, and
 * lets the user start a card change or open the change history. On start it reads the caller's
 * flag and looks up the title and value text views inside each row layout. It then triggers a
 * pull-to-refresh whose listener fetches the status from the server. The response decides which of
 * the current-card and new-card panels, status labels, reminder text and change button are
 * visible, and showCur and showNew fill in the rows. Returning from either child screen refreshes
 * again, and leaving reopens HuimiPromoteActivity, posting a refresh-all event when the screen was
 * opened after binding.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankBindStatusBean;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.mine.my_point.HuimiPromoteActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BankBindStatusActivity extends BaseActivity {

    /**
     * Last successfully fetched status, replaced on each response with code 0. It holds up to two
     * records: getCur for the card in use and getNewX for a requested replacement.
     */
    private BankBindStatusBean bankBindStatusBean;
    @BindView(R.id.bank_name_layout)
    LinearLayout bankNameLayout;
    @BindView(R.id.bank_open_city_layout)
    LinearLayout bankOpenCityLayout;
    @BindView(R.id.bank_open_branch_layout)
    LinearLayout bankOpenBranchLayout;
    @BindView(R.id.card_holder_layout)
    LinearLayout cardHolderLayout;
    @BindView(R.id.card_num_layout)
    LinearLayout cardNumLayout;
    @BindView(R.id.change_bank)
    TextView change_bank;
    @BindView(R.id.head_layout)
    RelativeLayout head_layout;
    @BindView(R.id.new_bank_name_layout)
    LinearLayout newbankNameLayout;
    @BindView(R.id.new_bank_open_city_layout)
    LinearLayout newbankOpenCityLayout;
    @BindView(R.id.new_bank_open_branch_layout)
    LinearLayout newbankOpenBranchLayout;
    @BindView(R.id.new_card_holder_layout)
    LinearLayout newcardHolderLayout;
    @BindView(R.id.new_card_num_layout)
    LinearLayout newcardNumLayout;
    @BindView(R.id.new_bank_mes_title)
    TextView new_bank_mes_title;
    @BindView(R.id.new_bind_status)
    TextView new_bind_status;

    @BindView(R.id.cur_bank_mes_layout)
    ConstraintLayout curBankMesLayout;
    @BindView(R.id.new_bank_mes_layout)
    ConstraintLayout newBankMesLayout;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.cur_bind_status)
    TextView cur_bind_status;
    @BindView(R.id.remind_mes)
    TextView remind_mes;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Every row layout bound above contains a left_value and a right_value text view. These fields
     * cache the left (title) side of the current-card rows, and the groups below cache the right
     * (value) side and the same two sides for the new-card rows.
     */
    private TextView curBankNameTitle;
    private TextView curBbankOpenCityTitle;
    private TextView curBbankOpenBranchTitle;
    private TextView curCardHolderTitle;
    private TextView curCardNumTitle;

    private TextView curBbankNameValue;
    private TextView curBbankOpenCityValue;
    private TextView curBbankOpenBranchValue;
    private TextView curCardHolderValue;
    private TextView curCardNumValue;

    private TextView newBankNameTitle;
    private TextView newBbankOpenCityTitle;
    private TextView newBbankOpenBranchTitle;
    private TextView newCardHolderTitle;
    private TextView newCardNumTitle;

    private TextView newBbankNameValue;
    private TextView newBbankOpenCityValue;
    private TextView newBbankOpenBranchValue;
    private TextView newCardHolderValue;
    private TextView newCardNumValue;


    /**
     * Set from the "fromBind" intent extra, default false. Both exit paths read it to decide
     * whether to post a refresh-all MyHuimiPointsEvent.
     */
    private boolean fromBind;

    /**
     * Uses the views bound to the fields above. It must finish resolving the child text views
     * before any response arrives, because _onNext writes to them.
     */
    @Override
    protected void initEvent() {
        fromBind = getIntent().getBooleanExtra("fromBind", false);
        tvTitleCenter.setText("银行卡信息");
        tvTextRight.setText("变更记录");
        tvTextRight.setTextColor(getResources().getColor(R.color.color_theme));
        tvTextRight.setVisibility(View.VISIBLE);
        // Each row reuses the same child ids, so every lookup is scoped to its own row layout.
        curBankNameTitle = bankNameLayout.findViewById(R.id.left_value);
        curBbankOpenCityTitle = bankOpenCityLayout.findViewById(R.id.left_value);
        curBbankOpenBranchTitle = bankOpenBranchLayout.findViewById(R.id.left_value);
        curCardHolderTitle = cardHolderLayout.findViewById(R.id.left_value);
        curCardNumTitle = cardNumLayout.findViewById(R.id.left_value);


        curBbankNameValue = bankNameLayout.findViewById(R.id.right_value);
        curBbankOpenCityValue = bankOpenCityLayout.findViewById(R.id.right_value);
        curBbankOpenBranchValue = bankOpenBranchLayout.findViewById(R.id.right_value);
        curCardHolderValue = cardHolderLayout.findViewById(R.id.right_value);
        curCardNumValue = cardNumLayout.findViewById(R.id.right_value);

        newBankNameTitle = newbankNameLayout.findViewById(R.id.left_value);
        newBbankOpenCityTitle = newbankOpenCityLayout.findViewById(R.id.left_value);
        newBbankOpenBranchTitle = newbankOpenBranchLayout.findViewById(R.id.left_value);
        newCardHolderTitle = newcardHolderLayout.findViewById(R.id.left_value);
        newCardNumTitle = newcardNumLayout.findViewById(R.id.left_value);

        // New-card titles are set once here. Current-card titles are set on each successful
        // response instead.
        newBankNameTitle.setText("银行名称");
        newBbankOpenCityTitle.setText("开户省市");
        newBbankOpenBranchTitle.setText("开户支行");
        newCardHolderTitle.setText("持卡人");
        newCardNumTitle.setText("银行卡号");


        newBbankNameValue = newbankNameLayout.findViewById(R.id.right_value);
        newBbankOpenCityValue = newbankOpenCityLayout.findViewById(R.id.right_value);
        newBbankOpenBranchValue = newbankOpenBranchLayout.findViewById(R.id.right_value);
        newCardHolderValue = newcardHolderLayout.findViewById(R.id.right_value);
        newCardNumValue = newcardNumLayout.findViewById(R.id.right_value);
        // The first load is not a direct call: autoRefresh starts the refresh, and the fetch runs
        // through the listener registered just below.
        if (smart_refresh != null) {
            smart_refresh.autoRefresh();
        }
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBankBindStatusRecord();
            }
        });
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread, so the callbacks can update
     * views directly. Both callbacks end the refresh animation first.
     */
    public void getBankBindStatusRecord() {
        Apis.getBankBindStatusRecord().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<ResponseData<BankBindStatusBean>>() {
            @Override
            public void _onNext(ResponseData<BankBindStatusBean> bankBindStatusBeanResponseData) {
                smart_refresh.finishRefresh();
                // Only code 0 updates the screen. A null response or any other code leaves every
                // view as it was, apart from ending the refresh.
                if (bankBindStatusBeanResponseData != null && bankBindStatusBeanResponseData.getCode() == 0) {
                    curBankNameTitle.setText("银行名称");
                    curBbankOpenCityTitle.setText("开户省市");
                    curBbankOpenBranchTitle.setText("开户支行");
                    curCardHolderTitle.setText("持卡人");
                    curCardNumTitle.setText("银行卡号");
                    head_layout.setVisibility(View.VISIBLE);
                    curBankMesLayout.setVisibility(View.VISIBLE);
                    bankBindStatusBean = bankBindStatusBeanResponseData.getData();

                    // Both cards present means a change is in progress. The reminder warns that
                    // withdrawals still go to the old card, and the button starts hidden.
                    if (bankBindStatusBean.getCur() != null && bankBindStatusBean.getNewX() != null) {
                        showCur(bankBindStatusBean);
                        remind_mes.setVisibility(View.VISIBLE);
                        remind_mes.setText("预计3个工作日内完成审核,在未变更成功前,提现金额至原银行卡。");
                        change_bank.setVisibility(View.GONE);
                        // A current card in a success status shows no label. Any other status is
                        // shown in the theme colour. A failure status also sets the button text to
                        // "添加银行卡", which takes effect if a later step shows the button.
                        if (!bankBindStatusBean.getCur().showStatus().equals("审核成功") && !bankBindStatusBean.getCur().showStatus().equals("变更成功")) {
                            if (bankBindStatusBean.getCur().showStatus().equals("审核失败") || bankBindStatusBean.getCur().showStatus().equals("变更失败")) {
                                change_bank.setText("添加银行卡");

                            }
                            if (bankBindStatusBean.getCur().showStatus().equals("审核中") || bankBindStatusBean.getCur().showStatus().equals("变更中")) {
                                change_bank.setVisibility(View.GONE);
                            }
                            cur_bind_status.setVisibility(View.VISIBLE);
                            cur_bind_status.setTextColor(getResources().getColor(R.color.color_theme));

                            cur_bind_status.setText(bankBindStatusBean.getCur().showStatus());
                        } else {
                            cur_bind_status.setVisibility(View.GONE);
                        }
                        // A failed new card hides its panel, brings the button back and hides the
                        // reminder. It also turns the current status label red, which is visible
                        // only if the step above left it shown. Otherwise the new panel is filled
                        // and labelled with its own status.
                        if (bankBindStatusBean.getNewX().showStatus().equals("审核失败") || bankBindStatusBean.getNewX().showStatus().equals("变更失败")) {
                            newBankMesLayout.setVisibility(View.GONE);
                            change_bank.setVisibility(View.VISIBLE);
                            cur_bind_status.setTextColor(getResources().getColor(R.color.red_normal));
                            remind_mes.setVisibility(View.GONE);
                        } else {
                            showNew(bankBindStatusBean);
                            new_bind_status.setText(bankBindStatusBean.getNewX().showStatus());

                        }
                    } else {
                        // At most one card here. With neither card, the current panel stays
                        // visible from above with whatever values it already held, and the new
                        // panel is hidden.
                        if (bankBindStatusBean.getCur() != null) {
                            showCur(bankBindStatusBean);
                            cur_bind_status.setVisibility(View.GONE);
                            curBankMesLayout.setVisibility(View.VISIBLE);
                            remind_mes.setVisibility(View.GONE);
                            // The label text is set while the label is hidden, so it is ready when
                            // a branch below shows it.
                            cur_bind_status.setText(bankBindStatusBean.getCur().showStatus());

                            // A settled status, whether success or failure, offers the button as
                            // "更换银行卡". A failure additionally shows the red status label and
                            // relabels the button "添加银行卡".
                            if (bankBindStatusBean.getCur().showStatus().equals("审核失败") || bankBindStatusBean.getCur().showStatus().equals("变更失败") || bankBindStatusBean.getCur().showStatus().equals("审核成功") || bankBindStatusBean.getCur().showStatus().equals("变更成功")) {
                                change_bank.setVisibility(View.VISIBLE);
                                change_bank.setText("更换银行卡");
                                if (bankBindStatusBean.getCur().showStatus().equals("审核失败") || bankBindStatusBean.getCur().showStatus().equals("变更失败")) {
                                    cur_bind_status.setVisibility(View.VISIBLE);
                                    cur_bind_status.setTextColor(getResources().getColor(R.color.red_normal));
                                    cur_bind_status.setText(bankBindStatusBean.getCur().showStatus());

                                    change_bank.setText("添加银行卡");
                                }
                            } else {
                                cur_bind_status.setVisibility(View.VISIBLE);
                                cur_bind_status.setTextColor(getResources().getColor(R.color.color_theme));
                                cur_bind_status.setText(bankBindStatusBean.getCur().showStatus());
                                remind_mes.setVisibility(View.VISIBLE);
                                remind_mes.setText("预计3个工作日内完成审核");
                                change_bank.setVisibility(View.GONE);
                            }
                        }
                        // A lone new card that failed its review or change is hidden here and the
                        // button is offered again. Any other status shows it as pending and hides
                        // the button. This overrides the button and reminder set just above.
                        if (bankBindStatusBean.getNewX() != null) {
                            if (bankBindStatusBean.getNewX().showStatus().equals("审核失败") || bankBindStatusBean.getNewX().showStatus().equals("变更失败")) {
                                newBankMesLayout.setVisibility(View.GONE);
                                remind_mes.setVisibility(View.GONE);
                                change_bank.setVisibility(View.VISIBLE);
                                change_bank.setText("添加银行卡");
                            } else {
                                showNew(bankBindStatusBean);
                                newBankMesLayout.setVisibility(View.VISIBLE);
                                remind_mes.setVisibility(View.VISIBLE);
                                remind_mes.setText("预计3个工作日内完成审核");
                                change_bank.setVisibility(View.GONE);
                                new_bind_status.setText(bankBindStatusBean.getNewX().showStatus());
                            }

                        } else {
                            newBankMesLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // The error text is toasted only while the network is reported available. When
            // offline, only the refresh animation ends.
            @Override
            public void _onError(String s) {
                smart_refresh.finishRefresh();
                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                    ToastUtils.showToast(s);
                }
            }
        });
    }

    /**
     * Fills the current-card rows from getCur and makes that panel visible. Province and city are
     * joined with one space.
     */
    private void showCur(BankBindStatusBean bankBindStatusBean) {

        curBbankNameValue.setText(bankBindStatusBean.getCur().getBankName());
        curBbankOpenBranchValue.setText(bankBindStatusBean.getCur().getBranchName());
        curBbankOpenCityValue.setText(bankBindStatusBean.getCur().getBranchProvName() + " " + bankBindStatusBean.getCur().getBranchCityName());
        curCardHolderValue.setText(bankBindStatusBean.getCur().getBankCardHolder());
        // Only the last eight digits of the card number are shown
        int start = bankBindStatusBean.getCur().getBankCardNo().length() - 8;
        // Example: "6222021234567890" has length 16, so start 8, end 12 and start1 12 give "****
        // 3456 7890". The indices need at least eight characters.
        int end = bankBindStatusBean.getCur().getBankCardNo().length() - 4;
        int start1 = bankBindStatusBean.getCur().getBankCardNo().length() - 4;
        curCardNumValue.setText(
                "**** "
                        + bankBindStatusBean.getCur().getBankCardNo().substring(start, end)
                        + " "
                        + bankBindStatusBean.getCur().getBankCardNo().substring(start1));
        if (curBankMesLayout != null) {
            curBankMesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same layout as showCur but reads getNewX and always shows the new-card panel.
     */
    private void showNew(BankBindStatusBean bankBindStatusBean) {

        newBbankNameValue.setText(bankBindStatusBean.getNewX().getBankName());
        newBbankOpenBranchValue.setText(bankBindStatusBean.getNewX().getBranchName());
        newBbankOpenCityValue.setText(bankBindStatusBean.getNewX().getBranchProvName() + " " + bankBindStatusBean.getNewX().getBranchCityName());
        newCardHolderValue.setText(bankBindStatusBean.getNewX().getBankCardHolder());
        // Same masking as showCur: the last eight characters in two groups of four after "****".
        int start = bankBindStatusBean.getNewX().getBankCardNo().length() - 8;
        int end = bankBindStatusBean.getNewX().getBankCardNo().length() - 4;
        int start1 = bankBindStatusBean.getNewX().getBankCardNo().length() - 4;
        newCardNumValue.setText(
                "**** "
                        + bankBindStatusBean.getNewX().getBankCardNo().substring(start, end)
                        + " "
                        + bankBindStatusBean.getNewX().getBankCardNo().substring(start1));
        newBankMesLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The back arrow, the "变更记录" header text and the change button share this handler.
     */
    @OnClick({R.id.iv_back, R.id.tv_text_right, R.id.change_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_bank:
                // The button's current label, "更换银行卡" or "添加银行卡", travels as the "change_card"
                // extra, so the next screen can tell a replacement from a first card.
                Intent intent = new Intent(this, BindBankCardActivity.class);
                intent.putExtra("change_card", change_bank.getText().toString());
                startActivityForResult(intent, 0x1234);
                break;
            case R.id.iv_back:
                // HuimiPromoteActivity is opened before this screen finishes. The event is posted
                // only when the screen was reached from the bind flow.
                startActivity(new Intent(BankBindStatusActivity.this, HuimiPromoteActivity.class));
                if (fromBind) {
                    MyHuimiPointsEvent refreshAll = new MyHuimiPointsEvent(true);
                    refreshAll.setRefreshAll(true);
                    EventBus.getDefault().post(refreshAll);
                }
                finish();
                break;
            case R.id.tv_text_right:
                // Opened for a result only so that coming back triggers onActivityResult and a
                // fresh fetch.
                startActivityForResult(new Intent(this, ChangeBankCardRecordActivity.class), 0x32);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_bank_status;
    }

    /**
     * Refreshes after any child screen returns, whatever the request or result code, including a
     * cancelled bind.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (smart_refresh != null) {
            smart_refresh.autoRefresh();
        }
    }

    /**
     * Matches the back-arrow path so the system back key and the header arrow behave the same.
     * super.onBackPressed then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(BankBindStatusActivity.this, HuimiPromoteActivity.class));
        if (fromBind) {
            MyHuimiPointsEvent refreshAll = new MyHuimiPointsEvent(true);
            refreshAll.setRefreshAll(true);
            EventBus.getDefault().post(refreshAll);
        }
        super.onBackPressed();
    }
}
