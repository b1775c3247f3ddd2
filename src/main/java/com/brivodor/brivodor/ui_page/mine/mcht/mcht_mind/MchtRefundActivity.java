/*
 * Merchant refund lookup screen where an order number is typed or scanned and then looked up
 * through Apis.getRefundOrderInfo. On success a MchtRefundDetailFragment carrying the returned
 * refund info is pushed onto fragment_container. A loading dialog covers the request, and failures
 * appear in a CommonDialog built by submit. Scanning goes through CameraZxingActivity, and
 * onActivityResult either rejects URL-like content or fills the order field and starts the same
 * lookup.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.MchtOrderRefundInfo;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.CameraZxingActivity;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.LoadingDialog;
import com.brivodor.brivodor.wxapi.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MchtRefundActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.input_order_no)
    EditText input_order_no;

    /**
     * Identifies the scanner request so onActivityResult ignores results from other activities
     * started for a result.
     */
    private final int REQUEST_CODE = 1001;
    private boolean isFirst = true;
    /**
     * Created in initEvent and shown from onSubscribe, so a lookup must not start before initEvent
     * has run.
     */
    private LoadingDialog loadingDialog;
    /**
     * Replaced on each submit call; the button callbacks dismiss whichever dialog this field holds
     * at the time of the click.
     */
    private CommonDialog dialog;

    @Override
    protected void initEvent() {
        loadingDialog = new LoadingDialog(this);
        // Touching outside does not dismiss the loading dialog, so it stays until the response or
        // error handler closes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        mKeyboardController = new KeyboardController(this);
        tvTextRight.setText("提交");
        tvTextRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("订单退款");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_home;
    }

    @JSingleClick(2 * 1000)
    @OnClick({R.id.iv_back, R.id.scan_click, R.id.tv_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.scan_click:
                Intent intentCameraZxing = new Intent(this, CameraZxingActivity.class);
                // The scan result comes back through onActivityResult tagged with REQUEST_CODE.
                startActivityForResult(intentCameraZxing, REQUEST_CODE);
                break;
            case R.id.tv_text_right:
                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                    // The order text is sent as typed, with no trimming or emptiness check.
                    String orderno = input_order_no.getText().toString();
                    getRefundOrderInfo(orderno);
                } else {
                    ToastUtils.showToast("网络似乎已断开了");
                }
                break;
        }
    }

    public void getRefundOrderInfo(String orderno) {
        Apis.getRefundOrderInfo(orderno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MchtOrderRefundInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe is kept so RxObserver's own handling of the
                        // subscription still runs before the dialog appears.
                        super.onSubscribe(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void _onNext(ResponseData<MchtOrderRefundInfo> info) {
                        // Dismissed first so every outcome below, the detail page or the message
                        // dialog, starts with the loader closed.
                        loadingDialog.dismiss();
                        if (info != null) {
                            // Code 0 is treated as success; any other code shows the server's
                            // message instead.
                            if (info.getCode() == 0) {
                                MchtOrderRefundInfo infodata = info.getData();
                                MchtRefundDetailFragment mchtRefundDetailFragment = new MchtRefundDetailFragment();
                                Bundle bundle = new Bundle();
                                // putSerializable stores the data under mchtOrderRefundInfo, the
                                // key the detail fragment reads its arguments from, which requires
                                // MchtOrderRefundInfo to be Serializable.
                                bundle.putSerializable("mchtOrderRefundInfo", infodata);
                                mchtRefundDetailFragment.setArguments(bundle);
                                // The transaction is added to the back stack, so the back button
                                // pops the detail fragment and returns to the lookup form.
                                getSupportFragmentManager().beginTransaction()
                                        .setCustomAnimations(
                                                R.anim.anim_right_in,
                                                R.anim.anim_right_out,
                                                R.anim.anim_right_in,
                                                R.anim.anim_right_out)
                                        .add(R.id.fragment_container, mchtRefundDetailFragment)
                                        .addToBackStack(null)
                                        .commit();
                                isFirst = true;
                            } else {
                                submit(info.getMessage());
                            }
                        } else {
                            submit(info.getMessage());
                        }
                    }

                    @Override
                    public void _onError(final String error) {
                        loadingDialog.dismiss();
                        // Errors are shown only when the network is up; when offline the failure
                        // ends silently once the loader closes.
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            submit(error);
                        }
                    }
                });
    }

    private void submit(String error) {
        // Both button callbacks only dismiss the dialog; no retry or navigation follows.
        dialog = new CommonDialog(this);
        dialog.setMessage(error)
                .setMesColor(R.color.color_666666)
                .setTitle("提示")
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                // Results with another request code, a null intent or no extras are ignored.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = success, 2 = failure
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Scanned content beginning with http is treated as a URL rather than an order
                    // number, so the field is cleared and no lookup runs.
                    if (result.startsWith("http")) {
                        input_order_no.setText("");
                        ToastUtils.showLengthToast("订单号错误，请重试");
                    } else {
                        ToastUtils.showToast("扫码成功");
                        input_order_no.setText(result);
                        // A valid scan starts the lookup directly, without waiting for the submit
                        // tap.
                        getRefundOrderInfo(result);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    // Only result_type 2 gets a failure toast; any other type is ignored.
                    ToastUtils.showToast("扫码失败:");
                }
            }
        }
    }
}
