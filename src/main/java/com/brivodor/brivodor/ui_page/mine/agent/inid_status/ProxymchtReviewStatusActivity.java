/*
 * Shows the merchant application status screen, with back and search buttons in the title bar
 * above four tabs. Each tab is a ProxymchtReviewStatusChildFragment that is told which status to
 * list through its status argument. The search button slides a ProxysmchtReviewSearchFragment over
 * the screen and puts it on the back stack. refresh(), from ReturnMes, reloads all four tab
 * fragments at once, so initData must have created them before it is called.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.ReturnMes;
import com.brivodor.brivodor.utils.dialog.PromptDialog;

import java.util.ArrayList;

// 我的-进件状态
public class ProxymchtReviewStatusActivity extends BaseActivity
    implements ReturnMes, PromptDialog.DimissRemind {
  @BindView(R.id.tv_title_center)
  TextView tvTitleCenter;

  @BindView(R.id.vp_time_data)
  ViewPager mViewPager;

  @BindView(R.id.tab_user_index)
  XTabLayout mTabLayout;

  @BindView(R.id.right_img)
  ImageView rightImg;

  /**
   * These are kept as fields so refresh() can reach each tab. By status argument they are
   * nomalIncom 0, not_commit 1, not_pass 2 and reviewing 3.
   */
  private ProxymchtReviewStatusChildFragment nomalIncom, reviewing, not_commit, not_pass;

  private String titile;

  public static final int SEARCHBACK = 5206;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mcht_review_mes;
  }

  @Override
  protected void initData() {
    tvTitleCenter.setText("进件状态");
    tvTitleCenter.setVisibility(View.VISIBLE);
    rightImg.setImageResource(R.mipmap.me_icon_search_orange);
    rightImg.setVisibility(View.VISIBLE);
    ArrayList<Fragment> list = new ArrayList<>();
    nomalIncom = new ProxymchtReviewStatusChildFragment();
    Bundle bundle = new Bundle();
    // Status 0 is the all tab, and 1 to 3 match the adapter's codes for not submitted, not passed
    // and under review.
    bundle.putInt("status", 0);
    nomalIncom.setArguments(bundle);

    not_commit = new ProxymchtReviewStatusChildFragment();
    Bundle bundle1 = new Bundle();
    bundle1.putInt("status", 1);
    not_commit.setArguments(bundle1);

    not_pass = new ProxymchtReviewStatusChildFragment();
    Bundle bundle2 = new Bundle();
    bundle2.putInt("status", 2);
    not_pass.setArguments(bundle2);

    reviewing = new ProxymchtReviewStatusChildFragment();
    Bundle bundle3 = new Bundle();
    bundle3.putInt("status", 3);
    reviewing.setArguments(bundle3);

    // Tab order follows this list (all, not submitted, not passed, under review), which is the
    // same order as the titles passed below.
    list.add(nomalIncom);
    list.add(not_commit);
    list.add(not_pass);
    list.add(reviewing);

    mViewPager.setAdapter(
        new ViewPagerAdapter(
            getSupportFragmentManager(),
            list,
            new String[] {"全部", "未提交", "未通过", "审核中"}));

    mTabLayout.setupWithViewPager(mViewPager);
      // A limit of 4 with only four pages keeps every tab fragment alive once it is created, so
      // switching tabs does not recreate them.
      mViewPager.setOffscreenPageLimit(4);

  }

  @Override
  protected void initEvent() {
    mKeyboardController = new KeyboardController(this);
  }

  @OnClick({R.id.iv_back, R.id.right_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.right_img:
        ProxysmchtReviewSearchFragment proxyMchtFilterActivity = new ProxysmchtReviewSearchFragment();
        // The search fragment is added over the current content in fragment_container instead of
        // replacing it, and addToBackStack lets the back button pop it with the reverse
        // animations.
        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(
                R.anim.anim_right_in, R.anim.anim_right_out, R.anim.anim_right_in,
                R.anim.anim_right_out)
            .add(R.id.fragment_container, proxyMchtFilterActivity)
            .addToBackStack(null)
            .commit();
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void refresh() {
    nomalIncom.refresh();
    reviewing.refresh();
    not_pass.refresh();
    not_commit.refresh();
  }

  @Override
  public void remind() {

  }
}
