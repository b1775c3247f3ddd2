/*
 * Hosts a QR-code scanner and hands the decoded text back to the activity that started it.
 * initEvent places a CaptureFragment, skinned with the my_camera layout, into fl_my_container and
 * wires it to analyzeCallback. The callback packs the outcome into the result intent and closes
 * the screen. The close button finishes without setting any result.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CameraZxingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.camera_zxing_layout;
    }

    @Override
    protected void initEvent() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        int mLayoutId = R.layout.my_camera;

        // analyzeCallback is an instance field set at construction, so it is already non-null when
        // it is passed to the fragment here.
        CodeUtils.setFragmentArgs(captureFragment, mLayoutId);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 1 marks a decoded code, and result_string carries its text.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);

            CameraZxingActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Failure still reports RESULT_OK, so callers must read result_type (2 here), not the
            // result code, to tell success from failure; result_string is empty.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            CameraZxingActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding wires close_btn to onViewClicked and runs after super.onCreate; the binding
        // throws if close_btn is absent from the window's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        finish();
    }
}
