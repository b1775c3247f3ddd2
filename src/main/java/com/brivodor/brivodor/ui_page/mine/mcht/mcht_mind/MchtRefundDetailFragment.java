/*
 * Shows one merchant order's refund details and, when the order is not yet refunded, lets the user
 * type an amount and submit a refund. initData reads the MchtOrderRefundInfo argument, prepares
 * the dialogs and picks one of two layouts by its status. The right title button then calls
 * goRefund with the order number, device serial and typed amount. A successful response is passed
 * to MchtRefundSuccessFragment, which is stacked on top through the fragment manager, while
 * failures and server errors go to a single-button message dialog via submit. The dialogs are
 * built in initData, so it must run before any click can reach goRefund.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.MchtOrderRefundInfo;
import com.brivodor.brivodor.bean.mcht.MchtReundSuccess;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.widget.LoadingDialog;
import com.brivodor.brivodor.widget.MindItemLayout;
import com.brivodor.brivodor.wxapi.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MchtRefundDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.input_refund)
    MindItemLayout inputRefund;
    @BindView(R.id.can_refund_num)
    MindItemLayout canRefundNum;
    @BindView(R.id.mcht_order_num)
    MindItemLayout mchtOrderNum;
    @BindView(R.id.bus_time)
    MindItemLayout busTime;
    @BindView(R.id.order_Amount)
    MindItemLayout orderAmount;
    @BindView(R.id.refund_order_num)
    MindItemLayout refundOrderNum;
    @BindView(R.id.refund_time)
    MindItemLayout refundTime;
    @BindView(R.id.refund_Amount)
    MindItemLayout refundAmount;
    @BindView(R.id.had_refund_layout)
    ConstraintLayout had_refund_layout;
    /**
     * Order passed in under the "mchtOrderRefundInfo" argument key; set in initData and read again
     * when the submit button is tapped.
     */
    private MchtOrderRefundInfo mchtOrderRefundInfo;
    /**
     * Last successful refund response, handed on to the result page as its argument.
     */
    private MchtReundSuccess mchtReundSuccess;
    /**
     * Message dialog reused by submit for every error; created once in initData.
     */
    private CommonDialog dialog;
    private LoadingDialog loadingDialog;


    @Override
    public void onResume() {
        backFragments();
        super.onResume();
    }

    /**
     * Submits the refund and opens the result page on success.
     */
    public void goRefund(String merOrderId, String devSn, String merchantRefundAmount) {
        // The request runs on the io scheduler and the callbacks run on the main thread, since
        // they show dialogs and commit fragment transactions.
        Apis.goRefund(merOrderId, devSn, merchantRefundAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MchtReundSuccess>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog is shown on subscribe so it covers the whole request;
                        // both _onNext and _onError dismiss it, so each path ends with it closed.
                        loadingDialog.show();
                    }

                    @Override
                    public void _onNext(ResponseData<MchtReundSuccess> reundSuccessResponseData) {
                        loadingDialog.dismiss();
                        if (reundSuccessResponseData != null) {
                            // Code 0 is the only case treated as success; any other code shows the
                            // server message in the dialog and keeps the user on this page.
                            if (reundSuccessResponseData.getCode() == 0) {
                                mchtReundSuccess = reundSuccessResponseData.getData();
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("mchtReundSuccess", mchtReundSuccess);
                                MchtRefundSuccessFragment mchtRefundSuccessFragment = new MchtRefundSuccessFragment();
                                mchtRefundSuccessFragment.setArguments(bundle1);
                                // The result page is added over this one rather than replacing it,
                                // and the transaction goes on the back stack with a null name, so
                                // popping that entry brings this page back.
                                getFragmentManager().beginTransaction()
                                        .setCustomAnimations(
                                                R.anim.anim_right_in, R.anim.anim_right_out, R.anim.anim_right_in, R.anim.anim_right_out)
                                        .add(R.id.fragment_container, mchtRefundSuccessFragment)
                                        .addToBackStack(null)
                                        .commit();
                            } else {
                                submit(reundSuccessResponseData.getMessage());
                            }
                        } else {
                            submit(reundSuccessResponseData.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String errMsg) {
                        loadingDialog.dismiss();
                        submit(errMsg);
                    }
                });
    }

    /**
     * Shows content in the shared CommonDialog as a single-button prompt titled "提示". Both button
     * callbacks only dismiss, so the dialog informs the user and never changes the page.
     */
    private void submit(String content) {
        dialog.setMessage(content)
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


    @OnClick({R.id.iv_back, R.id.tv_text_right})
    @JSingleClick(3000L)
    public void onViewClicked(View view) {
        // The back arrow pops one back stack entry. The submit button sends the typed text
        // unchanged as the refund amount, so the two-decimal limit from the text watcher is the
        // only shaping it gets here.
        switch (view.getId()) {
            case R.id.iv_back:

                getFragmentManager().popBackStack();
                break;
            case R.id.tv_text_right:
                goRefund(mchtOrderRefundInfo.getMerchantOrderNo(),
                        mchtOrderRefundInfo.getDevSn(),
                        inputRefund.getItemCenterTX().getText().toString());
                break;
        }
    }

    @Override
    protected void initData() {
        // The loading dialog cannot be dismissed by an outside tap, so it stays up until the
        // request ends.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        dialog = new CommonDialog(getActivity());
        tvTitleCenter.setText("退款详情");
        inputRefund.setIntercept(false);
        // Numeric keyboard with a decimal point, limited to one line.
        inputRefund.getItemCenterTX().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputRefund.getItemCenterTX().setMaxLines(1);
        inputRefund.getItemCenterTX().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps at most two digits after the decimal point
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "12.345" gives posDot 2 and 6 - 2 - 1 = 3 decimals, so index 5
                // is deleted, leaving "12.34". Each delete fires this watcher again and removes
                // the third decimal digit, so a pasted "1.23456" shrinks to "1.23". Text with no
                // dot returns early.
                String temp = s.toString();
                int posDot = temp.trim().indexOf(".");
                if (posDot < 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // The rows below take setIntercept(true), the opposite of the input row. The two money
        // rows use the theme colour and the rest color_333333.
        canRefundNum.setIntercept(true);
        canRefundNum.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_theme));
        mchtOrderNum.setIntercept(true);
        mchtOrderNum.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_333333));
        busTime.setIntercept(true);
        busTime.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_333333));
        orderAmount.setIntercept(true);
        orderAmount.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_333333));
        refundOrderNum.setIntercept(true);
        refundOrderNum.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_333333));
        refundTime.setIntercept(true);
        refundTime.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_333333));
        refundAmount.setIntercept(true);
        refundAmount.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_theme));
        // getArguments and its "mchtOrderRefundInfo" entry are read without a null check, so the
        // caller must supply them.
        mchtOrderRefundInfo = (MchtOrderRefundInfo) getArguments().getSerializable("mchtOrderRefundInfo");
        // Status 3 selects the already-refunded layout. Every other status shows the editable
        // amount, the "提交" submit button and the refundable total, which is filled from
        // getOrderAmount.
        if (mchtOrderRefundInfo.getStatus() != 3) {
            tvTextRight.setVisibility(View.VISIBLE);
            tvTextRight.setText("提交");
            canRefundNum.setItemCenterTX("¥" + mchtOrderRefundInfo.getOrderAmount());
            mchtOrderNum.setItemCenterTX(mchtOrderRefundInfo.getMerchantOrderNo());
            busTime.setItemCenterTX(mchtOrderRefundInfo.getTradeTime());
            orderAmount.setItemCenterTX(mchtOrderRefundInfo.getOrderAmount());
            had_refund_layout.setVisibility(View.GONE);
            canRefundNum.setVisibility(View.VISIBLE);
        } else {
            // In the already-refunded layout the input row is locked and shows a fixed note. The
            // submit button is hidden, and the refund number, time and amount rows become visible.
            inputRefund.setIntercept(true);
            inputRefund.getItemCenterTX().setText("该订单已退款");
            inputRefund.getItemCenterTX().setFocusable(false);
            inputRefund.getItemCenterTX().setClickable(false);
            mchtOrderNum.setItemCenterTX(mchtOrderRefundInfo.getMerchantOrderNo());
            busTime.setItemCenterTX(mchtOrderRefundInfo.getTradeTime());
            orderAmount.setItemCenterTX(mchtOrderRefundInfo.getOrderAmount());
            inputRefund.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_theme));
            refundOrderNum.setItemCenterTX(mchtOrderRefundInfo.getRefundOrderNo());
            refundTime.setItemCenterTX(mchtOrderRefundInfo.getRefundTime());
            refundAmount.setItemCenterTX(mchtOrderRefundInfo.getRefundAmount());
            tvTextRight.setVisibility(View.GONE);
            had_refund_layout.setVisibility(View.VISIBLE);
            canRefundNum.setVisibility(View.GONE);
        }


    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {

        return getLayoutFromId(R.layout.activity_refund_detail);
    }
}
