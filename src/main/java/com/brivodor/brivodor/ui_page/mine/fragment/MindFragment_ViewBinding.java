/*
 * Connects a MindFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each view by id in the given root and assigns the views the fragment keeps
 * as fields. It attaches debounced click listeners that forward to one of three fragment handlers:
 * onViewClicked, isLoginClicked or isHadAuth. Views that carry a listener are also kept here,
 * because unbind must detach those listeners before it clears the fragment's fields. The
 * constructor must run before the fragment reads any bound field, and unbind may run only once per
 * instance.
 */
package com.brivodor.brivodor.ui_page.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brivodor.brivodor.R;

public class MindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private MindFragment target;

  /**
   * Each View field below holds a view that got a click listener, so unbind can remove it later;
   * of these, the fragment itself keeps only versionUpdate and aboutHuimi as fields.
   */
  private View versionUpdateView;
  private View aboutHuimiView;
  private View myCollectedView;
  private View myShareView;
  private View mchtCenterLayoutView;
  private View goUserDetailView;
  private View chekcOrderLayoutView;
  private View canUseView;
  private View canAssessView;
  private View canRefundView;
  private View expiredView;
  private View collectMoneyCenterView;
  private View myDataLayoutView;
  private View myCustomerView;
  private View mchtAuditView;
  private View inidStatusView;
  private View mchtManagementView;
  private View myDevicesView;

  /**
   * source is the root to search. Every lookup here is required, so a layout missing any of these
   * ids fails binding with an exception whose message uses the given description string, naming
   * the field or method.
   */
  public MindFragment_ViewBinding(final MindFragment target, View source) {
    this.target = target;

    // These four are plain field bindings with no listener, so unbind only has to null the
    // fragment field.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", ImageView.class);
    target.memberLevel = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'memberLevel'", TextView.class);
    View view;
    // version_update is both a field and a click target: the view is found once untyped, then cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.version_update, "field 'versionUpdate' and method 'onViewClicked'");
    target.versionUpdate = Utils.castView(view, R.id.version_update, "field 'versionUpdate'", ConstraintLayout.class);
    versionUpdateView = view;
    // The clicked view is passed through as p0, so a handler shared by several views can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // about_huimi follows the same find, cast, keep and listen steps as version_update, with the
    // same handler.
    view = Utils.findRequiredView(source, R.id.about_huimi, "field 'aboutHuimi' and method 'onViewClicked'");
    target.aboutHuimi = Utils.castView(view, R.id.about_huimi, "field 'aboutHuimi'", ConstraintLayout.class);
    aboutHuimiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven more field-only bindings follow; none of them gets a listener.
    target.mcht_management_layout = Utils.findRequiredViewAsType(source, R.id.mcht_management_layout, "field 'mcht_management_layout'", ConstraintLayout.class);
    target.service_manage_layout = Utils.findRequiredViewAsType(source, R.id.service_manage_layout, "field 'service_manage_layout'", ConstraintLayout.class);
    target.my_data_title = Utils.findRequiredViewAsType(source, R.id.my_data_title, "field 'my_data_title'", TextView.class);
    target.version_code = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'version_code'", TextView.class);
    target.my_promotion_num = Utils.findRequiredViewAsType(source, R.id.my_promotion_num, "field 'my_promotion_num'", TextView.class);
    target.my_coin = Utils.findRequiredViewAsType(source, R.id.my_coin, "field 'my_coin'", TextView.class);
    target.my_coin_can_change = Utils.findRequiredViewAsType(source, R.id.my_coin_can_change, "field 'my_coin_can_change'", TextView.class);
    // From here on the views get listeners but no fragment field. The eleven views from
    // my_collected through my_data_layout all forward to isLoginClicked.
    view = Utils.findRequiredView(source, R.id.my_collected, "method 'isLoginClicked'");
    myCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_share, "method 'isLoginClicked'");
    myShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcht_center_layout, "method 'isLoginClicked'");
    mchtCenterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_user_detail, "method 'isLoginClicked'");
    goUserDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chekc_order_layout, "method 'isLoginClicked'");
    chekcOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_use, "method 'isLoginClicked'");
    canUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canAssess, "method 'isLoginClicked'");
    canAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_refund, "method 'isLoginClicked'");
    canRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expired, "method 'isLoginClicked'");
    expiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_money_center, "method 'isLoginClicked'");
    collectMoneyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_layout, "method 'isLoginClicked'");
    myDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isLoginClicked(p0);
      }
    });
    // my_customer shares onViewClicked with version_update and about_huimi, so that handler serves
    // three views.
    view = Utils.findRequiredView(source, R.id.my_customer, "method 'onViewClicked'");
    myCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views, mcht_audit, inid_status, mcht_management and my_devices, all forward to
    // isHadAuth.
    view = Utils.findRequiredView(source, R.id.mcht_audit, "method 'isHadAuth'");
    mchtAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isHadAuth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inid_status, "method 'isHadAuth'");
    inidStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isHadAuth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcht_management, "method 'isHadAuth'");
    mchtManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isHadAuth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_devices, "method 'isHadAuth'");
    myDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isHadAuth(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the instance field be nulled at once, so any repeat call hits the
    // IllegalStateException instead of clearing twice.
    MindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree.
    target.appbar = null;
    target.userName = null;
    target.customer = null;
    target.memberLevel = null;
    target.versionUpdate = null;
    target.aboutHuimi = null;
    target.mcht_management_layout = null;
    target.service_manage_layout = null;
    target.my_data_title = null;
    target.version_code = null;
    target.my_promotion_num = null;
    target.my_coin = null;
    target.my_coin_can_change = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the fragment reachable from the views.
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    aboutHuimiView.setOnClickListener(null);
    aboutHuimiView = null;
    myCollectedView.setOnClickListener(null);
    myCollectedView = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
    mchtCenterLayoutView.setOnClickListener(null);
    mchtCenterLayoutView = null;
    goUserDetailView.setOnClickListener(null);
    goUserDetailView = null;
    chekcOrderLayoutView.setOnClickListener(null);
    chekcOrderLayoutView = null;
    canUseView.setOnClickListener(null);
    canUseView = null;
    canAssessView.setOnClickListener(null);
    canAssessView = null;
    canRefundView.setOnClickListener(null);
    canRefundView = null;
    expiredView.setOnClickListener(null);
    expiredView = null;
    collectMoneyCenterView.setOnClickListener(null);
    collectMoneyCenterView = null;
    myDataLayoutView.setOnClickListener(null);
    myDataLayoutView = null;
    myCustomerView.setOnClickListener(null);
    myCustomerView = null;
    mchtAuditView.setOnClickListener(null);
    mchtAuditView = null;
    inidStatusView.setOnClickListener(null);
    inidStatusView = null;
    mchtManagementView.setOnClickListener(null);
    mchtManagementView = null;
    myDevicesView.setOnClickListener(null);
    myDevicesView = null;
  }
}
