/*
 * Runs the SMS-code step of login for the account passed in the intent. It shows the number the
 * code was sent to and starts a 60-second resend countdown at once. The login button is enabled
 * only after at least six characters are typed. A login tap sends the account and the trimmed code
 * through LoginPresenter, which reports back through the LoginView callbacks, and loginSuccess
 * then decides where to go. The account extra is read in initEvent and again on each click, and
 * mCountTimer is shared by the resend button, the timer listener and onDestroy.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.SetNewTokenRefreshH5;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.listener.view.mine.LoginView;
import com.brivodor.brivodor.presenter.mine.LoginPresenter;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.CountTimer;

import org.greenrobot.eventbus.EventBus;

public class SMSLoginActivity extends BaseMVPActivity<LoginPresenter, LoginView> implements LoginView {
    @BindView(R.id.ed_login_pwd)
    EditText edLoginPwd;
    @BindView(R.id.click_login_btn)
    TextView clickLoginBtn;
    @BindView(R.id.get_login_sms)
    TextView getLoginSms;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.view_line_second)
    View view_line_second;


    private CountTimer mCountTimer;
    /**
     * Non-empty only when the caller passed login_time_out; loginSuccess then posts
     * SetNewTokenRefreshH5 and finishes, instead of choosing by stack size.
     */
    private String login_time_out;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void initEvent() {
        // Splits the account into groups of 3, 4 and the rest, each followed by a space:
        // 12345678901 shows as 123 4567 8901. The account must be non-null and at least 7
        // characters long, or the substring calls throw.
        String account = getIntent().getStringExtra("account");
        String first = "验证码已发送至:" + account.substring(0, 3) + " ";
        String second = account.substring(3, 7) + " ";
        String three = account.substring(7) + " ";
        phone_num.setText(first + second + three);
        login_time_out = getIntent().getStringExtra("login_time_out");
        mKeyboardController = new KeyboardController(this);
        // Sets the login button state before any text is typed, so an empty field starts disabled.
        isClickLogin();

        // 60 000 ms in total with a 1000 ms step gives sixty one-second ticks. It starts
        // immediately because the screen text says a code has already been sent.
        mCountTimer = new CountTimer(mContext, getLoginSms, 60 * 1000, 1000);
        getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp);
        getLoginSms.setTextColor(getResources().getColor(R.color.color_999999));
        mCountTimer.start();
        mCountTimer.setFinishTip("重新发送");
        mCountTimer.setUnits("s");
        // Blocks resend taps while the first countdown runs; onFinishTimer makes the button
        // clickable again.
        getLoginSms.setClickable(false);
        mCountTimer.setTimerListener(new CountTimer.OnTimerListener() {
            @Override
            public void onTickTimer(long millisUntilFinished) {

            }

            @Override
            public void onStartTimer() {
                getLoginSms.setClickable(false);
                getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp);
                getLoginSms.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinishTimer() {

                getLoginSms.setClickable(true);
                getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                getLoginSms.setTextColor(getResources().getColor(R.color.white));
                getLoginSms.setText("重新发送");
            }
        });
        // Colours the underline under the code field with the theme colour while the field has
        // focus, and grey otherwise.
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

        edLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Re-evaluates the button on every edit, so deleting back down to five characters
                // disables it again.
                isClickLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables login at six or more characters: length 6 gives the themed, clickable button and
     * length 5 the grey, unclickable one. Only clickability and background change here; OnClick
     * still checks the length again.
     */
    private void isClickLogin() {
        if (edLoginPwd.length() > 5) {
            clickLoginBtn.setClickable(true);
            clickLoginBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
        } else {
            clickLoginBtn.setClickable(false);
            clickLoginBtn.setBackgroundResource(R.drawable.btn_round_22dp);
        }
    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void getVerificationSuccess(ResponseData<String> response) {
        // Only logs the returned data; the countdown was already restarted in OnClick before the
        // request was made.
        Log.e("短信验证码接口", response.getData());

    }

    @Override
    public void loginSuccess(ResponseData<LoginBean> loginBeanResponseData) {

        // A code of 0 means success. Any other code shows the server message and leaves the screen
        // open for another try.
        if (loginBeanResponseData.getCode() == 0) {
            if (!TextUtils.isEmpty(login_time_out)) {
                EventBus.getDefault().post(new SetNewTokenRefreshH5());
                finish();
            } else {
                if (CrossApp.sActivities.size() > 1) {  ///判断栈中是否不止一个Activity，如果是，就直接finish掉自己
                    EventBus.getDefault().post(new H5remindRefresh(1));
                    finish();
                } else {  ///否则就跳转到首页
                    // This branch starts MainActivity and finishes this screen, so it does not stay
                    // on the stack below it.
                    startActivity(new Intent(SMSLoginActivity.this, MainActivity.class));
                    finish();
                }
            }

        } else {
            ToastUtils.showToastWithDIY(loginBeanResponseData.getMessage());
        }

    }

    @Override
    public void getError(String msg) {
        Log.e("这个接口的失败信息", msg);
    }

    @OnClick({R.id.click_login_btn, R.id.get_login_sms, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.click_login_btn://点击登录
                // An empty field does nothing, while one to five characters reaches isCanLogin and
                // shows its toast. For example, typing 123 gives the toast and typing nothing is
                // silent.
                if (edLoginPwd.getText().length() > 0) {
                    if (isCanLogin()) {
                        // The length checks use the raw text but the presenter receives the
                        // trimmed text, so surrounding spaces count toward the six-character
                        // limit.
                        mPresenter.smslogin(getIntent().getStringExtra("account"), edLoginPwd.getText().toString().trim(), this);
                    }
                }
                break;
            case R.id.get_login_sms:// 获取短信验证码
                // Restarts the countdown before requesting a new code. The finish tip now comes
                // from a string resource instead of the literal set in initEvent.
                mCountTimer.start();
                mCountTimer.setFinishTip(getString(R.string.get_verification));
                mCountTimer.setUnits("s");

                mPresenter.getVerification(getIntent().getStringExtra("account"), this);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Returns true for six or more characters. Otherwise it shows a toast and returns false, so
     * callers need no message of their own.
     */
    private boolean isCanLogin() {
        if (edLoginPwd.getText().length() > 5) {
            return true;
        }
        ToastUtils.showToast("密码错误");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity has bound the views already. A second bind would set the click listeners
        // again, which makes the SMS button clickable during the countdown.
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the screen is torn down, so it no longer updates getLoginSms
        // after the screen closes.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        super.onDestroy();
    }
}
