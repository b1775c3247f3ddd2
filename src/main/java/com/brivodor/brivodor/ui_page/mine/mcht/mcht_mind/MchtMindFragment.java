/*
 * Merchant page that shows an optional advertising image and routes taps on its menu items.
 * initData shows the ad image from AppConfig.home_ad_pic_url when one is set and hides it
 * otherwise. onViewClicked opens web pages in Sun9sJsAgentWebActivity for the profile and shop
 * items, starts the device management and refund screens, or opens the ad's target URL. Web
 * destinations open only after a network check, and a toast is shown instead when the check fails.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;
import com.brivodor.brivodor.widget.MindItemLayout;

public class MchtMindFragment extends BaseFragment {

    @BindView(R.id.mcht_username_tx)
    TextView mchtUsernameTx;
    @BindView(R.id.mcht_user_data)
    MindItemLayout mchtUserData;
    @BindView(R.id.store_setting)
    MindItemLayout storeSetting;
    @BindView(R.id.devices_manage)
    MindItemLayout devicesManage;
    @BindView(R.id.refund_order)
    MindItemLayout refund_order;
    @BindView(R.id.advertising_container)
    ImageView advertising_container;

    @Override
    protected void initData() {
        LoginBean userBean = CrossApp.userBean;
        // TextUtils.isEmpty treats both null and empty as missing, so an unset preference hides
        // the ad view with GONE and it takes no layout space.
        if (!TextUtils.isEmpty(AppConfig.home_ad_pic_url.get())) {
            advertising_container.setVisibility(View.VISIBLE);
            GlideUtils.loadImageForUrl(getActivity(), advertising_container, AppConfig.home_ad_pic_url.get());
        } else {
            advertising_container.setVisibility(View.GONE);
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_mind);
    }


    /**
     * One handler serves six views; the view's id picks the branch, and ids not listed fall
     * through the switch with no action.
     */
    @OnClick({R.id.iv_back, R.id.mcht_user_data, R.id.store_setting, R.id.devices_manage,
            R.id.refund_order, R.id.advertising_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.mcht_user_data:
                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                    // The page to load is passed under the url_key extra, the same key used by the
                    // shop and ad branches.
                    Intent intentAgentUser = new Intent(getActivity(), Sun9sJsAgentWebActivity.class);
                    intentAgentUser.putExtra("url_key", "http://merchant.example/merchantH5/#/merchant");
                    startActivity(intentAgentUser);
                } else {
                    ToastUtils.showToast("网络似乎已断开了");
                }
                break;
            case R.id.store_setting:
                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                    Intent intentAgentUser = new Intent(getActivity(), Sun9sJsAgentWebActivity.class);
                    intentAgentUser.putExtra("url_key", "http://merchant.example/merchantH5/#/shop");
                    startActivity(intentAgentUser);
                } else {
                    ToastUtils.showToast("网络似乎已断开了");
                }
                break;
            // Device management and refunds open with no network check here; the refund screen
            // checks the network itself before submitting.
            case R.id.devices_manage:
                startActivity(new Intent(getActivity(), MchtMindDevicesManageActivity.class));
                break;
            case R.id.refund_order:
                startActivity(new Intent(getActivity(), MchtRefundActivity.class));
                break;
            case R.id.advertising_container:
                // Taps on the ad do nothing when no target URL is stored, even if an image is
                // showing.
                if (!TextUtils.isEmpty(AppConfig.home_ad_web_url.get())) {
                    if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                        Intent intent1 = new Intent(getActivity(), Sun9sJsAgentWebActivity.class);
                        intent1.putExtra("url_key", AppConfig.home_ad_web_url.get());
                        startActivity(intent1);
                    } else {
                        ToastUtils.showToast("网络似乎已断开了");
                    }
                }
                break;
        }
    }
}
