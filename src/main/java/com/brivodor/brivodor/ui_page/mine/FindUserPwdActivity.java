/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits. initEvent wires a 60-second CountTimer to the code button and adds
 * focus and text listeners to the four inputs. Every edit re-runs isCanClicReset to switch the
 * submit button, and the phone watcher also enables the code button at exactly 11 characters
 * unless a countdown is running. On submit, isCanSure checks lengths and that the passwords match
 * before the presenter's resetPwd runs. The RegisterSuccess callback then opens the success screen
 * when the code is 0, or shows a toast with the message.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.view.mine.RegisterOrResetView;
import com.brivodor.brivodor.presenter.mine.RegisterOrResetPresenter;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.CountTimer;
import com.brivodor.brivodor.widget.EditTextClear;

/**
 * <p>Description:忘记密码   </p>
 */
public class FindUserPwdActivity extends BaseMVPActivity<RegisterOrResetPresenter, RegisterOrResetView> implements RegisterOrResetView{


    /**
     * The four line views sit under the phone, code, new-password and repeat-password inputs in
     * that order; each input's focus listener colors its line with the theme color while focused
     * and grey otherwise.
     */
    @BindView(R.id.view_line_first)
    View view_line_first;

    @BindView(R.id.view_line_sms)
    View view_line_second;

    @BindView(R.id.view_line_third)
    View view_line_third;

    @BindView(R.id.view_line_four)
    View view_line_four;


    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Phone input; its length decides whether the code button can be pressed and, through
     * isCanClicReset and isCanSure, whether a reset can be sent.
     */
    @BindView(R.id.ed_login_phone)
    EditTextClear edLoginPhone;

    @BindView(R.id.ed_sms_code)
    EditText edSmsCode;

    /**
     * Code-request button; it is also handed to CountTimer in initEvent, and its clickable state,
     * background and text color are switched together in several places.
     */
    @BindView(R.id.get_reset_pwd_sms)
    TextView getResetPwdSms;

    @BindView(R.id.ed_login_pwd_thrid)
    EditText edLoginPwdThrid;

    @BindView(R.id.reset_pwd_show)
    ImageView reset_pwd_show;

    @BindView(R.id.ed_login_pwd_four)
    EditText edLoginPwdFour;

    @BindView(R.id.reinput_pwd_show)
    ImageView reinput_pwd_show;

    @BindView(R.id.click_sure_btn)
    TextView clickSureBtn;


    /**
     * Created in initEvent and cancelled in onDestroy; the phone watcher calls isStart() so that
     * typing cannot re-enable the code button during a countdown.
     */
    private CountTimer mCountTimer;
    /**
     * Each flag starts false to match the masked fields and is flipped by each tap on the matching
     * eye icon, which also swaps the icon and the field's transformation method.
     */
    private boolean isShowPwd = false;
    private boolean isShowReinputPwd = false;

    @Override
    protected RegisterOrResetPresenter createPresenter() {
        return new RegisterOrResetPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initEvent() {
        // Sets up the inherited keyboard controller for this activity.
        mKeyboardController = new KeyboardController(this);
        // ADJUST_PAN shifts the window so the focused input stays visible above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Total 60 * 1000 = 60000 ms with a 1000 ms interval, so the countdown lasts 60 one-second
        // steps.
        mCountTimer=new CountTimer(mContext,getResetPwdSms, 60 * 1000, 1000);

        mCountTimer.setTimerListener(new CountTimer.OnTimerListener() {
            @Override
            public void onStartTimer() {
                // While counting, the code button is disabled and greyed so another code cannot be
                // requested.
                getResetPwdSms.setClickable(false);
                getResetPwdSms.setBackgroundResource(R.drawable.btn_round_22dp);
                getResetPwdSms.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinishTimer() {

                //手机号码正确
                if (edLoginPhone.getText().length() == 11) {

                    getResetPwdSms.setClickable(true);
                    getResetPwdSms.setText("重新发送");
                    getResetPwdSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    getResetPwdSms.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTickTimer(long millisUntilFinished) {

            }
        });


        edLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_first.setBackgroundColor(getResources().getColor(R.color.color_theme));
                }else {
                    view_line_first.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });

        edLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The submit button is recomputed on every edit of any of the four inputs, so it
                // always follows the current text rather than the last field typed in.
                if (isCanClicReset()) {
                    clickSureBtn.setClickable(true);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                }else {
                    clickSureBtn.setClickable(false);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }

                // Exactly 11 characters enables the code button unless a countdown is running; for
                // example, reaching 11 characters during a countdown keeps it grey, and 10 or 12
                // characters disables it.
                if (s.length() == 11) {
                    if (mCountTimer.isStart()) {
                        getResetPwdSms.setClickable(false);
                        getResetPwdSms.setBackgroundResource(R.drawable.btn_round_22dp);
                        getResetPwdSms.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {
                        getResetPwdSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                       getResetPwdSms.setTextColor(getResources().getColor(R.color.white));
                        getResetPwdSms.setClickable(true);
                    }
                } else {
                    getResetPwdSms.setClickable(false);
                    getResetPwdSms.setBackgroundResource(R.drawable.btn_round_22dp);
                    getResetPwdSms.setTextColor(getResources().getColor(R.color.color_999999));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        edSmsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_second.setBackgroundColor(getResources().getColor(R.color.color_theme));
                }else {
                    view_line_second.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });

        // Same submit-button update as the phone watcher; the code and password watchers leave the
        // code button alone.
        edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    clickSureBtn.setClickable(true);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                }else {
                    clickSureBtn.setClickable(false);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edLoginPwdThrid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_third.setBackgroundColor(getResources().getColor(R.color.color_theme));
                }else {
                    view_line_third.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });

        // New-password edits only affect the submit button; matching against the repeat field is
        // checked later, in isCanSure.
        edLoginPwdThrid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    clickSureBtn.setClickable(true);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                }else {
                    clickSureBtn.setClickable(false);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edLoginPwdFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_four.setBackgroundColor(getResources().getColor(R.color.color_theme));
                }else {
                    view_line_four.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });

        // Repeat-password edits use the same rule, so the button turns active as soon as all four
        // fields hold any text.
        edLoginPwdFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    clickSureBtn.setClickable(true);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                }else {
                    clickSureBtn.setClickable(false);
                    clickSureBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });










    }




    @Override
    public void checkNetCode(int code, String msg) {

    }

    /**
     * Code 0 opens RegisterSuccessActivity with a "from" label and the entered phone, then
     * finishes so Back does not return to the form; any other code shows the result's message.
     */
    @Override
    public void RegisterSuccess(ResponseData<LoginBean> result) {


        if (result.getCode() == 0) {
            Intent intent = new Intent(FindUserPwdActivity.this, RegisterSuccessActivity.class);
            intent.putExtra("from", "重置密码成功");
            intent.putExtra("phone", edLoginPhone.getText().toString());
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    @Override
    public void getVerificationSuccess(ResponseData<String> result) {

    }

    @Override
    public void getError(String string) {


        // The error toast appears only when the network check passes; when offline, the message is
        // dropped without a toast.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(string);
        }
    }



    /**
     * Checks in order phone, code, new password, repeat password, then equality, and stops at the
     * first failure with a toast and false. Limits: phone more than 10 characters, code more than
     * 5, each password more than 5, so at least 6. For example, an 11-character phone, a
     * 6-character code and two different 6-character passwords pass every length check and fail
     * only on equality with "密码不一致".
     */
    private boolean isCanSure() {

        if (edLoginPhone.getText().length() > 10) {

            if (edSmsCode.getText().length() > 5) {

                if (edLoginPwdThrid.getText().length() > 5) {

                    if (edLoginPwdFour.getText().length() > 5) {

                        if (edLoginPwdThrid.getText().toString().equals(edLoginPwdFour.getText().toString())) {
                            return true;
                        } else {
                            ToastUtils.showLengthToast("密码不一致");
                            return false;
                        }
                    } else {
                        ToastUtils.showLengthToast("密码不能少于6位哦");
                        return false;
                    }

                } else {
                    ToastUtils.showLengthToast("密码不能少于6位哦");
                    return false;
                }
            } else {
                ToastUtils.showLengthToast("验证码输入有误哦");
                return false;
            }
        } else {
            ToastUtils.showLengthToast("手机号码输入有误哦");
            return false;
        }
    }

    /**
     * One handler for back, the two visibility toggles, the code request and submit, told apart by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.reset_pwd_show,R.id.get_reset_pwd_sms, R.id.reinput_pwd_show, R.id.click_sure_btn})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.reset_pwd_show:
                // Plain text uses HideReturnsTransformationMethod and masked text uses
                // PasswordTransformationMethod; the flag records which one is active.
                if (!isShowPwd) {
                    isShowPwd = true;
                    reset_pwd_show.setImageResource(R.mipmap.show_pwd);
                    edLoginPwdThrid.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd = false;
                    reset_pwd_show.setImageResource(R.mipmap.hide_pwd);
                    edLoginPwdThrid.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.get_reset_pwd_sms:    //获取验证码

                    // A request needs exactly 11 characters starting with "1": any other length
                    // makes the tap do nothing, and another first digit shows a toast. The timer
                    // starts before the presenter call, so the button is disabled at once.
                    if (edLoginPhone.getText().length() == 11) {

                        if (edLoginPhone.getText().toString().startsWith("1")) {
                            mCountTimer.start();
                            mCountTimer.setFinishTip(getString(R.string.get_verification));
                            mCountTimer.setUnits("s");
                            mPresenter.getVerification(edLoginPhone.getText().toString());
                        } else {
                            ToastUtils.showToast(R.string.phone_num_error);
                        }
                    }
                break;

            case R.id.reinput_pwd_show:
                if (!isShowReinputPwd) {
                    isShowReinputPwd = true;
                    reinput_pwd_show.setImageResource(R.mipmap.show_pwd);
                    edLoginPwdFour.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // After the transformation method changes, the cursor is put back at the end
                    // of the text.
                    edLoginPwdFour.setSelection(edLoginPwdFour.getText().length());
                } else {
                    isShowReinputPwd = false;
                    reinput_pwd_show.setImageResource(R.mipmap.hide_pwd);
                    edLoginPwdFour.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edLoginPwdFour.setSelection(edLoginPwdFour.getText().length());
                }
                break;

            case R.id.click_sure_btn:

                // Giving a view a click listener makes it clickable, so the button can be tapped
                // before any text change has disabled it; this guard and isCanSure keep an
                // incomplete form from reaching resetPwd, which gets the phone, the code and the
                // first password.
                if (isCanClicReset()) {

                    if (isCanSure()) {
                        mPresenter.resetPwd(edLoginPhone.getText().toString(), edSmsCode.getText().toString(), edLoginPwdThrid.getText().toString());
                    }
                }
                break;
        }
    }


    /**
     * True only when all four inputs hold at least one character; it shows no toast, so the
     * watchers can call it on every keystroke without popping messages.
     */
    private boolean isCanClicReset() {

        if (edLoginPhone.getText().length() > 0) {

            if (edSmsCode.getText().length() > 0) {

                if (edLoginPwdThrid.getText().length() > 0) {

                    if (edLoginPwdFour.getText().length() > 0) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before the screen goes away; the null check covers an activity
        // destroyed before initEvent created the timer.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        super.onDestroy();
    }
}
