/*
 * Runs the registration screen. The user enters a phone number, an SMS code and an invite code,
 * accepts the agreements, and submits through RegisterOrResetPresenter, which answers through the
 * RegisterOrResetView callbacks. initEvent sets up the screen: an agreement sentence with two
 * tappable titles that open web pages, a shared countdown that locks the SMS button, and text and
 * focus listeners that restyle buttons and underlines as the input changes. The register button's
 * look depends only on whether all three fields are non-empty; the stricter length and agreement
 * checks run only when it is tapped. On a success code, the phone number goes to
 * RegisterSuccessActivity and this screen closes.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.listener.view.mine.RegisterOrResetView;
import com.brivodor.brivodor.presenter.mine.RegisterOrResetPresenter;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.web.WebAdvActivity;
import com.brivodor.brivodor.widget.CountTimer;
import com.brivodor.brivodor.widget.EditTextClear;

/**
 * Acts as its own presenter view, reaching the presenter from createPresenter through mPresenter.
 */
public class RegisterActivity extends BaseMVPActivity<RegisterOrResetPresenter, RegisterOrResetView>
        implements RegisterOrResetView {



    @BindView(R.id.ed_login_phone)
    EditTextClear edLoginPhone;
    @BindView(R.id.ed_sms_code)
    EditTextClear edSmsCode;
    @BindView(R.id.ed_invite_code)
    EditTextClear edInviteCode;
    @BindView(R.id.click_register_btn)
    TextView clickRegisterBtn;
    @BindView(R.id.get_register_sms)
    TextView getRegisterSms;
    @BindView(R.id.register_protocol)
    TextView mRegisterProtocol;
    @BindView(R.id.agree_radiobtn)
    RadioButton agreeRadiobtn;
    @BindView(R.id.view_line_first)
    View view_line_first;
    @BindView(R.id.view_line_sms)
    View view_line_sms;
    @BindView(R.id.view_line_invite_code)
    View view_line_invite_code;
    private boolean isShowPwd = false;
    private boolean isShowReinputPwd = false;
    /**
     * Single countdown for the SMS button, created in initEvent and cancelled in onDestroy. Its
     * isStart state gates both the button styling and the SMS request.
     */
    private CountTimer mCountTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterOrResetPresenter createPresenter() {
        return new RegisterOrResetPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a running countdown from updating views of a destroyed screen.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        // The sentence is 21 characters with two bracketed titles. The first title sits at indices
        // 8 to 13 and the second at 15 to 20, so the end-exclusive span ranges are 8–14 and 15–21,
        // which leaves the joining character at 14 plain. Changing the wording means recounting
        // these offsets.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("注册代表您已同意《用户协议》及《隐私协议》");
        // Opens the user agreement page in WebAdvActivity, passing the page address and a label
        // through the url and fromWhich extras.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, WebAdvActivity.class);
                intent.putExtra("url", "http://mapp.shop.example/merchantH5/#/article/user");
                intent.putExtra("fromWhich", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Same as the first span, but opens the privacy agreement page.
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, WebAdvActivity.class);
                intent.putExtra("url", "http://mapp.shop.example/merchantH5/#/article/secret");
                intent.putExtra("fromWhich", "隐私协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(clickableSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mRegisterProtocol.setText(style);
        // The color spans cover the same ranges as the click spans, and the text is set a second
        // time so the view shows them.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it they never
        // fire.
        mRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mRegisterProtocol.setText(style);
        // The tap handler flips the stored agreement flag, so the radio starts from that flag.
        agreeRadiobtn.setChecked(AppConfig.isAgreeProtocol.get());

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Drives getRegisterSms with the 60000 and 1000 millisecond values. The listener below
        // restyles the button when the countdown starts and finishes.
        mCountTimer = new CountTimer(mContext, getRegisterSms, 60000L, 1000L);
        mCountTimer.setTimerListener(new CountTimer.OnTimerListener() {
            @Override
            public void onStartTimer() {
                // Disabled look while counting: not clickable, plain background, gray text.
                getRegisterSms.setClickable(false);
                getRegisterSms.setBackgroundResource(R.drawable.btn_round_22dp);
                getRegisterSms.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinishTimer() {
                // Re-enables only at exactly 11 characters. Otherwise the button stays disabled
                // until the phone watcher sees 11 characters again.
                if (edLoginPhone.getText().length() == 11) {
                    getRegisterSms.setClickable(true);
                    getRegisterSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    getRegisterSms.setTextColor(getColor(R.color.white));
                }
            }

            @Override
            public void onTickTimer(long val) {

            }
        });

        // Each input's focus listener colors its underline with the theme color while focused and
        // light gray otherwise; the SMS and invite fields repeat this pattern.
        edLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_first.setBackgroundColor(getResources().getColor(R.color.color_theme));
                } else {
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
                // Every field's watcher runs this same check, so the register button follows all
                // three fields whichever one changed. For example, with the phone and SMS code
                // filled and the invite code empty, the button stays unclickable with the plain
                // background.
                if (isCanClicReset()) {
                    clickRegisterBtn.setClickable(true);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                } else {
                    clickRegisterBtn.setClickable(false);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
                // The SMS button is active only at exactly 11 characters; both 10 and 12 disable
                // it, and so does a running countdown.
                if (s.length() == 11 && !mCountTimer.isStart()) {
                    getRegisterSms.setClickable(true);
                    getRegisterSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    getRegisterSms.setTextColor(getResources().getColor(R.color.white));
                } else {
                    getRegisterSms.setClickable(false);
                    getRegisterSms.setBackgroundResource(R.drawable.btn_round_22dp);
                    getRegisterSms.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edInviteCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_invite_code.setBackgroundColor(getResources().getColor(R.color.color_theme));
                } else {
                    view_line_invite_code.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });
        edInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    clickRegisterBtn.setClickable(true);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                } else {
                    clickRegisterBtn.setClickable(false);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp);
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
                    view_line_sms.setBackgroundColor(getResources().getColor(R.color.color_theme));
                } else {
                    view_line_sms.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });
        edSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    clickRegisterBtn.setClickable(true);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                } else {
                    clickRegisterBtn.setClickable(false);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    clickRegisterBtn.setClickable(true);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                } else {
                    clickRegisterBtn.setClickable(false);
                    clickRegisterBtn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Runs on a register tap and checks the phone, then the SMS code, then the invite code,
     * stopping at the first failure with a toast for that field. The phone needs more than 10
     * characters and the code more than 5. So an 11-digit phone with a 4-character code fails at
     * the second check and shows the code message. The invite code only needs to be non-empty.
     */
    private boolean isCanSure() {
        if (edLoginPhone.getText().length() > 10) {
            if (edSmsCode.getText().length() > 5) {
                if (!TextUtils.isEmpty(edInviteCode.getText().toString())) {
                    return true;
                } else {
                    ToastUtils.showLengthToast("请输入邀请码");
                    return false;
                }
            } else {
                ToastUtils.showLengthToast("验证码输入有误");
                return false;
            }
        } else {
            ToastUtils.showLengthToast("手机号码输入有误");
            return false;
        }

    }

    /**
     * Looser than isCanSure: it only requires non-empty fields, with no length or agreement check.
     * It decides the register button's look and clickability as the user types.
     */
    private boolean isCanClicReset() {
        return edLoginPhone.getText().length() > 0
                && edSmsCode.getText().length() > 0
                && edInviteCode.getText().length() > 0;
    }

    @Override
    public void checkNetCode(int code, String message) {

    }

    @Override
    public void RegisterSuccess(ResponseData<LoginBean> reqult) {
        // A code of 0 counts as success. Any other code shows the server's message and leaves the
        // user here with the input intact.
        if(reqult.getCode() == 0){
            Intent intent = new Intent(this, RegisterSuccessActivity.class);
            // RegisterSuccessActivity compares this label to pick which login mode it posts, so
            // the two strings must match exactly.
            intent.putExtra("from","注册成功");
            intent.putExtra("phone",edLoginPhone.getText().toString());
            startActivity(intent);
            // Closing this screen means going back from the success screen does not return to the
            // filled form.
            finish();
        }else {
            ToastUtils.showToastWithDIY(reqult.getMessage());
        }
    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getVerificationSuccess(ResponseData<String> reqult) {

    }

    @OnClick({R.id.agree_radiobtn, R.id.click_register_btn, R.id.get_register_sms, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.agree_radiobtn:
                // Toggles the stored agreement flag and mirrors it on the radio, since a
                // RadioButton on its own does not uncheck on a second tap.
                if (!AppConfig.isAgreeProtocol.get()) {
                    AppConfig.isAgreeProtocol.put(true);
                    agreeRadiobtn.setChecked(true);
                } else {
                    AppConfig.isAgreeProtocol.put(false);
                    agreeRadiobtn.setChecked(false);
                }
                break;
            case R.id.click_register_btn:
                if (isCanSure()) {
                    // After the field checks pass, agreement is read from the radio's checked
                    // state, not from AppConfig.
                    if (agreeRadiobtn.isChecked()) {
                        mPresenter.doRegister(edLoginPhone.getText().toString(),edSmsCode.getText().toString(),
                                edInviteCode.getText().toString());
                    } else {
                        ToastUtils.showLengthToast("请先同意协议");
                    }

                }
                break;
            case R.id.get_register_sms:
                // Rechecks the phone length and the countdown here as well as in the styling, so a
                // request goes out only for an 11-character number with no countdown running.
                if (edLoginPhone.getText().length() != 11 || mCountTimer.isStart()) {
                    break;
                }
                // The countdown starts before the request, so the button is locked even if the
                // request is slow or fails. The finish tip and the seconds unit are set right
                // after the start.
                mCountTimer.start();
                mCountTimer.setFinishTip(getString(R.string.get_verification));
                mCountTimer.setUnits("s");
                mPresenter.getVerification(edLoginPhone.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
