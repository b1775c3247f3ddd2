/*
 * Shows one merchant's onboarding submissions split into four tabs by review status, and offers a
 * shortcut to start a new submission in a web page. initData reads the merchant id from the
 * launching intent. It hands that id, with a status code, to four ProxymchtReviewMesChildFragment
 * pages held in a ViewPager, and the XTabLayout tabs follow that pager. Clicks on the back icon
 * and on the right-hand title text arrive through onViewClicked, which the ButterKnife binding
 * wires up.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.ui_page.mine.agent.inid_status.ViewPagerAdapter;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.dialog.PromptDialog;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;

import java.util.ArrayList;

public class ProxymchtReviewMesActivity extends BaseActivity implements PromptDialog.DimissRemind {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.vp_time_data)
    ViewPager mViewPager;
    @BindView(R.id.tab_user_index)
    XTabLayout mTabLayout;
    @BindView(R.id.tv_text_right)
    TextView tvTextRight;


    /**
     * Read once in initData and reused by every child page's arguments and by the web page launch;
     * it is null if the intent lacks the mchtId extra.
     */
    private String mchtId;
    private ProxymchtReviewMesChildFragment nomalIncom;
    private ProxymchtReviewMesChildFragment reviewing;
    private ProxymchtReviewMesChildFragment not_pass;
    private ProxymchtReviewMesChildFragment not_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mcht_review_mes;
    }

    @Override
    protected void initData() {
        mchtId = getIntent().getStringExtra("mchtId");
        tvTextRight.setText("新增进件");
        tvTextRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("进件信息");
        tvTitleCenter.setVisibility(View.VISIBLE);
        // Pages are added in the same order as the titles array, so tabs 0 to 3 show the pages
        // with status 4, 3, 2 and 1.
        ArrayList<Fragment> list = new ArrayList<>();

        nomalIncom = new ProxymchtReviewMesChildFragment();
        Bundle incoming_nomal = new Bundle();
        // Each page receives its filter through arguments rather than a constructor, so the values
        // survive if the system recreates the fragment.
        incoming_nomal.putInt("status", 4);
        incoming_nomal.putString("mchtId", mchtId);
        nomalIncom.setArguments(incoming_nomal);

        reviewing = new ProxymchtReviewMesChildFragment();
        Bundle review = new Bundle();
        review.putInt("status", 3);
        review.putString("mchtId", mchtId);
        reviewing.setArguments(review);

        not_pass = new ProxymchtReviewMesChildFragment();
        Bundle notpass = new Bundle();
        notpass.putInt("status", 2);
        notpass.putString("mchtId", mchtId);
        not_pass.setArguments(notpass);

        not_commit = new ProxymchtReviewMesChildFragment();
        Bundle notCommit = new Bundle();
        notCommit.putInt("status", 1);
        notCommit.putString("mchtId", mchtId);
        not_commit.setArguments(notCommit);

        list.add(nomalIncom);
        list.add(reviewing);
        list.add(not_pass);
        list.add(not_commit);

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list, new String[]{"正常收款", "审核中", "未通过", "未提交"}));
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 already reaches every other page. A limit of 4 therefore
        // creates all four up front and destroys none when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Required by PromptDialog.DimissRemind and left empty, so that dialog callback has no effect
     * here.
     */
    @Override
    public void remind() {

    }


    @OnClick({R.id.iv_back, R.id.tv_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_text_right:
                // The network is checked before opening the web page; when offline, only a toast
                // appears and nothing is launched.
                if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                    Intent intent = new Intent(ProxymchtReviewMesActivity.this, Sun9sJsAgentWebActivity.class);
                    intent.putExtra("url_key", "http://mapp.example/agentH5/#/entry");
                    // status is passed as the string "100", unlike the integer status codes given
                    // to the child pages.
                    intent.putExtra("status", "100");
                    intent.putExtra("mainUserId", mchtId);
                    // The phone extra is read from the launching intent at click time and
                    // forwarded unchanged; it is null if the launcher did not supply it.
                    intent.putExtra("merchantPhone", getIntent().getStringExtra("phone"));
                    startActivity(intent);
                } else {
                    ToastUtils.showLengthToast("网络似乎断开了");
                }
                break;
        }
    }
}
