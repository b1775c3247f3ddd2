/*
 * Shows one device passed in under the "ProxyMindDeviceBean" argument and, if it is unbound, lets
 * the user pick a merchant and bind the device to it. A bound device (bindStatus 1) is shown
 * read-only with its merchant and bind time. For an unbound device, tapping the merchant row
 * pushes ProxyMyDeviceSelectMchtFragment with this fragment as its target. The picker hands back
 * the chosen merchant through onActivityResult, which stores merchantBean and enables the bind
 * button. Binding calls Apis.bindMchtDevice; on success it pops this fragment and reports request
 * code 1003 to its own target fragment.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.StringUtils;
import com.brivodor.brivodor.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备绑定商户
 */
public class ProxyBindDeviceFragment extends BaseFragment {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.device_sn)
    TextView deviceSn;
    @BindView(R.id.device_type)
    TextView deviceType;
    @BindView(R.id.bind_mcht_name)
    TextView bindMchtName;//绑定商户名称
    @BindView(R.id.bind_click)
    TextView bind_click;//绑定按钮

    @BindView(R.id.bind_time)
    TextView bind_time;//绑定时间

    @BindView(R.id.bind_time_layout)
    ConstraintLayout bind_time_layout;
    @BindView(R.id.select_mcht)
    ConstraintLayout select_mcht;
    @BindView(R.id.right_arrow)
    ImageView right_arrow;


    /**
     * Merchant chosen in the picker. It is set only in onActivityResult, which is also the only
     * place that enables bind_click, so it is non-null whenever a bind click can reach
     * onViewClicked.
     */
    private ProxyMerchantListBean.MerchantBean merchantBean;
    private ProxyMyDeviceSelectMchtFragment proxyMyDeviceSelectMchtFragment;
    /**
     * Device read from the arguments in initData; its id is the device id sent when binding.
     */
    private ProxyMindDevicesListBean.ProxyMindDeviceBean proxyMindDeviceBean;
    /**
     * Request code given to the picker. It must equal the 1002 that
     * ProxyMyDeviceSelectMchtFragment passes back, or onActivityResult ignores the result.
     */
    private int REQUEST_MCHT = 1002;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_proxy_bind_device);
    }

    @Override
    public void onResume() {
        backFragments();
        super.onResume();
    }

    @Override
    protected void initData() {
        // The button starts disabled until a merchant is chosen, so bindMchtDevice cannot run with
        // a null merchantBean.
        bind_click.setEnabled(false);

        tvTitleCenter.setVisibility(View.VISIBLE);
        proxyMindDeviceBean = (ProxyMindDevicesListBean.ProxyMindDeviceBean) getArguments().getSerializable("ProxyMindDeviceBean");
        if (proxyMindDeviceBean != null) {
            deviceSn.setText(proxyMindDeviceBean.getDevSn());
            deviceType.setText(proxyMindDeviceBean.getDeviceName());

            // Bind status 1 means already bound: the bind button is hidden, the bind time is
            // shown, and the merchant row loses its arrow and its clickability, so the screen only
            // displays data. Any other status shows the search prompt as a placeholder and keeps
            // the bind button visible.
            if (proxyMindDeviceBean.getBindStatus() == 1) {
                bindMchtName.setText(proxyMindDeviceBean.getBindMerchant());
                bind_click.setVisibility(View.GONE);
                bind_time_layout.setVisibility(View.VISIBLE);
                tvTitleCenter.setText("设备信息");
                bind_time_layout.setEnabled(false);
                right_arrow.setVisibility(View.GONE);
                select_mcht.setClickable(false);
                // getBindAt is turned into its decimal string before StringUtils.timedate formats
                // it for display.
                bind_time.setText(StringUtils.timedate(String.valueOf(proxyMindDeviceBean.getBindAt())));
            } else {
                tvTitleCenter.setText("设备绑定");
                bindMchtName.setText("搜索商户名称/商户手机号");
                bind_click.setVisibility(View.VISIBLE);
                bind_time_layout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.bind_click, R.id.select_mcht})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.select_mcht:
                // The picker is added on top of this fragment and put on the back stack, so Back
                // or a pick returns here. setTargetFragment is what lets the picker call back into
                // onActivityResult.
                proxyMyDeviceSelectMchtFragment = new ProxyMyDeviceSelectMchtFragment();
                proxyMyDeviceSelectMchtFragment.setTargetFragment(this, REQUEST_MCHT);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, proxyMyDeviceSelectMchtFragment).addToBackStack(null).commit();
                break;
            case R.id.bind_click://绑定点击事件
                bindMchtDevice(merchantBean.getMerchantId(), proxyMindDeviceBean.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_MCHT is acted on; cancelled or other results leave the
        // current selection as it was.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                break;
            case Activity.RESULT_OK:
                if (requestCode == REQUEST_MCHT) {
                    Bundle bundle = data.getExtras();
                    // The key "MerchantBean" must match the key the picker uses when it fills the
                    // Bundle.
                    merchantBean = (ProxyMerchantListBean.MerchantBean) bundle.getSerializable("MerchantBean");
                    bindMchtName.setText(merchantBean.getMerchantName());
                    bind_click.setBackgroundResource(R.drawable.btn_round_4dp_color_theme);
                    bind_click.setEnabled(true);
                }

                break;
            default:
                break;
        }
    }

    //绑定商户
    public void bindMchtDevice(String merchantId, String DeviceId) {
        Apis.bindMchtDevice(merchantId, DeviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<String>>() {
                    @Override
                    public void _onNext(ResponseData<String> responseData) {
                        if (responseData != null) {
                            // Code 0 means success: this screen pops first, then the target
                            // fragment is told with request code 1003 and an empty Intent. Any
                            // other code only shows the server's message.
                            if (responseData.getCode() == 0) {
                                ToastUtils.showToast("绑定成功");
                                Intent intent = new Intent();
                                if (getFragmentManager() != null) {
                                    getFragmentManager().popBackStack();
                                }
                                getTargetFragment().
                                        onActivityResult(1003, Activity.RESULT_OK, intent);
                            } else {
                                ToastUtils.showToast(responseData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
