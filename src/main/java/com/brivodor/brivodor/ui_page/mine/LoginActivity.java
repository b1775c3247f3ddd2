/*
 * Runs a login screen where one input field serves as either a password or an SMS code, depending
 * on the current mode. initEvent wires up the fields. After that, text watchers call isClickLogin
 * to style and enable the login button, and the SMS button's state follows both the phone length
 * and a countdown timer. OnClick dispatches each button by id to presenter calls, and the
 * presenter answers through getVerificationSuccess, loginSuccess and getError. The label text of
 * selectLoginType is the shared mode state, and isCanLogin and the login branch both read it.
 * EventBus events can also switch the mode or close the screen once initEvent has registered them.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ChangeLoginType;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.SetNewTokenRefreshH5;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.listener.view.mine.LoginView;
import com.brivodor.brivodor.presenter.mine.LoginPresenter;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.web.WebAdvActivity;
import com.brivodor.brivodor.widget.CountTimer;
import com.brivodor.brivodor.widget.EditTextClear;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMVPActivity<LoginPresenter, LoginView> implements LoginView {
    @BindView(R.id.click_login_btn)
    TextView clickLoginBtn;
    @BindView(R.id.go_find_pwd)
    TextView go_find_pwd;
    @BindView(R.id.view_line_first)
    View view_line_first;
    @BindView(R.id.view_line_second)
    View view_line_second;
    @BindView(R.id.get_login_sms)
    TextView getLoginSms;

    /**
     * Filled from the "login_time_out" intent extra in initEvent. A non-empty value makes
     * loginSuccess post both refresh events before it closes.
     */
    private String login_time_out;
    /**
     * Tracks whether show_pwd_btn last revealed the field's text. Only the show_pwd_btn branch of
     * OnClick flips it.
     */
    private boolean isShowPwd = false;


    /**
     * Built in initEvent around getLoginSms. The account watcher reads isStart() so that a running
     * countdown keeps the SMS button disabled even when the phone has 11 characters.
     */
    private CountTimer mCountTimer;
    @BindView(R.id.agree_radiobtn)
    RadioButton agreeRadiobtn;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.sms_remind)
    TextView sms_remind;
    @BindView(R.id.ed_login_account)
    EditTextClear edLoginAccount;
    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R.id.show_pwd_btn)
    ImageView showPwdBtn;
    /**
     * Its text shows the mode the user can switch to. "验证码登录" on the label means the field is in
     * password mode, and "密码登录" means it is in SMS-code mode.
     */
    @BindView(R.id.select_login_type)
    TextView selectLoginType;
    @BindView(R.id.second_layout)
    ConstraintLayout secondLayout;


    /**
     * Applies the mode carried by the event and fills the account with the event's phone. Type 1
     * selects SMS-code mode, and any other type selects password mode. The field setup matches the
     * select_login_type branch of OnClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChangeLoginType entity) {
        if (entity != null) {
            if (entity.getType() == 1) {//验证码登录
                edLoginPwd.setText("");
                selectLoginType.setText("密码登录");
                showPwdBtn.setVisibility(View.GONE);
                getLoginSms.setVisibility(View.VISIBLE);
                edLoginPwd.setHint("请输入验证码");
                edLoginAccount.setText(entity.getPhone());
                // The input type is set before the transformation method, so the later call
                // decides how the characters display.
                edLoginPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                edLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // setFilters replaces the whole filter array, so the 6-character code limit
                // replaces the 16-character password limit rather than adding to it.
                edLoginPwd.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                });
            } else {
                selectLoginType.setText("验证码登录");
                showPwdBtn.setVisibility(View.VISIBLE);
                getLoginSms.setVisibility(View.GONE);
                edLoginAccount.setText(entity.getPhone());
                edLoginPwd.setHint("请输入登录密码");
                edLoginPwd.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(16)
                });
                edLoginPwd.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edLoginPwd.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // BaseActivity has bound the views already. A second bind would set the click listeners
        // again, which makes the SMS and login buttons clickable whatever initEvent decided.
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SetNewTokenRefreshH5 entity) {
        this.finish();

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEvent() {
        // The field starts with no password masking.
        edLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // The agreement button mirrors the persisted AppConfig.isAgreeProtocol flag, so a previous
        // choice carries over to this screen.
        if (AppConfig.isAgreeProtocol.get()) {
            agreeRadiobtn.setChecked(true);
        } else {
            agreeRadiobtn.setChecked(false);
        }
        // When the "changePwd" extra is true, the password field is emptied.
        boolean isChange = getIntent().getBooleanExtra("changePwd", false);

        if (isChange) {
            edLoginPwd.setText("");
        }


        // The SMS button starts unclickable; a saved phone enables it below.
        getLoginSms.setClickable(false);
        // The account watcher is attached further down, so this setText does not trigger it. That
        // is why the SMS button is styled and enabled by hand here for a saved phone.
        if (!TextUtils.isEmpty(AppConfig.phone.get())) {
            edLoginAccount.setText(AppConfig.phone.get());
            edLoginAccount.setSelection(edLoginAccount.getText().length());
            getLoginSms.setTextColor(getResources().getColor(R.color.white));
            getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
            getLoginSms.setClickable(true);
        }
        // The onEventBus handlers receive no events until this registration has run.
        EventBusUtil.register(this);
        login_time_out = getIntent().getStringExtra("login_time_out");
        mKeyboardController = new KeyboardController(this);
        // Runs once for the prefilled text, because the watchers that normally call it are not
        // attached yet.
        isClickLogin();
        // Passes 60 * 1000L = 60000 and 1000L to the timer, along with the SMS button the timer
        // works on.
        mCountTimer = new CountTimer(mContext, getLoginSms, 60 * 1000L, 1000L);
        mCountTimer.setTimerListener(new CountTimer.OnTimerListener() {
            @Override
            public void onTickTimer(long millisUntilFinished) {
            }

            @Override
            public void onStartTimer() {
                // While the countdown runs, the SMS button is disabled and greyed out.
                getLoginSms.setClickable(false);
                getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_f6f7f9);
                getLoginSms.setTextColor(getResources().getColor(R.color.color_999999));
            }


            @Override
            public void onFinishTimer() {
                // The button is re-enabled only if the account still has exactly 11 characters.
                // For example, if the user deleted a digit during the countdown, the button stays
                // grey until the watcher sees 11 characters again.
                if (edLoginAccount.getText().length() == 11) {
                    getLoginSms.setClickable(true);
                    getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    getLoginSms.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        edLoginAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The underline under the account field takes the theme color while the field
                    // has focus and grey otherwise.
                    view_line_first.setBackgroundColor(getResources().getColor(R.color.color_theme));
                } else {
                    view_line_first.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });
        edLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login button is re-checked on every change to the account before the SMS
                // button is updated.
                isClickLogin();

                // Exactly 11 characters enables the SMS button unless a countdown is running. Any
                // other length, such as 10 or 12, disables it.
                if (s.length() == 11) {
                    if (mCountTimer.isStart()) {
                        getLoginSms.setClickable(false);
                        getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_f6f7f9);
                        getLoginSms.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {
                        getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                        getLoginSms.setTextColor(getResources().getColor(R.color.white));
                        getLoginSms.setClickable(true);
                    }
                } else {
                    getLoginSms.setClickable(false);
                    getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_f6f7f9);
                    getLoginSms.setTextColor(getResources().getColor(R.color.color_999999));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_second.setBackgroundColor(getResources().getColor(R.color.color_theme));
                } else {
                    view_line_second.setBackgroundColor(getResources().getColor(R.color.color_DDDDDD));
                }
            }
        });
        // Changes to the password or code field only re-check the login button.
        edLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClickLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The span offsets below depend on this exact text. 《用户协议》 occupies indices 7 to 12 and
        // 《隐私协议》 occupies 14 to 19 of the 20 characters, so any change to the wording needs new
        // offsets.
        String str = "我已同意并阅读《用户协议》及《隐私协议》";
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(str);
        // Opens WebAdvActivity with the page address and a title in the "url" and "fromWhich"
        // extras.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(LoginActivity.this, WebAdvActivity.class);
                mIntent.putExtra("url", "http://mapp.example/merchantH5/#/article/user");
                mIntent.putExtra("fromWhich", "用户协议");
                startActivity(mIntent);
            }

            // super is not called, so the span applies neither the default underline nor the
            // default link color. The ForegroundColorSpans added below supply the color.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent mIntent = new Intent(LoginActivity.this, WebAdvActivity.class);
                mIntent.putExtra("url", "http://mapp.example/merchantH5/#/article/secret");
                mIntent.putExtra("fromWhich", "隐私协议");
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE makes each span end exactly at the closing 》 without growing
        // into neighbouring text.
        spannableBuilder.setSpan(clickableSpan1, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(clickableSpan2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol.setText(spannableBuilder);
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
        // This second setText shows the builder with both the click spans and the color spans.
        protocol.setText(spannableBuilder);
    }

    /**
     * Enables and colors the login button when the account has more than 10 characters and the
     * second field is not empty. For example, an 11-digit phone with a 1-character code enables
     * the button. The length of the second field is checked again in isCanLogin when the button is
     * clicked.
     */
    private void isClickLogin() {

        if (edLoginAccount.getText().length() > 10) {
            if (edLoginPwd.length() > 0) {
                clickLoginBtn.setClickable(true);
                clickLoginBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                clickLoginBtn.setTextColor(getResources().getColor(R.color.white));
            } else {
                clickLoginBtn.setClickable(false);
                clickLoginBtn.setBackgroundResource(R.drawable.btn_round_22dp);
            }
        } else {
            clickLoginBtn.setClickable(false);
            clickLoginBtn.setBackgroundResource(R.drawable.btn_round_22dp);
        }

    }

    @Override
    public void checkNetCode(int flag, String msg) {

    }

    /**
     * A code of 0 starts the countdown and sets the text shown when it ends. Any other code only
     * shows the server message, and without a countdown the SMS button keeps its current state.
     */
    @Override
    public void getVerificationSuccess(ResponseData<String> mData) {
        if (mData.getCode() == 0) {
            mCountTimer.start();
            mCountTimer.setFinishTip(getString(R.string.get_verification));
            mCountTimer.setUnits("s");
            ToastUtils.showToast("验证码发送成功");
        } else {
            ToastUtils.showToast(mData.getMessage());
        }


    }

    @Override
    public void loginSuccess(ResponseData<LoginBean> mdata) {

        // Code 0 has three exits. With a login_time_out extra, both refresh events are posted and
        // this screen closes. Otherwise, with more than one entry in CrossApp.sActivities, a
        // refresh is posted and the screen closes. With one or fewer entries, MainActivity is
        // started.
        // With the extra and no other screen left, MainActivity also opens first.
        if (mdata.getCode() == 0) {
            if (!TextUtils.isEmpty(login_time_out)) {
                EventBus.getDefault().post(new SetNewTokenRefreshH5());
                EventBus.getDefault().post(new H5remindRefresh(1));
                if (CrossApp.sActivities.size() <= 1) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                this.finish();
            } else {
                if(CrossApp.sActivities.size()>1){
                    EventBus.getDefault().post(new H5remindRefresh(1));
                    this.finish();
                }else{
                    Intent mIntent = new Intent(this, MainActivity.class);
                    startActivity(mIntent);
                    this.finish();
                }

            }
        } else {
            // A failed login shows the server message and leaves the screen open with its input
            // unchanged.
            ToastUtils.showToastWithDIY(mdata.getMessage());

        }
    }

    @Override
    public void getError(String msg) {

        // Failures are only logged, so no button state or field changes here.
        Log.e("这个接口的失败信息", msg);

    }

    @JSingleClick(2000L)
    @OnClick({R.id.agree_radiobtn, R.id.get_login_sms, R.id.click_login_btn, R.id.go_find_pwd, R.id
            .go_register, R.id.iv_close, R.id.select_login_type, R.id.show_pwd_btn})
    public void OnClick(View v) {

        // Each case below matches one of the eight ids listed in @OnClick. A new clickable view
        // needs both an id in that list and a case here.
        switch (v.getId()) {
            case R.id.agree_radiobtn:
                // Toggles the persisted flag and sets the button to match. The explicit
                // setChecked(false) is what lets this radio button be cleared, which a plain
                // RadioButton click does not do.
                if (!AppConfig.isAgreeProtocol.get()) {
                    AppConfig.isAgreeProtocol.put(true);
                    agreeRadiobtn.setChecked(true);

                } else {
                    AppConfig.isAgreeProtocol.put(false);
                    agreeRadiobtn.setChecked(false);
                }

                break;
            case R.id.get_login_sms:

                // Length is not checked here, because the watcher leaves this button clickable
                // only at 11 characters. This branch only checks that the number starts with "1".
                if (edLoginAccount.getText().toString().startsWith("1")) {
                    mPresenter.getVerification(edLoginAccount.getText().toString(), this);
                } else {
                    ToastUtils.showToast(R.string.phone_nem_error);
                }

                break;
            case R.id.iv_close:
                // With one or fewer entries in CrossApp.sActivities, MainActivity is started
                // before this screen closes, so closing the last screen leads to the main screen.
                if(CrossApp.sActivities.size()>1){
                    this.finish();
                }else{
                    Intent mIntent = new Intent(this, MainActivity.class);
                    startActivity(mIntent);
                    this.finish();
                }

                break;
            case R.id.go_find_pwd:
                Intent mIntentPwd = new Intent(this, FindUserPwdActivity.class);
                startActivity(mIntentPwd);
                break;
            case R.id.go_register:

                Intent mIntent = new Intent(this, RegisterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.select_login_type:
                //切换登录方式
                edLoginPwd.setText("");

                // The label shows the mode to switch to, so "验证码登录" here means the switch goes
                // into SMS-code mode and the label then offers password login.
                if (selectLoginType.getText().toString().equals("验证码登录")) {
                    selectLoginType.setText("密码登录");
                    showPwdBtn.setVisibility(View.GONE);
                    getLoginSms.setVisibility(View.VISIBLE);
                    edLoginPwd.setHint("请输入验证码");
                    edLoginPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edLoginPwd.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(6)
                    });
                } else {

                    selectLoginType.setText("验证码登录");
                    showPwdBtn.setVisibility(View.VISIBLE);
                    getLoginSms.setVisibility(View.GONE);
                    edLoginPwd.setHint("请输入登录密码");
                    edLoginPwd.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(16)
                    });
                    edLoginPwd.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edLoginPwd.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.show_pwd_btn:

                // Switches between shown and masked text, and keeps the icon and isShowPwd in step
                // with the display.
                if (!isShowPwd) {
                    isShowPwd = true;
                    showPwdBtn.setImageResource(R.mipmap.show_pwd);
                    //显示
                    edLoginPwd.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    Editable etable = edLoginPwd.getText();
                    // Puts the cursor back at the end of the text after the display change.
                    Selection.setSelection(etable, etable.length());
                } else {
                    isShowPwd = false;
                    showPwdBtn.setImageResource(R.mipmap.hide_pwd);
                    edLoginPwd.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                    Editable etable = edLoginPwd.getText();
                    Selection.setSelection(etable, etable.length());

                }
                break;
            case R.id.click_login_btn:
                // Login goes ahead only if the account is non-empty, isCanLogin passes and the
                // agreement is checked. The label "验证码登录" means password mode, so it calls login,
                // and any other label calls smslogin.
                if (edLoginAccount.getText().length() > 0) {
                    if (isCanLogin()) {
                        if (agreeRadiobtn.isChecked()) {
                            if (selectLoginType.getText().toString().equals("验证码登录")) {
                                mPresenter.login(edLoginAccount.getText().toString(),
                                        edLoginPwd.getText().toString(), this);
                            } else {
                                mPresenter.smslogin(edLoginAccount.getText().toString(),
                                        edLoginPwd.getText().toString(), this);
                            }

                            break;
                        } else {
                            ToastUtils.showLengthToast("请先同意协议");
                        }
                    }
                }

        }
    }

    /**
     * Returns true only when the account has more than 10 characters and the second field has more
     * than 5 in either mode. For example, 11 digits with a 5-character code fails. Every failing
     * case shows one toast and returns false, and the label check only decides which toast text
     * appears.
     */
    private boolean isCanLogin() {
        if (edLoginAccount.getText().length() > 10) {
            if (selectLoginType.getText().equals("验证码登录")) {
                if (edLoginPwd.getText().length() > 5) {
                    return true;
                } else {
                    ToastUtils.showToast("密码错误");
                }
            } else {
                if (edLoginPwd.getText().length() > 5) {
                    return true;
                } else {
                    ToastUtils.showToast("验证码输入有误哦");
                }
            }
        } else {
            ToastUtils.showToast("手机号格式不正确");
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by @BindView above.
        return R.layout.activity_login;

    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initEvent created the timer.
        // Cancelling before super stops the countdown before the base teardown runs.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        super.onDestroy();
    }
}
