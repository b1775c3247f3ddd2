/*
 * Binds the title and row views of UserCenterActivity from a root view and sends taps on the
 * change-password, logout and back views to onViewClicked, which switches on the view id. Taps
 * pass through a DebouncingOnClickListener, so rapid repeats are dropped. unbind clears the five
 * activity fields and the three click listeners, and it throws if called again.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.MindItemLayout;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View userCenterChangePwdView;

  private View outLoginView;

  private View ivBackView;

  /**
   * Searches from the window decor view, so setContentView must have run first.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the expected type.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.userCenterMchtName = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'userCenterMchtName'", MindItemLayout.class);
    target.userCenterUserName = Utils.findRequiredViewAsType(source, R.id.user_center_user_name, "field 'userCenterUserName'", MindItemLayout.class);
    target.userCenterPhone = Utils.findRequiredViewAsType(source, R.id.user_center_phone, "field 'userCenterPhone'", MindItemLayout.class);
    view = Utils.findRequiredView(source, R.id.user_center_change_pwd, "field 'userCenterChangePwd' and method 'onViewClicked'");
    target.userCenterChangePwd = Utils.castView(view, R.id.user_center_change_pwd, "field 'userCenterChangePwd'", MindItemLayout.class);
    userCenterChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // out_login and iv_back are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.out_login, "method 'onViewClicked'");
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.userCenterMchtName = null;
    target.userCenterUserName = null;
    target.userCenterPhone = null;
    target.userCenterChangePwd = null;

    // Removing the listeners stops taps from reaching an activity whose fields are already null.
    userCenterChangePwdView.setOnClickListener(null);
    userCenterChangePwdView = null;
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
