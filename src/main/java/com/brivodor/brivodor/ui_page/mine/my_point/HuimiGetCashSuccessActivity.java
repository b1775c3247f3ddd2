/*
 * Screen for the withdraw-success layout. It hides the title bar's back icon and title, and its
 * only in-layout control closes the screen. Fields and the click handler are bound in onCreate.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;

public class HuimiGetCashSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void initEvent() {
        // With the back icon hidden, the go_back_btn button is the only control in the layout that
        // leaves this screen.
        ivBack.setVisibility(View.GONE);
        tvTitleCenter.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_suss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.go_back_btn)
    public void onViewClicked() {
        // Closes this activity and returns to whatever screen is below it in the task.
        finish();
    }
}
