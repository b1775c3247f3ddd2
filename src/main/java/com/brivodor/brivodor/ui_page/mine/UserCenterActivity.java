/*
 * Shows the signed-in user's name and phone from CrossApp.userBean and offers password change,
 * logout and back. Logout is confirmed through a CommonDialog. On confirmation it stores the phone
 * number and clears the in-memory user, the saved token and the saved user bean. It also blanks
 * the token header for OkGo requests, posts H5remindRefresh(1) and returns RESULT_OK. The dialog
 * is created once in initEvent and reused on each logout tap.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.order.H5remindRefresh;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.widget.MindItemLayout;
import com.brivodor.brivodor.wxapi.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.user_avator)
    MindItemLayout userCenterMchtName;
    @BindView(R.id.user_center_user_name)
    MindItemLayout userCenterUserName;
    @BindView(R.id.user_center_phone)
    MindItemLayout userCenterPhone;
    @BindView(R.id.user_center_change_pwd)
    MindItemLayout userCenterChangePwd;
    private CommonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initEvent() {
        dialog = new CommonDialog(this);
        // Without a user bean, the two rows keep their layout text; with one, both values come
        // from getCRole().
        if (CrossApp.userBean != null) {
            userCenterUserName.getItemRightTx().setText(CrossApp.userBean.getCRole().getName());//用户名
            userCenterPhone.getItemRightTx().setText(CrossApp.userBean.getCRole().getPhone_number());
        }
        tvTitleCenter.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("个人中心");

    }

    @OnClick({R.id.user_center_change_pwd, R.id.out_login, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_center_change_pwd:
                Intent intent = new Intent(this, UserCenterChangePwdActivity.class);
                // Passes userType 1 to the change-password screen.
                intent.putExtra("userType", 1);
                startActivity(intent);
                break;
            case R.id.out_login:
                dialog.setMessage("确定退出登录吗？")
                        .setTitle("提示")
                        .setSingle(false)
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                if (null!= CrossApp.userBean){
                                    // The phone number is read before CrossApp.userBean is set to
                                    // null, because it is taken from that bean.
                                    AppConfig.phone.put(CrossApp.userBean.getCRole().getPhone_number());
                                }
                                CrossApp.userBean = null;
                                AppConfig.token.put("");
                                AppConfig.userBean.put(null);
                                // Puts an empty token into OkGo's common headers, so requests
                                // after logout no longer carry the old token value.
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("token", "");
                                OkGo.getInstance().addCommonHeaders(headers);
                                EventBus.getDefault().post(new H5remindRefresh(1));
                                // RESULT_OK tells a caller that started this screen for a result
                                // that logout happened. finish runs before the dialog is
                                // dismissed, and both happen only on confirmation.
                                setResult(RESULT_OK);
                                finish();
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
