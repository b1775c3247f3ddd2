/*
 * Binds its views with ButterKnife, fills the title and version text, and closes when the back
 * arrow is tapped.
 */
package com.brivodor.brivodor.ui_page;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.utils.PackageUtils;

/**
 * "关于我们" screen opened from the Mine tab: the app name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.about_version)
    TextView aboutVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields. Until it runs, tvTitleCenter and aboutVersion are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        tvTitleCenter.setText("关于我们");
        // The label is the prefix followed by whatever PackageUtils returns for this context,
        // joined as text.
        aboutVersion.setText("版本 " + PackageUtils.getVersionName(this));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
