// Plain stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity), written for this project:
// there is no camera here, so it scans nothing. It shows a short text and, once started, reports one failed scan.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean reported;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("没有可用的摄像头");
        return text;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!reported && analyzeCallback != null) {
            reported = true;
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
