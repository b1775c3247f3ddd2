/*
 * Shows the user's balance and withdrawal rules, takes an amount, and sends a withdrawal request
 * once the user confirms it in a dialog. initEvent reads the balance, fee, minimum, pending amount
 * and card status from the launching Intent, then installs a watcher that keeps inputNum in sync
 * with the amount box. A submit click passes the card, balance and minimum checks, and goGetCash
 * then picks one of two confirmation dialogs. Both dialogs call getCasherApply. On success that
 * sets successCash and result code 0x1234, which the back paths also return so the caller can tell
 * a withdrawal went through.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.dialog.WithDrawDialog;
import com.brivodor.brivodor.wxapi.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HuimiGoGetCashActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;

    @BindView(R.id.account_balance_num)//账户余额
    TextView accountBalanceNum;
    @BindView(R.id.get_cash_submit)//确认按钮
    TextView getCashSubmit;
    @BindView(R.id.input_cash)//输入金额
    EditText inputCash;
    @BindView(R.id.withdraw_num)//提现中的金额
            TextView withdrawNum;
    @BindView(R.id.lowest_withdraw_mes)//最低提现额说明
            TextView lowest_withdraw_mes;
    @BindView(R.id.lowest_withdraw_mes2)//手续费说明
            TextView lowest_withdraw_mes2;
    @BindView(R.id.withdraw_layout)//提现中的条目
            LinearLayout withdrawLayout;

    private String bankName;
    private String bankNum;
    /**
     * Balance parsed from the "valid_bonus" extra; it gates the fill-all button and is compared
     * with inputNum again inside each confirm dialog.
     */
    private double totalNum;
    /**
     * Last number parsed from the amount box by the watcher; every check and dialog reads this
     * value, not the EditText text.
     */
    private double inputNum;

    private WithDrawDialog dialog;// tip提示框
    private CommonDialog commonDialog;
    /**
     * Amount already being withdrawn; it is shown only when it is non-empty and not "0.00".
     */
    private String lockMoney = "";
    /**
     * Fee text from the "bonus_fee" extra; the hint shows it followed by "%", while the dialogs
     * show it prefixed with "¥".
     */
    private String charge;
    private String minCasherAmount;//最低金额限制
    //提现手续费相关
    private int chargeState = 1;//1:开启 2:禁用,设置 0 手续费
    private WithDrawDialog withDrawDialog;//弹框提示是否保留原银行卡提现
    private boolean isNewBound = false;//是否更换了银行卡。用于判断是更换银行卡后的首次提现
    private boolean successCash = false;//是否提现成功，提现成功并返回时设置返回结果
    /**
     * Card state; submitting goes ahead only when it is 2 or 5, and a missing extra defaults it to
     * 1.
     */
    private int bankStatus = 0;  //银行卡绑定状态
    /**
     * State of a newly bound card; in goGetCash, 3 sends the flow straight to the normal dialog.
     */
    private int newBankStatus = 0;   //更换银行卡后新卡的审核状态
    private boolean isHadBind = false;//之前是否绑定了银行卡


    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_cash;
    }

    @Override
    protected void initEvent() {
        mKeyboardController = new KeyboardController(this);
        dialog = new WithDrawDialog(this);
        commonDialog = new CommonDialog(this);
        getCashSubmit.setClickable(true);
        withDrawDialog = new WithDrawDialog(this);//弹框提示是否提交到原来的银行卡
        // Expects "valid_bonus" to be a numeric string; parseDouble throws on null or on text that
        // is not a number.
        totalNum = Double.parseDouble(getIntent().getStringExtra("valid_bonus"));//余额

        accountBalanceNum.setText(getIntent().getStringExtra("valid_bonus") );

        lockMoney = getIntent().getStringExtra("lockMoney");//提现中的钱数

        bankStatus = getIntent().getIntExtra("bankStatus", 1);
        newBankStatus = getIntent().getIntExtra("newBankStatus", 0);
        charge = getIntent().getStringExtra("bonus_fee");//提现手续费
        minCasherAmount = getIntent().getStringExtra("min_bonus");//最低提现金额
        isHadBind = getIntent().getBooleanExtra("isHadBind", false);//之前是否绑定了银行卡
        if (chargeState == 1) {
            if (!TextUtils.isEmpty(minCasherAmount)){
                // The prefix is eight characters long, so the highlight runs from index 8 over the
                // amount; for example, "100" colours indices 8 to 11.
                SpannableString spanString = new SpannableString("兑换惠特值不低于"+minCasherAmount);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFAA00"));
                spanString.setSpan(span, 8, minCasherAmount.length()+8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                lowest_withdraw_mes.setText(spanString);
            }else {
                lowest_withdraw_mes.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(charge)){
                // The prefix is six characters long, and the span end adds one to also colour the
                // "%"; for example, charge "5" colours indices 6 to 8, which is "5%".
                SpannableString spanString2 = new SpannableString("兑换一次扣除"+charge+"%的惠特值");
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FFAA00"));
                spanString2.setSpan(span2, 6, charge.length()+6+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                lowest_withdraw_mes2.setText(spanString2);
            }else {
                lowest_withdraw_mes2.setVisibility(View.GONE);
            }
        } else {
            charge = "0.00";
            lowest_withdraw_mes.setVisibility(View.GONE);
            lowest_withdraw_mes2.setVisibility(View.GONE);

        }
        // The pending row shows the amount with a "¥" prefix and hides for an empty value or
        // "0.00".
        if (!TextUtils.isEmpty(lockMoney) && !lockMoney.equals("0.00")) {
            withdrawLayout.setVisibility(View.VISIBLE);
            withdrawNum.setText("¥" + lockMoney);
        } else {
            withdrawLayout.setVisibility(View.GONE);
        }
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankNum");
        isNewBound = getIntent().getBooleanExtra("isHaveNew", false);
        tvTitleCenter.setText("我的惠特值");
        tvTextRight.setText("惠特值记录");
        //金额输入框监听，小数点后最多两位
        inputCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled for any non-empty text except "0", "0.", "0.0" and "0.00", and
                // disabled otherwise, so it follows every keystroke.
                if (s.length() > 0) {
                    if (!s.toString().equals("0") && !s.toString().equals("0.") && !s.toString().equals("0.0") && !s.toString().equals("0.00")) {//输入0不能提现
                        getCashSubmit.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                        getCashSubmit.setTextColor(getResources().getColor(R.color.white));
                        getCashSubmit.setClickable(true);
                    } else {
                        getCashSubmit.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                        getCashSubmit.setTextColor(getResources().getColor(R.color.color_ccc));
                        getCashSubmit.setClickable(false);
                    }
                } else {
                    getCashSubmit.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                    getCashSubmit.setTextColor(getResources().getColor(R.color.color_ccc));
                    getCashSubmit.setClickable(false);
                }
                // A leading dot clears the box; that clear fires the watcher again with empty
                // text, which disables submit.
                if (s.toString().startsWith(".")) {
                    inputCash.setText("");
                } else {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // The text can carry a "¥" prefix, so it is removed before parsing. Text
                        // that is not a number makes parseDouble throw.
                        if (s.toString().startsWith("¥")) {
                            inputNum = Double.parseDouble(s.toString().substring(1));
                        } else {
                            inputNum = Double.parseDouble(s.toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Keeps at most two digits after the dot. For "12.345", posDot is 2 and
                    // 6-2-1=3, so the character at index 5 is deleted, leaving "12.34".
                    int posDot = s.toString().trim().indexOf(".");
                    if (posDot < 0) {
                        return;
                    } else {
                        if (s.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        if (successCash) {
            // 0x1234 tells the caller that a withdrawal succeeded during this visit.
            setResult(0x1234);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_text_right, R.id.get_cash_btn, R.id.get_cash_submit, R.id.iv_back})
    @JSingleClick(2000L)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text_right:
                Intent intent = new Intent(HuimiGoGetCashActivity.this, MoneyPackageRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.get_cash_btn://输入全部金额
                // Copies the balance text into the box without its "¥" prefix and puts the cursor
                // at the end; a zero balance shows a toast instead.
                if (totalNum != 0) {
                    if (accountBalanceNum.getText().toString().startsWith("¥")) {
                        inputCash.setText(accountBalanceNum.getText().toString().substring(1));
                        inputCash.setSelection(inputCash.getText().length());
                    } else {
                        inputCash.setText(accountBalanceNum.getText().toString());
                        inputCash.setSelection(inputCash.getText().length());
                    }
                } else {
                    ToastUtils.showToast("当前账户余额不足");
                }
                break;
            case R.id.get_cash_submit://提现
                // Checks run in this order: text present, card state 2 or 5, non-zero balance,
                // positive amount, and then the minimum when chargeState is 1. A non-positive
                // amount does nothing and shows no message.
                if (!TextUtils.isEmpty(inputCash.getText().toString())) {
                    if (bankStatus == 2 || bankStatus == 5) {
                        if (totalNum != 0) {
                            if (inputNum > 0) {
                                if (chargeState == 1) {
                                    // An empty minimum skips the limit; otherwise the amount must
                                    // be at least the parsed minimum.
                                    if (TextUtils.isEmpty(minCasherAmount) || inputNum >= Double.parseDouble(minCasherAmount)) {
                                        goGetCash();
                                    } else {
                                        ToastUtils.showLengthToast("不满足最低提现额");
                                    }
                                } else {
                                    goGetCash();
                                }
                            }
                        } else {
                            ToastUtils.showToast("您的余额不足");
                        }
                    } else {
                        ToastUtils.showToast("您还没有绑定银行卡哦");
                    }
                }
                break;
            case R.id.iv_back://返回
                if (successCash) {
                    setResult(0x1234);
                }
                finish();
                break;
        }

    }

    private void goGetCash() {
        // After a card change, only a rejected new card (3) uses the normal dialog; any other
        // state warns that the money goes to the previous card.
        if (isNewBound) {  //如果是更改了银行卡，需要先判断新银行卡的审核状态，再决定是否询问提现到上一个银行卡
            if (newBankStatus == 3) {//审核不通过，直接提现原来银行卡
                normalBound();
            } else {
                notBound();
            }
        } else {

            if (bankStatus == 1) {
                ToastUtils.showLengthToast("请先绑定银行卡");
            } else {
                normalBound();
            }
        }
    }

    /**
     * 更换了银行卡，提醒将提现到变更前的银行卡
     */

    private void notBound() {
        // Same confirmation as normalBound but with a card-change title and warning; the positive
        // button checks the balance again and closes the dialog whether or not a request was sent.
        withDrawDialog
                .setPositive("同意")
                .setMessage("若同意提现，则提现到变更前的银行卡！")
                .setBankBelong(bankName)
                .setWithDrawNum("¥" + String.valueOf(inputNum))
                .setFee("¥" + charge)
                .setTitle("银行卡正在变更中").setSingle(false)
                .setOnClickBottomListener(new WithDrawDialog.OnClickBottomListener() {
                    @JSingleClick(3000L)
                    @Override
                    public void onPositiveClick() {
                        if (inputNum > totalNum) {
                            ToastUtils.showLengthToast("您的余额不足");
                        } else {
                            getCasherApply(String.valueOf(inputNum));
                        }
                        withDrawDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        withDrawDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 直接提现
     */
    public void getCasherApply(String money) {
        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where the views are touched.
        Apis.getCasherApply(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SuccessBean>>() {
                    @Override
                    public void _onNext(ResponseData<SuccessBean> data) {
                        if (data != null) {
                            // Code 0 is success: the box is cleared, the pending row shown,
                            // success recorded, the success screen opened, and this activity
                            // finished with 0x1234.
                            if (data.getCode() == 0) {//请求成功
                                inputCash.setText("");
                                withdrawLayout.setVisibility(View.VISIBLE);
                                successCash = true;
                                Intent intent = new Intent(HuimiGoGetCashActivity.this, HuimiGetCashSuccessActivity.class);
                                startActivity(intent);
                                setResult(0x1234);
                                finish();
                            } else {
                                ToastUtils.showToast(data.getMessage());
                            }

                        }
                    }

                    @Override
                    public void _onError(String message) {
                        // Errors are shown only while the network is reachable, so an offline
                        // failure stays silent.
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(message);
                        }
                    }
                });


    }

    /**
     * 正常提现流程
     */
    private void normalBound() {
        // Confirmation dialog for the regular path: it shows card, amount and fee, checks inputNum
        // against totalNum on confirm, then sends the request and closes.
        dialog.setTitle("提现信息")
                .setBankBelong(bankName)
                .setWithDrawNum("¥" + String.valueOf(inputNum))
                .setFee("¥" + charge)
                .setSingle(false)
                .setOnClickBottomListener(new WithDrawDialog.OnClickBottomListener() {
                    @JSingleClick(3000L)
                    @Override
                    public void onPositiveClick() {

                        if (inputNum > totalNum) {
                            ToastUtils.showLengthToast("您的余额不足");

                        } else {
                            getCasherApply(String.valueOf(inputNum));

                        }
                        dialog.dismiss();

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }
}
