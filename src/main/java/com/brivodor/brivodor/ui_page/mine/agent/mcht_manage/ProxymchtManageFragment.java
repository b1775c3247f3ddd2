/*
 * Shows one merchant's management page. The header comes from the list item passed in the
 * arguments, and the counts come from a detail request made through the presenter. initData fills
 * the name, phone and creation time at once and asks the presenter for the detail. The presenter
 * answers through the ProxyManageView callbacks, of which only detail-success and list-error act
 * here. Three tiles open activities for stores, applications and devices, and each activity
 * receives the merchant id under "mchtId".
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageDetailBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageListBean;
import com.brivodor.brivodor.utils.StringUtils;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;

public class ProxymchtManageFragment extends BaseMVPFragment<ProxyManagePresenter, ProxyManageView> implements ProxyManageView {

    private ProxyMchtManageListBean.ProxyMchtManageBean proxyMchtManageBean;

    @BindView(R.id.mcht_number)
    TextView mchtNumber;
    @BindView(R.id.store_mes_num)
    TextView storeMesNum;
    @BindView(R.id.review_process_num)
    TextView reviewProcessNum;
    @BindView(R.id.devices_manage_num)
    TextView devicesManageNum;
    @BindView(R.id.operate_num)
    TextView operateNum;
    @BindView(R.id.mcht_name)
    TextView mchtName;
    @BindView(R.id.mcht_store_create_time)
    TextView mchtStoreCreateTime;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.mcht_store_avator)
    ImageView mchtStoreAvator;

    @Override
    protected void initData() {

        // The arguments must hold a serializable list item under "ProxyMchtManageBean"; its
        // merchant id drives the detail request and every activity opened here.
        proxyMchtManageBean = (ProxyMchtManageListBean.ProxyMchtManageBean) getArguments().getSerializable("ProxyMchtManageBean");
        // The detail request is sent before the header text is set, and its result arrives later
        // through getProxyManageDetailSuccess.
        mPresenter.getMchtManageDetail(proxyMchtManageBean.getMerchantId());
        mchtName.setText(proxyMchtManageBean.getMerchantName());
        mchtNumber.setText(proxyMchtManageBean.getMerchantPhone());
        mchtStoreCreateTime.setText("创建时间:" + StringUtils.timedate(String.valueOf(proxyMchtManageBean.getCreateTime())));
        tvTitleCenter.setText("商户管理");
        tvTitleCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_store_management);
    }

    @OnClick({R.id.iv_back, R.id.store_mes_layout, R.id.review_process_layout, R.id.devices_manage_layout})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;

            case R.id.store_mes_layout:
                Intent intent1 = new Intent(getActivity(), ProxymchtStoreMesActivity.class);
                intent1.putExtra("mchtId", proxyMchtManageBean.getMerchantId());
                startActivity(intent1);
                break;

            // The review screen also receives the merchant's phone under "phone".
            case R.id.review_process_layout:
                Intent intent2 = new Intent(getActivity(), ProxymchtReviewMesActivity.class);
                intent2.putExtra("mchtId", proxyMchtManageBean.getMerchantId());
                intent2.putExtra("phone", proxyMchtManageBean.getMerchantPhone());
                startActivity(intent2);
                break;

            case R.id.devices_manage_layout:
                Intent intent3 = new Intent(getActivity(), ProxymchtDevicesMesActivity.class);
                intent3.putExtra("mchtId",proxyMchtManageBean.getMerchantId());
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected ProxyManagePresenter createPresenter() {
        return new ProxyManagePresenter();
    }

    /**
     * The progress, net-code and list-success callbacks belong to the view contract but do nothing
     * on this screen.
     */
    @Override
    public void showProgress(String content) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void checkNetCode(int code, String message) {

    }

    @Override
    public void getProxyManageListSuccess(ResponseData<ProxyMchtManageListBean> response) {

    }

    /**
     * The error is toasted only while the network is up.
     */
    @Override
    public void getProxyManageListError(String errorMsg) {

        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(errorMsg);
        }
    }

    /**
     * Only code 0 updates the tiles. For example, an amount of 120.5 shows as "¥120.5" and a
     * deviceCount of 3 shows as 3 followed by the device suffix. Other codes leave the tiles as
     * the layout set them.
     */
    @Override
    public void getProxyManageDetailSuccess(ResponseData<ProxyMchtManageDetailBean> response) {
        if (response.getCode() == 0) {
            operateNum.setText("¥" + response.getData().getAmount());
            reviewProcessNum.setText(response.getData().getApplyCount() + "条进件");
            devicesManageNum.setText(response.getData().getDeviceCount() + "个设备");
            storeMesNum.setText(response.getData().getStoreCount() + "家门店");
        }
    }
}
