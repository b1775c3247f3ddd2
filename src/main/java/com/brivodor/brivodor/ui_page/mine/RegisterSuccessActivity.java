/*
 * Shows the outcome screen after registration, with its message taken from the from extra and the
 * phone number from the phone extra. Tapping the button posts a ChangeLoginType event on the
 * default EventBus, then closes the screen. The event carries mode 1 when the message equals the
 * register-success label and mode 2 for any other text.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ChangeLoginType;

import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessActivity extends BaseActivity {



    @BindView(R.id.go_login_btn)
    TextView goLoginBtn;
    @BindView(R.id.success_remind_tips)
    TextView successRemindTips;
    /**
     * Sent along with the event; it is null when the launching intent has no phone extra.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_suss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        phone = getIntent().getStringExtra("phone");
        successRemindTips.setText(getIntent().getStringExtra("from"));
    }

    @OnClick(R.id.go_login_btn)
    public void OnClick() {
        if(successRemindTips.getText().equals("注册成功")){
            EventBus.getDefault().post(new ChangeLoginType(1, phone));
        }else {
            EventBus.getDefault().post(new ChangeLoginType(2, phone));
        }
        finish();
    }
}
