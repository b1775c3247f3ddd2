/*
 * Shows the outcome of a refund from the MchtReundSuccess argument and lets the user leave the
 * refund flow. initData fills four text rows from that argument when arguments exist and always
 * sets the title. The back arrow and the bottom button both pop the whole fragment back stack.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.mcht.MchtReundSuccess;

public class MchtRefundSuccessFragment extends BaseFragment {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.mcht_trade_num)
    TextView mchtTradeNum;
    @BindView(R.id.refund_trade_num)
    TextView refundTradeNum;
    @BindView(R.id.order_Amount)
    TextView orderAmount;
    @BindView(R.id.refund_Amount)
    TextView refundAmount;
    private MchtReundSuccess mchtReundSuccess;

    @Override
    public void onResume() {
        back2FirstFragments();
        super.onResume();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // With no arguments the four rows keep their layout text, and the title below is still
        // set.
        if (null != arguments) {
            mchtReundSuccess = (MchtReundSuccess) arguments.getSerializable("mchtReundSuccess");
            mchtTradeNum.setText(mchtReundSuccess.getMerchantOrderNo());
            refundTradeNum.setText(mchtReundSuccess.getRefundOrderNo());
            orderAmount.setText(mchtReundSuccess.getOrderAmount());
            refundAmount.setText(mchtReundSuccess.getRefundAmount());
        }
        tvTitleCenter.setText("退款结果");
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_refund_success);
    }


    @OnClick({R.id.go_back_btn, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
            case R.id.iv_back:
                // Each back stack entry's name is logged before popping. Entries added with a null
                // name, as the detail page adds this one, log "null".
                int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
                for (int i=0;i<backStackEntryCount;i++){
                    Log.e("Fragment Two-vvv",""+getFragmentManager().getBackStackEntryAt(i).getName());
                }
                // Pops the whole back stack
                getFragmentManager().popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
        }
    }
}
