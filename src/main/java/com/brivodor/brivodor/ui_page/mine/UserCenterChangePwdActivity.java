/*
 * Runs the change-login-password screen for the user whose phone number is shown. initEvent fills
 * the phone from CrossApp.userBean, sets up a countdown on the SMS button and adds watchers that
 * enable the submit button once all three fields have text. Tapping the SMS button starts the
 * countdown and asks the presenter to send a code. Submitting runs isCanSure and then
 * presenter.changePwd. The presenter reports back through getError, getVerificationSuccess or
 * changPwdSuccess, and a response code of 0 opens RegisterSuccessActivity and closes this screen.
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
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.CountTimer;

public class UserCenterChangePwdActivity extends BaseMVPActivity<UserCenterChangePwdPresenter,UserCenterChangePwdView> implements UserCenterChangePwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.your_phone)
    TextView your_phone;
    @BindView(R.id.input_sms_code)
    EditText input_sms_code;
    @BindView(R.id.input_new_pwd)
    EditText inputNewPwd;
    @BindView(R.id.input_confirm_new_pwd)
    EditText inputConfirmNewPwd;
    @BindView(R.id.change_pwd_btn)
    TextView change_pwd_btn;
    @BindView(R.id.get_login_sms)
    TextView getLoginSms;
    @BindView(R.id.show_pwd_btn)
    ImageView show_pwd_btn;
    @BindView(R.id.show_pwd_again_btn)
    ImageView show_pwd_again_btn;
    /**
     * Whether each password field currently shows plain text; both start false, so the first tap
     * on either eye icon switches that field to plain text.
     */
    private boolean isShowPwd,isShowPwd2;
    private int userType;
    /**
     * Built in initEvent and cancelled in onDestroy; it drives the look and clickability of
     * getLoginSms.
     */
    private CountTimer mCountTimer;

    @Override
    protected UserCenterChangePwdPresenter createPresenter() {
        return new UserCenterChangePwdPresenter();
    }

    @Override
    protected void initEvent() {
        mKeyboardController = new KeyboardController(this);
        if(CrossApp.userBean != null){
            your_phone.setText(CrossApp.userBean.getCRole().getPhone_number());
        }
        tvTitleCenter.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("修改登录密码");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
        getLoginSms.setTextColor(getResources().getColor(R.color.white));
        // Passes a total of 60 * 1000 = 60000 and a step of 1000. The listener below restyles the
        // SMS button when the countdown starts and when it finishes.
        mCountTimer = new CountTimer(mContext, getLoginSms, 60 * 1000, 1000);
        mCountTimer.setTimerListener(new CountTimer.OnTimerListener() {
            @Override
            public void onStartTimer() {
                // Blocks further taps while counting, so no new code can be requested until
                // onFinishTimer makes the button clickable again.
                getLoginSms.setClickable(false);
                getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp);
                getLoginSms.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onFinishTimer() {
                getLoginSms.setClickable(true);
                getLoginSms.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                getLoginSms.setTextColor(getResources().getColor(R.color.white));
                // After the first countdown ends, the button keeps the resend label instead of its
                // first text.
                getLoginSms.setText("重新发送");
            }

            @Override
            public void onTickTimer(long millisUntilFinished) {

            }
        });
        // All three watchers call isCanClicReset, so the submit button's state follows every edit
        // to any of the three fields.
        input_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanClicReset();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanClicReset();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputConfirmNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanClicReset();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks no longer touch getLoginSms after the screen is
        // gone.
        mCountTimer.cancel();
        super.onDestroy();
    }

    /**
     * Enables the submit button only when all three fields are non-empty; any empty field makes it
     * unclickable with the grey background. It checks only for length > 0, while isCanSure needs
     * at least 6 characters. For example, code "1" with passwords "a" and "a" makes the button
     * clickable, but tapping it only shows a toast.
     */
    private void isCanClicReset(){
        if(input_sms_code.getText().length()>0){
            if (inputNewPwd.getText().length()>0){
                if (inputConfirmNewPwd.getText().length()>0){
                    change_pwd_btn.setClickable(true);
                    change_pwd_btn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    change_pwd_btn.setTextColor(getResources().getColor(R.color.white));
                }else {
                    change_pwd_btn.setClickable(false);
                    change_pwd_btn.setBackgroundResource(R.drawable.btn_round_22dp);
                }
            }else {
                change_pwd_btn.setClickable(false);
                change_pwd_btn.setBackgroundResource(R.drawable.btn_round_22dp);
            }
        }else {
            change_pwd_btn.setClickable(false);
            change_pwd_btn.setBackgroundResource(R.drawable.btn_round_22dp);
        }
    }

    @Override
    public void getError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void checkNetCode(int code, String msg) {

    }

    @Override
    public void getVerificationSuccess(ResponseData<String> completeRegisterBeanResponseData) {

    }

    @Override
    public void changPwdSuccess(ResponseData<SuccessBean> succesBeanResponseData) {
        // Only code 0 counts as success. Any other code shows the server's message and keeps the
        // user on this screen.
        if(succesBeanResponseData.getCode() == 0){
            Intent intent = new Intent(this, RegisterSuccessActivity.class);
            // Sends a tag under "from" and the displayed phone under "phone". finish() then
            // removes this screen, so Back does not return to it.
            intent.putExtra("from","修改密码成功");
            intent.putExtra("phone",your_phone.getText().toString());
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showToast(succesBeanResponseData.getMessage());
        }
    }

    @OnClick({R.id.iv_back, R.id.change_pwd_btn, R.id.get_login_sms, R.id.show_pwd_btn, R.id.show_pwd_again_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.change_pwd_btn:
                // isCanSure shows its own toast when it fails, so nothing is sent and no other
                // message appears.
                if(isCanSure()){
                    // Arguments follow the presenter's order: new password, SMS code, phone.
                    mPresenter.changePwd(inputNewPwd.getText().toString(),input_sms_code.getText().toString(),your_phone.getText().toString());
                }
                break;
            case R.id.get_login_sms:
                // The countdown starts before the request is sent, so the button stays disabled
                // for the full period even if the request fails.
                mCountTimer.start();
                mCountTimer.setFinishTip(getString(R.string.get_verification));
                mCountTimer.setUnits("s");
                // Uses the phone shown on screen, which stays empty with no signed-in user.
                mPresenter.getVerification(your_phone.getText().toString(),this);
                break;
            case R.id.show_pwd_btn:
                // Switches between plain text (HideReturnsTransformationMethod) and masked dots
                // (PasswordTransformationMethod). It then moves the cursor to the end of the text
                // so typing continues after the last character.
                if(!isShowPwd){
                    isShowPwd = true;
                    show_pwd_btn.setImageResource(R.mipmap.show_pwd);
                    inputNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputNewPwd.setSelection(inputNewPwd.getText().length());
                }else {
                    isShowPwd =false;
                    show_pwd_btn.setImageResource(R.mipmap.hide_pwd);
                    inputNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputNewPwd.setSelection(inputNewPwd.getText().length());
                }
                break;
            case R.id.show_pwd_again_btn:
                // Same toggle as above, for the confirm field, using its own flag and icon.
                if(!isShowPwd2){
                    isShowPwd2 = true;
                    show_pwd_again_btn.setImageResource(R.mipmap.show_pwd);
                    inputConfirmNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputConfirmNewPwd.setSelection(inputConfirmNewPwd.getText().length());
                }else {
                    isShowPwd2 =false;
                    show_pwd_again_btn.setImageResource(R.mipmap.hide_pwd);
                    inputConfirmNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputConfirmNewPwd.setSelection(inputConfirmNewPwd.getText().length());
                }
                break;
        }
    }
    /**
     * Checks in a fixed order: SMS code, new password, then confirmation, each needing more than 5
     * characters, then equality of the two passwords. The first failing check picks the toast. For
     * example, a 5-character code is rejected with the code message even if the passwords also
     * differ. Passwords "abcdef" and "abcdeg" pass the length checks but fail on equality.
     */
    private boolean isCanSure(){
        if (input_sms_code.getText().length() > 5){
            if (inputNewPwd.getText().length() > 5){
                if (inputConfirmNewPwd.getText().length() > 5 ){
                    if (inputConfirmNewPwd.getText().toString().equals(inputNewPwd.getText().toString())){
                        return true;
                    }else {
                        ToastUtils.showLengthToast("新密码不一致");
                        return false;
                    }
                }else {
                    ToastUtils.showLengthToast("密码不能少于6位哦");
                    return false;
                }
            }else {
                ToastUtils.showLengthToast("密码不能少于6位哦");
                return false;
            }
        }else {
            ToastUtils.showLengthToast("验证码输入有误哦");
            return false;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center_change_pwd;
    }
}
