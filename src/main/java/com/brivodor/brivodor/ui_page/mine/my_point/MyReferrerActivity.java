/*
 * Shows the user's referrers, with one section for the registration referrer and one for the
 * merchant referrer. initEvent sets the title and starts a single request for agent info on an IO
 * thread, and the result is handled on the main thread. Only a response with code 0 changes the
 * screen, and each section's show flag decides whether its name and phone are filled in. Request
 * errors are ignored, so the screen keeps its initial layout.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.MyAgentInfoBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyReferrerActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.regist_referrer)
    RelativeLayout regist_referrer;
    @BindView(R.id.referrer_name1)
    TextView referrerName1;
    @BindView(R.id.referrer_phone1)
    TextView referrerPhone1;

    @BindView(R.id.mcht_referrer)
    RelativeLayout mchtReferrer;
    @BindView(R.id.referrer_name2)
    TextView referrerName2;
    @BindView(R.id.referrer_phone2)
    TextView referrerPhone2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_referrer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initEvent() {
        tvTitleCenter.setText("我的推荐人");
        getMyAgentInfo();
    }

    private void getMyAgentInfo() {
        Apis.getMyAgentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MyAgentInfoBean>>() {
                    @Override
                    public void _onNext(ResponseData<MyAgentInfoBean> resetRespond) {
                        Log.d("1111111111111111", "");
                        // A null response leaves the screen as it was laid out.
                        if (resetRespond == null) {
                            return;
                        }
                        Log.d("resetRespond.getCode()=", String.valueOf(resetRespond.getCode()));
                        if (resetRespond.getCode() == 0) {
                            // With the flag off, the registration section is hidden. With it on,
                            // the name and phone are filled in before the section is shown.
                            if (resetRespond.getData().isUser_agent_show()) {
                                Log.d("222222222222222", "");
                                referrerName1.setText(resetRespond.getData().getUser_agent_name());
                                referrerPhone1.setText(resetRespond.getData().getUser_agent_phone());
                                regist_referrer.setVisibility(View.VISIBLE);
                            } else {
                                Log.d("333333333333333", "");
                                regist_referrer.setVisibility(View.GONE);
                            }
                            // The merchant section is only ever made visible here; with the flag
                            // off, its visibility from the layout stays as it is.
                            if (resetRespond.getData().isMerchant_agent_show()) {
                                Log.d("4444444444444444", "");
                                mchtReferrer.setVisibility(View.VISIBLE);
                                referrerName2.setText(resetRespond.getData().getMerchant_agent_name());
                                referrerPhone2.setText(resetRespond.getData().getMerchant_agent_phone());
                            }
                        }
                    }

                    @Override
                    public void _onError(String error) {

                    }
                });
    }
}
