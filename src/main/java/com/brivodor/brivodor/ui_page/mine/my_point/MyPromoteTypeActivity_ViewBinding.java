/*
 * Binds MyPromoteTypeActivity's header, tab, pager and refresh views to its fields, and sends
 * clicks on the back and time selection views to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content must already be set. Every lookup
 * is required: a missing view, or one of another type, makes the constructor throw. unbind sets
 * each field to null, removes both click listeners and may run only once.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPromoteTypeActivity_ViewBinding implements Unbinder {
  private MyPromoteTypeActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View ivBackView;

  private View goSelectTimeView;

  @UiThread
  public MyPromoteTypeActivity_ViewBinding(MyPromoteTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromoteTypeActivity_ViewBinding(final MyPromoteTypeActivity target, View source) {
    this.target = target;

    // Each field must exist in the layout under its id; the description string names the field in
    // the exception that is thrown.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data1, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bill_status1, "field 'mTabLayout'", XTabLayout.class);
    target.promote_point_num = Utils.findRequiredViewAsType(source, R.id.promote_point_num, "field 'promote_point_num'", TextView.class);
    target.my_reward_num = Utils.findRequiredViewAsType(source, R.id.my_reward_num, "field 'my_reward_num'", TextView.class);
    target.my_team_num = Utils.findRequiredViewAsType(source, R.id.my_team_num, "field 'my_team_num'", TextView.class);
    target.my_role_num = Utils.findRequiredViewAsType(source, R.id.my_role_num, "field 'my_role_num'", TextView.class);
    target.income_title = Utils.findRequiredViewAsType(source, R.id.income_title, "field 'income_title'", TextView.class);
    target.my_reward_title = Utils.findRequiredViewAsType(source, R.id.my_reward_title, "field 'my_reward_title'", TextView.class);
    target.my_team_title = Utils.findRequiredViewAsType(source, R.id.my_team_title, "field 'my_team_title'", TextView.class);
    target.promote_data_title = Utils.findRequiredViewAsType(source, R.id.promote_data_title, "field 'promote_data_title'", TextView.class);
    target.my_role_layout = Utils.findRequiredViewAsType(source, R.id.my_role_layout, "field 'my_role_layout'", ConstraintLayout.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap does not finish the screen or open the time selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views share onViewClicked, which chooses what to do by view id.
    view = Utils.findRequiredView(source, R.id.go_select_time, "method 'onViewClicked'");
    goSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromoteTypeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.promote_point_num = null;
    target.my_reward_num = null;
    target.my_team_num = null;
    target.my_role_num = null;
    target.income_title = null;
    target.my_reward_title = null;
    target.my_team_title = null;
    target.promote_data_title = null;
    target.my_role_layout = null;
    target.srl_layout = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    goSelectTimeView.setOnClickListener(null);
    goSelectTimeView = null;
  }
}
